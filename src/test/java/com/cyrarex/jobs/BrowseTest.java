/*
 * Exercises the browse screens (chart, songs, playlists, topics and artists) by clicking menu
 * buttons on a launched MainActivity. It then reads the resulting fragments, lists and
 * quick-player title. Static helpers find the fragment in the main frame, its child panels in the
 * sliding frames, and the AbsListView inside each BaseSuperAbsListview. They also read song titles
 * from rows by their title view. Two tests build ChartPagerAdapter and BaseSuperAbsListview
 * directly on a plain Activity, checking their position and load-more rules in isolation.
 */
package com.cyrarex.jobs;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import com.cyrarex.AppTest;
import com.cyrarex.adapter.ChartPagerAdapter;
import com.cyrarex.browse.ArtistDetailFragment;
import com.cyrarex.browse.ChartDetailFragment;
import com.cyrarex.browse.PlaylistDetailFragment;
import com.cyrarex.browse.TopicDetailFragment;
import com.cyrarex.customview.BaseSuperAbsListview;
import com.cyrarex.model.ChartItem;
import com.cyrarex.model.ChartListObject;
import com.cyrarex.model.ChartObject;
import com.cyrarex.service.PlaylistQueue;
import com.cyrarex.tablet.MainActivity;
import com.cyrarex.tablet.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BrowseTest extends AppTest {

    static AbsListView list(View root) {
        // Each browse screen wraps its list in a BaseSuperAbsListview under the same id, so one
        // lookup serves all of them.
        return ((BaseSuperAbsListview) root.findViewById(R.id.nct_base_abslist)).getList();
    }

    // the screen the menu button opens
    static Fragment open(MainActivity main, int menuButton) {
        click(main.findViewById(menuButton));
        // Returns whatever fragment the click placed in the main frame; callers cast or type-check
        // it themselves.
        return main.getSupportFragmentManager().findFragmentById(R.id.nct_main_frame);
    }

    static Fragment panel(Fragment screen, int frame) {
        // Detail panels live in the screen's child fragment manager, keyed by the sliding frame
        // they fill.
        return screen.getChildFragmentManager().findFragmentById(frame);
    }

    static String playing(MainActivity main) {
        return ((TextView) main.findViewById(R.id.nct_quick_player_txttitle)).getText().toString();
    }

    // the titles of a list's or a chart box's song rows
    static List<String> titles(ViewGroup rows) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows without a title view, such as a chart box's header, are skipped rather than
            // added as null.
            TextView title = (TextView) rows.getChildAt(i).findViewById(R.id.nct_hotsong_txt_title);
            if (title != null) out.add(title.getText().toString());
        }
        return out;
    }

    // a genre or letter from the selector's drop-down grid
    static void pick(Fragment screen, int index) {
        Spinner spinner = (Spinner) screen.getView().findViewById(R.id.nct_song_spinner);
        // The drop-down view for position 0 holds the whole grid of choices, so it is inflated
        // directly instead of opening the spinner popup.
        ViewGroup grid = (ViewGroup) spinner.getAdapter().getDropDownView(0, null, spinner)
                .findViewById(R.id.nct_layout_gridview);
        // The detached grid has no parent to lay it out, so it is measured and laid out by hand to
        // create its children before one is clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        click(grid.getChildAt(index));
    }

    @Test
    public void chartBoxesShowTopRowsARowPlaysItsChartAndViewAllOpensTheTop20() {
        MainActivity main = launch();
        Fragment chart = open(main, R.id.nct_menu_btn_chart);
        AbsListView grid = list(chart.getView());
        // The expected top five titles of each chart box, in the order the boxes appear in the
        // grid.
        String[][] tops = {{"Mua Xuan Ve", "Bien Xanh", "Duong Xa", "Hoa Cuc", "Pho Dem"},
                {"Summer Lights", "Velvet Sky", "Paper Hearts", "Open Road", "Golden Hour Drive"},
                {"Starlight Run", "Firework Heart", "Electric Tiger", "Neon Streets", "Blue Letter"}};
        ViewGroup[] boxes = new ViewGroup[3];
        for (int c = 0; c < 3; c++) {
            // Boxes sit at grid positions 0, 3 and 6, so scrolling there and subtracting the first
            // visible position gives the child index; for example, box 2 at position 6 with first
            // visible 4 is child 2.
            grid.setSelection(3 * c);
            idle();
            boxes[c] = (ViewGroup) grid.getChildAt(3 * c - grid.getFirstVisiblePosition());
            assertEquals(Arrays.asList(tops[c]), titles(boxes[c]));
            // Child 3 is the third song because child 0 is the box header.
            if (c == 1) click(boxes[c].getChildAt(3)); // the US box's third row
        }
        assertEquals("Paper Hearts", playing(main));
        assertEquals("Top 20 Songs US-UK", PlaylistQueue.getInstance().getPlaylistTitle());
        // Playing a row queues the whole chart under its title, 11 songs, not just the five shown
        // in the box.
        assertEquals(11, PlaylistQueue.getInstance().getSongs().size());

        // Child 0 is the header row, and its third child is the view-all control.
        click(((ViewGroup) boxes[2].getChildAt(0)).getChildAt(2)); // the Korea box's view-all
        Fragment top20 = panel(chart, R.id.nct_main_frame_sliding_first);
        assertTrue(top20 instanceof ChartDetailFragment);
        assertTrue(texts(top20.getView()).contains("Top 20 Songs Korea"));
        assertEquals(9, list(top20.getView()).getAdapter().getCount());
    }

    @Test
    public void aGenrePickedListsItsSongsLoadsMoreAtTheEndAndATapPlaysOne() {
        MainActivity main = launch();
        Fragment songs = open(main, R.id.nct_menu_btn_song);
        AbsListView list = list(songs.getView());
        // The highlighted genre shortcut selects a genre without the spinner and lists nine songs.
        click(songs.getView().findViewById(R.id.nct_genre_highlight_txt3));
        assertEquals(9, list.getAdapter().getCount());
        assertEquals(Arrays.asList("Bien Xanh", "Loi Hua", "Nang Ha"), titles(list).subList(0, 3));
        // Child 2 is the third row, so the tapped song is the third title listed.
        click(list.getChildAt(2));
        assertEquals("Nang Ha", playing(main));

        // Picking index 1 replaces the list with another genre's four songs rather than appending
        // them.
        pick(songs, 1);
        assertEquals(Arrays.asList("Dem Sai Gon", "Night Signal", "Tidal", "Electric Tiger"), titles(list));

        // a page holds 30 songs: nearing the end of the list loads the rest
        pick(songs, 2);
        // 32 is a first page of 30 plus the 2 songs the next page brings.
        assertEquals(32, list.getAdapter().getCount());
    }

    @Test
    public void aPlaylistOpensWithItsSongsAndASongPlaysThePlaylistFromIt() {
        MainActivity main = launch();
        Fragment playlists = open(main, R.id.nct_menu_btn_playlist);
        // Child 1 opens the second playlist, whose detail fills the first sliding frame.
        click(list(playlists.getView()).getChildAt(1));
        Fragment detail = panel(playlists, R.id.nct_main_frame_sliding_first);
        assertTrue(detail instanceof PlaylistDetailFragment);
        assertTrue(texts(detail.getView()).contains("US Top Picks"));
        AbsListView songs = list(detail.getView());
        assertEquals(4, songs.getAdapter().getCount());
        assertEquals(Arrays.asList("Summer Lights", "Paper Hearts"), titles(songs).subList(0, 2));

        // Tapping the second song starts it and queues all four of the playlist's songs under its
        // title.
        click(songs.getChildAt(1));
        assertEquals("Paper Hearts", playing(main));
        assertEquals("US Top Picks", PlaylistQueue.getInstance().getPlaylistTitle());
        assertEquals(4, PlaylistQueue.getInstance().getSongs().size());
    }

    @Test
    public void aChartMissingFromTheDataLeavesTheOthersInTheirPlaces() {
        // A plain Activity is enough because the adapter is fed hand-made data here.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChartListObject charts = new ChartListObject();
        charts.krChart = new ChartObject();
        ChartItem song = new ChartItem();
        song.RefTitle = "Starlight Run";
        charts.krChart.songObjects = new ArrayList<ChartItem>(Arrays.asList(song));
        // Only the Korea chart is set, yet the adapter still reports nine positions, three per
        // chart, so the missing charts must not shift Korea from position 6.
        ChartPagerAdapter adapter = new ChartPagerAdapter(activity, charts, null, null);
        assertEquals(9, adapter.getCount());
        View korea = adapter.getView(6, null, null);
        assertEquals(Arrays.asList("Starlight Run"), titles((ViewGroup) korea));
        // Reusing the Korea view for position 3, whose chart is missing, must clear its rows
        // instead of keeping the Korea song.
        assertEquals(0, titles((ViewGroup) adapter.getView(3, korea, null)).size());
    }

    @Test
    public void aTopicOpensItsPlaylistsAndAPlaylistItsDetail() {
        Fragment topics = open(launch(), R.id.nct_menu_btn_topic);
        click(list(topics.getView()).getChildAt(1));
        // The topic fills the first sliding frame; one of its playlists then fills the second,
        // leaving the topic panel in the first.
        Fragment topic = panel(topics, R.id.nct_main_frame_sliding_first);
        assertTrue(topic instanceof TopicDetailFragment);
        assertTrue(texts(topic.getView()).containsAll(
                Arrays.asList("Rainy Day Moods", "Quiet Ballads", "Rainy Day Korea", "Road Rock")));

        click(list(topic.getView()).getChildAt(0));
        Fragment detail = panel(topics, R.id.nct_main_frame_sliding_second);
        assertTrue(detail instanceof PlaylistDetailFragment);
        // The playlist's title is the first text found in its detail view.
        assertEquals("Quiet Ballads", texts(detail.getView()).get(0));
        assertEquals(7, list(detail.getView()).getAdapter().getCount());
    }

    @Test
    public void aLetterListsItsArtistsAndAnArtistOpensWithSongsAlbumsAndVideos() {
        Fragment artists = open(launch(), R.id.nct_menu_btn_artist);
        // Grid index 7 is the letter H, as the header text asserted next confirms.
        pick(artists, 7);
        assertEquals(Arrays.asList("H", "Ha Anh", "Hana Park"), texts(artists.getView()).subList(3, 6));
        click(list(artists.getView()).getChildAt(1));
        Fragment artist = panel(artists, R.id.nct_main_frame_sliding_first);
        assertTrue(artist instanceof ArtistDetailFragment);
        List<String> shown = texts(artist.getView());
        assertEquals(Arrays.asList("Hana Park", "K-ballad singer.", "Firework Heart"), shown.subList(0, 3));
        assertTrue(shown.containsAll(Arrays.asList("Rainy Cafe", "K-Pop Starter", "Rainy Day Korea")));

        ((TabHost) artist.getView().findViewById(android.R.id.tabhost)).setCurrentTab(2);
        // idle() runs pending work so the third tab's content is filled before its texts are read.
        idle();
        assertTrue(texts(artist.getView()).contains("Rainy Cafe (Live Session)"));
    }

    @Test
    public void anEmptyPageShowsAnEmptyListNotANetworkError() {
        Fragment artists = open(launch(), R.id.nct_menu_btn_artist);
        // Index 16 is Q, which has no artists; the screen must show the header and an empty list
        // instead of the check_connection message.
        pick(artists, 16);
        List<String> shown = texts(artists.getView());
        assertEquals("Q", shown.get(3));
        assertEquals(0, list(artists.getView()).getAdapter().getCount());
        assertFalse(shown.contains(artists.getString(R.string.check_connection)));
    }

    @Test
    public void aListAsksForMoreOnceNearItsEndUntilItsDataChanges() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseSuperAbsListview view = new BaseSuperAbsListview(activity, null);
        ArrayAdapter<Integer> adapter = new ArrayAdapter<Integer>(activity, android.R.layout.simple_list_item_1);
        for (int i = 0; i < 40; i++) adapter.add(i);
        view.setAdapter(adapter);
        // A one-element array lets the lambda count calls, since it cannot assign a local
        // variable.
        final int[] asked = {0};
        // With a threshold of 10, the scroll from 25 shows rows up to 35 of 40, within 10 of the
        // end, so it fires; 10 plus 10 reaches only 20, so it does not.
        view.setupMoreListener((first, visible, total) -> asked[0]++, 10);
        view.onScroll(view.getList(), 10, 10, 40);
        assertEquals(0, asked[0]);
        view.onScroll(view.getList(), 25, 10, 40);
        // The second scroll near the end asks nothing more, because the data has not changed since
        // the last request.
        view.onScroll(view.getList(), 30, 10, 40);
        assertEquals(1, asked[0]);
        // Adding a row changes the data, which re-arms the listener, so the next scroll near the
        // end asks again.
        adapter.add(40);
        view.onScroll(view.getList(), 31, 10, 41);
        assertEquals(2, asked[0]);
    }
}
