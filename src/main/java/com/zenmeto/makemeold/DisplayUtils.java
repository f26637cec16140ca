/*
 * Returns the full display size in pixels, taken from system-wide resources rather than from an
 * activity's own.
 */
package com.zenmeto.makemeold;

import android.content.res.Resources;

public class DisplayUtils
{
    public static int getDisplayHeight()
    {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getDisplayWidth()
    {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
