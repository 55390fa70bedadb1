package com.cyrarex.tablet;

import android.app.Activity;

public class SplashActivity extends Activity {
}
