/*
 * Looks up the platform's status bar height by resource name, so a view can be sized to sit just
 * below the status bar.
 */
package com.ixtabex.basic.utils;

import android.content.Context;
import android.content.res.Resources;

public class StatusBarUtils {

    /** The system's status bar height in pixels, or 0 where the system has no such dimension. */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
