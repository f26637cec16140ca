/*
 * Runnable start-up check: builds the splash and advances the clock past its delay. It then starts
 * whatever activity the splash asked for, loading its class from the intent, and prints that
 * screen's simple name followed by every text on it.
 */
package com.zenmeto.makemeold;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Starts the app (README: the start command): the splash, then the screen it asks for. */
@RunWith(RobolectricTestRunner.class)
public class Launcher
{
    @Test
    public void start() throws ClassNotFoundException
    {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Moves the main looper's clock by the splash delay so its delayed runnable fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreen.SPLASH_DELAY_MS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println(screen.getClass().getSimpleName() + " shows:" + words(screen.getWindow().getDecorView()));
    }

    private static String words(View view)
    {
        // A TextView, which includes buttons, gives its text in brackets and is not searched
        // further.
        if (view instanceof TextView) {
            return " [" + ((TextView) view).getText() + "]";
        }
        StringBuilder words = new StringBuilder();
        // Depth-first over the children; a view that is neither text nor group adds nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            words.append(words(((ViewGroup) view).getChildAt(i)));
        }
        return words.toString();
    }
}
