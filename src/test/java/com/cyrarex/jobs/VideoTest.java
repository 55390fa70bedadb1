/*
 * Covers the video screen: opening from the video list, the loader around preparation, the
 * same-artist and related lists, liking into the cloud, deleting from the profile's cloud list,
 * the offline case, the swipe-for-volume gesture and the ending of progress timers. openFirstVideo
 * opens the first video of the list and returns its controller so a test can drive the lifecycle
 * itself. Cloud contents are read from the base's SERVER for the user demo.
 */
package com.cyrarex.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.VideoView;

import com.cyrarex.AppTest;
import com.cyrarex.adapter.SameArtistVideoAdapter;
import com.cyrarex.adapter.VideoRelatedAdapter;
import com.cyrarex.customview.BaseSuperAbsListview;
import com.cyrarex.model.VideoObject;
import com.cyrarex.tablet.MainActivity;
import com.cyrarex.tablet.R;
import com.cyrarex.video.VideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

public class VideoTest extends AppTest {

    /**
     * Runs on a 1280 by 800 dp screen configuration.
     */
    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    public void videoPlaysWithRelatedAndSameArtistListsAndLikeAddsItToTheCloud() {
        MainActivity main = launch();
        click(main.findViewById(R.id.nct_menu_btn_video));
        click(((BaseSuperAbsListview) main.findViewById(R.id.nct_base_abslist)).getList().getChildAt(0));
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        TextView title = (TextView) video.findViewById(R.id.nct_video_content_top_txttitle);
        View loader = video.findViewById(R.id.nct_video_content_loading);
        assertEquals("Mua Xuan Ve (Official MV)", title.getText().toString());
        assertEquals(View.VISIBLE, loader.getVisibility());
        // the host prepares the video: the content loader leaves
        shadowOf((VideoView) video.findViewById(R.id.nct_video_videoview)).getOnPreparedListener()
                .onPrepared(new MediaPlayer());
        assertEquals(View.GONE, loader.getVisibility());

        AdapterView<?> sameArtist = (AdapterView<?>) video.findViewById(R.id.nct_video_same_artist_list);
        assertEquals("Mua Xuan Ve (Official MV)", texts(sameArtist).get(0));
        AdapterView<?> related = (AdapterView<?>) video.findViewById(R.id.nct_video_related_list);
        View other = row(related, "Hoa Cuc (MV)");
        assertNotNull(other);
        // Tapping the same-artist row starts a new load, so the loader is visible until idle lets
        // it finish.
        sameArtist.performItemClick(sameArtist.getChildAt(0), 0, 0);
        assertEquals(View.VISIBLE, loader.getVisibility());
        idle();
        // The related row is clicked at its own list position, after which the title shows that
        // video.
        related.performItemClick(other, related.getPositionForView(other), 0);
        idle();
        assertEquals("Hoa Cuc (MV)", title.getText().toString());

        // The like is tapped before logIn; after logging in, demo's cloud videos hold v4.
        assertFalse(SERVER.cloudVideos("demo").contains("v4"));
        click(video.findViewById(R.id.nct_video_like_btn));
        logIn();
        assertTrue(SERVER.cloudVideos("demo").contains("v4"));
    }

    @Test
    public void cloudVideoDeletedFromProfileLeavesTheCloud() {
        MainActivity main = launch();
        signIn(main);
        // After signIn, the profile's cloud video edit button opens the list in the first sliding
        // panel, where the edit button shows each row's delete button.
        click(main.findViewById(R.id.nct_profile_mycloud_video_btnedit));
        View panel = main.findViewById(R.id.nct_main_frame_sliding_first);
        click(panel.findViewById(R.id.nct_btn_edit));
        AbsListView grid = ((BaseSuperAbsListview) panel.findViewById(R.id.nct_base_abslist)).getList();
        VideoObject first = (VideoObject) grid.getAdapter().getItem(0);
        assertTrue(SERVER.cloudVideos("demo").contains(first.VideoId));
        click(grid.getChildAt(0).findViewById(R.id.nct_item_cloud_btndel));
        // The delete needs the dialog confirmed before the server and the grid drop the video.
        confirm();
        assertFalse(SERVER.cloudVideos("demo").contains(first.VideoId));
        assertFalse(texts(grid).contains(first.VideoTitle));
    }

    @Test
    public void offlineAVideoTapOpensNothingAndAsksToCheckTheConnection() {
        MainActivity main = launch();
        // A null active network makes the connectivity service report no connection; the tap then
        // starts no activity and shows the check_connection toast.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(firstRow(main.findViewById(R.id.nct_home_videos)));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(app.getString(R.string.check_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoAdaptersKeepTheVideosTheyAreGiven() {
        // A plain Activity is enough context to build both adapters.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<VideoObject> videos = new ArrayList<VideoObject>(Arrays.asList(new VideoObject()));
        assertEquals(1, new SameArtistVideoAdapter(activity, videos).getCount());
        assertEquals(1, new VideoRelatedAdapter(activity, videos).getCount());
    }

    /**
     * Returns the controller rather than the activity so a caller can pause, stop and destroy the
     * screen.
     */
    private ActivityController<VideoActivity> openFirstVideo() {
        MainActivity main = launch();
        click(main.findViewById(R.id.nct_menu_btn_video));
        click(((BaseSuperAbsListview) main.findViewById(R.id.nct_base_abslist)).getList().getChildAt(0));
        ActivityController<VideoActivity> video = Robolectric.buildActivity(VideoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        idle();
        return video;
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    public void swipeUpOnTheRightHalfRaisesTheVolume() {
        VideoActivity video = openFirstVideo().get();
        AudioManager audio = (AudioManager) video.getSystemService(AudioManager.class);
        // The volume starts at 5 so any increase is visible.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        View content = video.findViewById(R.id.nct_video_content);
        // Three quarters of the width is in the right half; the move from 0.6 to 0.4 of the height
        // goes up by one fifth.
        float x = content.getWidth() * 0.75f;
        View.OnTouchListener touch = shadowOf(content).getOnTouchListener();
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state.
        touch.onTouch(content, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, content.getHeight() * 0.6f, 0));
        touch.onTouch(content, MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, content.getHeight() * 0.4f, 0));
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 5);
    }

    @Test
    public void progressTimersOfAPreparedVideoEndWhenItsScreenCloses() throws Exception {
        ActivityController<VideoActivity> video = openFirstVideo();
        // Threads alive before preparation are recorded so only timers started by it are checked.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        MediaPlayer.OnPreparedListener prepared =
                shadowOf((VideoView) video.get().findViewById(R.id.nct_video_videoview)).getOnPreparedListener();
        prepared.onPrepared(new MediaPlayer());
        // Preparing twice covers a second preparation starting its own timer while the first
        // exists.
        prepared.onPrepared(new MediaPlayer());
        ArrayList<Thread> timers = new ArrayList<Thread>(Thread.getAllStackTraces().keySet());
        // Keeps only threads new since the snapshot whose names start with Timer-, the default
        // names java.util.Timer gives its threads.
        timers.removeIf(thread -> before.contains(thread) || !thread.getName().startsWith("Timer-"));
        assertFalse(timers.isEmpty());
        video.pause().stop().destroy();
        for (Thread thread : timers) {
            // Each timer thread gets up to 2 s to end after destroy.
            thread.join(2000);
            assertFalse(thread.isAlive());
        }
    }
}
