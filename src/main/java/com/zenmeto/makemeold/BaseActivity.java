/*
 * Base activity that records lifecycle state: a resumed flag that all subclasses share through a
 * static field, and a destroyed flag kept per instance.
 */
package com.zenmeto.makemeold;

import android.app.Activity;

public class BaseActivity extends Activity
{
    /**
     * Static, so it reflects the last onResume or onPause of any subclass instance, not of this
     * one alone.
     */
    protected static boolean isResumed;
    boolean isDestroyed = false;

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.isDestroyed = true;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        isResumed = true;
    }
}
