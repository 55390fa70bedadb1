/*
 * Drives sign-in, sign-out and session handling through MainActivity's real views under
 * Robolectric, using AppTest helpers to launch, click and log in. State is read back from visible
 * TextViews, the AuthSession singleton, and Robolectric's shadow dialogs and toasts. Every login
 * starts by the same route: menu user info, then the Profile login button, then the latest dialog.
 * Several tests finish by checking the same things: the menu username label, AuthSession.signedIn
 * and the login button's visibility. openLogin and some tests store the launched activity in main,
 * so shown() reads from whichever activity was stored last.
 */
package com.cyrarex.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrarex.AppTest;
import com.cyrarex.analytics.AuthSession;
import com.cyrarex.model.TokenObject;
import com.cyrarex.tablet.MainActivity;
import com.cyrarex.tablet.R;
import com.google.android.gms.plus.d;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.entities.Profile;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

public class AccountTest extends AppTest {
    /**
     * The activity that shown() and the view lookups read; openLogin sets it, and so does any test
     * that assigns launch() to it.
     */
    private MainActivity main;

    @Test
    public void signInShowsUserAndRestartSignsInAgain() {
        signIn();
        assertEquals("demo", shown(R.id.nct_profile_txtusername));
        assertEquals("demo", shown(R.id.nct_menu_txt_username));

        // Relaunching without a new login must still show the user in the menu and leave
        // AuthSession signed in.
        main = launch();
        assertEquals("demo", shown(R.id.nct_menu_txt_username));
        assertTrue(AuthSession.getInstance().signedIn);
    }

    @Test
    public void wrongPasswordOrEmptyFieldsStaySignedOut() {
        Dialog login = openLogin();
        // A failed login keeps the dialog open and leaves the menu on its sign-in label instead of
        // a username.
        logIn("demo", "wrong");
        assertEquals(app.getString(R.string.nct_msg_login_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(login.isShowing());
        assertFalse(AuthSession.getInstance().signedIn);
        assertEquals(app.getString(R.string.nct_login), shown(R.id.nct_menu_txt_username));

        // An empty password gets a different toast from a wrong one, so the two checks can be told
        // apart.
        logIn("demo", "");
        assertEquals(app.getString(R.string.nct_toast_input_username_or_pass), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void facebookAndGoogleSignInCreateTheirAccounts() {
        // Both social hooks get a test profile before any click; the finally block clears them so
        // other tests start with none, as socialSignInWithoutProfileStaysSignedOut expects.
        SimpleFacebook.setTestProfile(new Profile("fb1001", "ann@mail.example", "Ann Lee", "annlee"));
        d.setTestPerson(new com.google.android.gms.plus.a.a.a("Bo Tran", "gp2002", "http://img.example/bo?sz=50"),
                "botran@mail.example");
        try {
            click(openLogin().findViewById(R.id.nct_login_btnfb));
            assertEquals("annlee", shown(R.id.nct_profile_txtusername));
            // A first social sign-in must create the account on the server, shown by exactly one
            // cloud playlist under the new username.
            assertEquals(1, SERVER.cloudPlaylists("annlee").size());

            // Wiping the NCT_TABLET preferences drops the saved Facebook sign-in, so the Google
            // button starts from a signed-out login dialog.
            app.getSharedPreferences("NCT_TABLET", 0).edit().clear().commit();
            click(openLogin().findViewById(R.id.nct_login_btngg));
            assertEquals("botran", shown(R.id.nct_profile_txtusername));
            assertEquals(1, SERVER.cloudPlaylists("botran").size());
        } finally {
            SimpleFacebook.setTestProfile(null);
            d.setTestPerson(null, null);
        }
    }

    @Test
    public void socialSignInWithoutProfileStaysSignedOut() {
        Dialog login = openLogin();
        // With no test profile set, neither social button may sign in; the same dialog serves both
        // clicks.
        click(login.findViewById(R.id.nct_login_btnfb));
        click(login.findViewById(R.id.nct_login_btngg));
        assertFalse(AuthSession.getInstance().signedIn);
        assertEquals(app.getString(R.string.nct_login), shown(R.id.nct_menu_txt_username));
        assertEquals(View.VISIBLE, main.findViewById(R.id.nct_profile_btnlogin).getVisibility());
    }

    @Test
    public void signOutFromProfileSettings() {
        signIn();
        click(main.findViewById(R.id.nct_profile_btnsetting));
        // The settings menu opens as its own window rather than a dialog, so the logout entry is
        // searched for in the last view added to the window manager.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews();
        click(withText(windows.get(windows.size() - 1), app.getString(R.string.nct_logout)));
        // Logout asks first, and confirm() checks the question's title before accepting it.
        confirm(app.getString(R.string.nct_logout_ask));

        assertEquals(app.getString(R.string.nct_login), shown(R.id.nct_menu_txt_username));
        // Sign-out must also clear the stored username read back through bolts.DataUtils.
        assertEquals("", bolts.DataUtils.getUsername(app));
        assertFalse(AuthSession.getInstance().signedIn);
        assertEquals(View.VISIBLE, main.findViewById(R.id.nct_profile_btnlogin).getVisibility());
    }

    @Test
    public void updateDialogShowsOnlyWhenServerOffersOne() {
        launch();
        // With updateAvailable false, a launch must create no alert dialog at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // SERVER is shared across tests, so the flag is reset in finally and other launches do not
        // get an update prompt.
        SERVER.updateAvailable = true;
        try {
            launch();
            AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(update.isShowing());
            assertEquals("A new version is available", shadowOf(update).getTitle().toString());
        } finally {
            SERVER.updateAvailable = false;
        }
    }

    @Test
    public void expiredTokenIsRenewedBeforeRequest() {
        main = launch();
        // The replacement token keeps only the old access string; opening Home must still load
        // songs and must do so with a renewed, unexpired token.
        String old = expireToken();
        click(main.findViewById(R.id.nct_menu_btn_home));
        assertFalse(texts(main.findViewById(R.id.nct_home_songs)).isEmpty());
        assertNotEquals(old, AuthSession.getInstance().accessToken);
        assertFalse(AuthSession.getInstance().isTokenExpired());
    }

    // A renewed token carries no user: the cloud answers 212 and the app asks to sign in again.
    @Test
    public void sessionExpiredAsksToSignInAgain() {
        signIn();
        expireToken();
        click(main.findViewById(R.id.nct_menu_userinfo));
        // The menu falls back to the login label as soon as the session is rejected, before the
        // prompt is answered.
        assertEquals(app.getString(R.string.nct_login), shown(R.id.nct_menu_txt_username));
        confirm(app.getString(R.string.nct_toast_session_expired));
        // Confirming the prompt leads back to login, and logging in again restores the demo user.
        logIn();
        assertEquals("demo", shown(R.id.nct_profile_txtusername));
    }

    // Launches, opens Profile and its login dialog.
    private Dialog openLogin() {
        main = launch();
        click(main.findViewById(R.id.nct_menu_userinfo));
        click(main.findViewById(R.id.nct_profile_btnlogin));
        // The login button's click is the last thing that shows a dialog, so the latest dialog is
        // the login dialog.
        return ShadowDialog.getLatestDialog();
    }

    private void signIn() {
        openLogin();
        logIn();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if main has
     * no such view.
     */
    private String shown(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Installs a TokenObject holding only the current access token string, with its other fields
     * at their defaults, and returns that string so callers can check it was replaced.
     */
    private static String expireToken() {
        TokenObject token = new TokenObject();
        token.accessToken = AuthSession.getInstance().accessToken;
        AuthSession.getInstance().setToken(token);
        return token.accessToken;
    }

    private static void confirm(String question) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(question, shadowOf(dialog).getTitle().toString());
        confirm();
    }

    /**
     * Depth-first search returning the first TextView, Buttons included, whose text equals the
     * given string, or null; for a view that is not a ViewGroup the loop condition fails at once.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
