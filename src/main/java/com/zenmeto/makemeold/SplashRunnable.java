/*
 * Ends the splash screen: it opens MainActivity and then finishes the splash, so back does not
 * return to it.
 */
package com.zenmeto.makemeold;

import android.content.Intent;

class SplashRunnable implements Runnable
{
    final SplashScreen screen;

    SplashRunnable(SplashScreen splashScreen)
    {
        this.screen = splashScreen;
    }

    @Override
    public void run()
    {
        Intent mainIntent = new Intent(this.screen, MainActivity.class);
        this.screen.startActivity(mainIntent);
        this.screen.finish();
    }
}
