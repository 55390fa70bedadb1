/*
 * Base for activities that sign users in through Facebook (SimpleFacebook) or through an account
 * flow run by SongActions, and that report start and stop to Google Analytics. loginWithFacebook
 * and loginWithAccount store the TextHttpResponseHandler that later gets the server reply. When
 * the account flow delivers user data, onUserInfoReady forwards those fields with that handler to
 * GraphApi.loginWithGooglePlus. An activity result with request code 0 is treated as the end of
 * the account sign-in step.
 */
package com.cyrarex.tablet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.util.LoginCallback;
import com.cyrarex.util.SongActions;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnProfileListener;

public class BaseLoginActivity extends FragmentActivity implements LoginCallback {

  protected SimpleFacebook facebook;

  private SongActions accountManager;

  /**
   * Holds only the handler from the latest login call; a second login call replaces the first
   * handler.
   */
  TextHttpResponseHandler responseHandler;

  private OnLoginListener loginListener = new FacebookLoginListener(this);

  OnProfileListener profileListener = new FacebookProfileListener(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Obtain the shared Tracker instance.
    TabletApplication application = (TabletApplication) getApplication();
    // Called for its effect only; the returned tracker is not kept.
    application.getTracker(TrackerType.GLOBAL_TRACKER);

    facebook = SimpleFacebook.getInstance(this);

    accountManager = new SongActions(this);
    accountManager.setCallback(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    GoogleAnalytics.getInstance(this).reportActivityStart(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Fetched again on each resume so that the instance is bound to this activity.
    facebook = SimpleFacebook.getInstance(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Every result goes to Facebook first, whatever its request code.
    facebook.onActivityResult(this, requestCode, resultCode, data);

    // On request code 0, a non-OK result clears the pending sign-in flag. Then, in every case, the
    // in-progress flag is cleared and the client reconnects.
    if (requestCode == 0) {
      if (resultCode != RESULT_OK) {
        accountManager.clearSignInPending(false);
      }
      accountManager.clearSignInProgress(false);
      accountManager.connectClient();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    GoogleAnalytics.getInstance(this).reportActivityStop(this);
    // Disconnects on every stop, so the client is connected again only through onActivityResult or
    // a new sign-in.
    accountManager.disconnectClient();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    facebook = null;
    responseHandler = null;
    accountManager = null;
  }

  public final void loginWithFacebook(TextHttpResponseHandler responseHandler) {
    this.responseHandler = responseHandler;
    facebook.login(loginListener);
  }

  public final void loginWithAccount(TextHttpResponseHandler responseHandler) {
    this.responseHandler = responseHandler;
    accountManager.startSignIn();
  }

  @Override
  public final void onUserInfoReady(Bundle bundle) {
    // If no login call stored a handler first, null is passed as the handler.
    GraphApi.loginWithGooglePlus(bundle.getString("id"), bundle.getString("photo"),
        bundle.getString("name"), bundle.getString("username"), bundle.getString("email"),
        bundle.getString("token"), responseHandler);
  }

  /**
   * The null checks let logout run safely after onDestroy has cleared both references.
   */
  public final void logout() {
    if (facebook != null) {
      facebook.logout(new FacebookLogoutListener(this));
    }
    if (accountManager != null) {
      accountManager.signOut();
    }
  }

}
