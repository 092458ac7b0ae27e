package com.elveria.zx.utils;

import android.content.Context;

/**
 * Facts about the device the app runs on.
 */
public class AppUtils {

    /** The screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
