package com.elveria.zx.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft-keyboard helpers for screens and dialogs, and the small text clean-ups the screens run on
 * server strings before showing or sending them. It extends utils.KeyboardUtils, so
 * showKeyboard/hideKeyboard(EditText, Context) are reached through this class too.
 */
public class KeyboardUtils extends com.elveria.zx.utils.KeyboardUtils {

    /** Hides the keyboard from whichever view of the activity holds the focus. */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }

    public static void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void hide(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    /** A company id as sent to the server: null becomes "", surrounding blanks go. */
    public static String formatId(String id) {
        return id == null ? "" : id.trim();
    }

    /** A specification as shown: null becomes "", surrounding blanks go. */
    public static String formatSpec(String spec) {
        return spec == null ? "" : spec.trim();
    }

    /** Text put into an editor: null becomes ""; otherwise unchanged, so its length still holds. */
    public static String formatText(String text) {
        return text == null ? "" : text;
    }
}
