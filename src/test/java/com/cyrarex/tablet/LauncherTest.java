/*
 * Launches the app and checks the home page: chart menu, the artist cover fragment in the main
 * frame, and filled video and album rows. A tap on the middle of the coverflow and a click in the
 * hot songs list each play a song whose title begins the matching row's text.
 */
package com.cyrarex.tablet;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrarex.AppTest;
import com.cyrarex.browse.ArtistCoverFragment;

import org.junit.Test;

public class LauncherTest extends AppTest {

    @Test
    public void launcherOpensHomeWhoseCoverAndHotSongsPlay() throws Exception {
        MainActivity main = launch();
        assertNotNull(main.findViewById(R.id.nct_menu_btn_chart));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.nct_main_frame) instanceof ArtistCoverFragment);
        assertFalse(texts(main.findViewById(R.id.nct_home_videos)).isEmpty());
        assertFalse(texts(main.findViewById(R.id.nct_home_albums)).isEmpty());
        TextView title = (TextView) main.findViewById(R.id.nct_quick_player_txttitle);

        // the front cover of the showcase is the most listened song
        LinearLayout songs = (LinearLayout) main.findViewById(R.id.nct_home_songs);
        View cover = main.findViewById(R.id.nct_home_coverflow);
        // Down and up at the same centre point, 50 ms apart, make a tap.
        long now = SystemClock.uptimeMillis();
        float x = cover.getWidth() / 2f, y = cover.getHeight() / 2f;
        cover.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        cover.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        // The first hot-song row's text begins with the quick player's title and " - ", so the
        // cover tap played that song.
        assertTrue(texts(songs).get(0).startsWith(title.getText() + " - "));

        // The first child of the second row is clicked, and that row's song then plays.
        click(((LinearLayout) songs.getChildAt(1)).getChildAt(0));
        assertTrue(texts(songs).get(1).startsWith(title.getText() + " - "));
    }
}
