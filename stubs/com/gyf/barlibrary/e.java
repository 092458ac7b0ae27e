/*
 * Stand-in for gyf's ImmersionBar (com.gyf.barlibrary, not served here), under the obfuscated
 * name `e` the code calls it by: e.a(activity) starts a builder for the activity's window,
 * b(true) asks for dark status-bar icons, e(true) keeps the content below the status bar
 * (fitsSystemWindows) and f() applies both to the window.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class e {
    private final Activity activity;
    private boolean darkFont;
    private boolean fitsSystemWindows;

    private e(Activity activity) {
        this.activity = activity;
    }

    /** ImmersionBar.with(activity). */
    public static e a(Activity activity) {
        return new e(activity);
    }

    /** Dark status-bar icons and text, for a light status bar. */
    public e b(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    /** The content view fits below the status bar. */
    public e e(boolean fitsSystemWindows) {
        this.fitsSystemWindows = fitsSystemWindows;
        return this;
    }

    /** ImmersionBar.init(): sets the flags on the window. */
    public void f() {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (darkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decor.setSystemUiVisibility(flags);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
    }
}
