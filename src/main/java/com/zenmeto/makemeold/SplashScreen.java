package com.zenmeto.makemeold;

import android.os.Bundle;
import android.os.Handler;

/**
 * The launcher: shows the splash layout, then SplashRunnable opens MainActivity.
 */
public class SplashScreen extends BaseActivity
{
    static final int SPLASH_DELAY_MS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        new Handler().postDelayed(new SplashRunnable(this), SPLASH_DELAY_MS);
    }
}
