package com.cyrarex;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrarex.model.SongObject;
import com.cyrarex.service.PlayerService;
import com.cyrarex.service.PlaylistQueue;
import com.cyrarex.stubserver.ApiServer;
import com.cyrarex.tablet.GraphApi;
import com.cyrarex.tablet.MainActivity;
import com.cyrarex.tablet.R;
import com.cyrarex.tablet.SplashActivity;
import com.loopj.android.http.AsyncHttpClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Runs the app as a user does: the API stand-in in-process (GraphApi reads its address once,
// so it starts first), the host's part of playing media and starting the player service.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final ApiServer SERVER;

    static {
        try {
            SERVER = ApiServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // GraphApi's client runs one request at a time, because it hands one and the same HttpContext
    // to all its requests and two at once can read each other's connection; AsyncTasks run one at
    // a time, as AsyncTask's serial executor does
    private static final Work REQUESTS = new Work();
    private static final Work TASKS = new Work();

    protected Application app;
    protected PlayerService player;

    @Before
    public void setUpHost() {
        app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200000, 0));
        player = Robolectric.setupService(PlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlayerService.class), player.onBind(null));
        ShadowPausedAsyncTask.overrideExecutor(TASKS);
        try {
            Field client = GraphApi.class.getDeclaredField("client");
            client.setAccessible(true);
            ((AsyncHttpClient) client.get(null)).setThreadPool(REQUESTS);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // the launcher, as a user starts the app
    protected MainActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }

    // lets the app finish the work it started: every request of GraphApi's client and every
    // AsyncTask handed over, the background loopers its views use (the search field's filter
    // thread), then the main looper, until none of them has anything left
    protected static void idle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        while (true) {
            Work.await();
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                ShadowPausedLooper background = Shadow.extract(looper);
                try {
                    if (looper != Looper.getMainLooper()) background.idle();
                } catch (IllegalStateException e) {
                    if (!background.hasQuit()) throw e;
                }
            }
            if (main.isIdle() && Work.pending() == 0) return;
            main.idle();
        }
    }

    // a pool that runs one task at a time and counts each, with those of the other pool, from its
    // hand-over until it has run
    static final class Work extends ThreadPoolExecutor {
        private static int pending;

        Work() {
            super(1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        }

        @Override
        public void execute(Runnable task) {
            synchronized (Work.class) {
                pending++;
            }
            super.execute(task);
        }

        @Override
        protected void afterExecute(Runnable task, Throwable failure) {
            synchronized (Work.class) {
                pending--;
                Work.class.notifyAll();
            }
        }

        static synchronized int pending() {
            return pending;
        }

        static synchronized void await() {
            try {
                while (pending > 0) Work.class.wait();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    // fills the shown login dialog with the stand-in's account
    protected static void logIn() {
        logIn("demo", "demo123");
    }

    protected static void logIn(String user, String password) {
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.nct_login_edtacc)).setText(user);
        ((EditText) login.findViewById(R.id.nct_login_edtpass)).setText(password);
        click(login.findViewById(R.id.nct_login_btnok));
    }

    // signs in from Profile, which stays shown
    protected static void signIn(MainActivity main) {
        click(main.findViewById(R.id.nct_menu_userinfo));
        click(main.findViewById(R.id.nct_profile_btnlogin));
        logIn();
    }

    protected static SongObject playHotSong(MainActivity main) {
        click(main.findViewById(R.id.nct_menu_btn_home));
        click(((LinearLayout) ((LinearLayout) main.findViewById(R.id.nct_home_songs)).getChildAt(0)).getChildAt(0));
        return PlaylistQueue.getInstance().getSong(0);
    }

    // lets a panel slide to its end; returns the first panel
    protected static View slide(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
        return main.findViewById(R.id.nct_main_frame_sliding_first);
    }

    // the row of a list or grid under root that shows the text
    protected static View row(View root, String text) {
        if (root.getParent() instanceof AdapterView && texts(root).contains(text)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = row(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    protected static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    protected static void type(int field, String text, int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(field)).setText(text);
        click(dialog.findViewById(button));
    }

    // the first row of a home list
    protected static View firstRow(View list) {
        return ((ViewGroup) ((ViewGroup) list).getChildAt(0)).getChildAt(0);
    }

    // every text shown under the view, in order
    protected static ArrayList<String> texts(View view) {
        ArrayList<String> out = new ArrayList<String>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
