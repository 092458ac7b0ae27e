/*
 * Shows Android toasts and does nothing when the context or the text is null, so callers need no
 * checks of their own. Every short form ends in show(Context, String). The forms that take a
 * fallback pick their text first and then take that same path. Only showLong builds its own toast,
 * a long one.
 */
package com.elveria.zx.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short and long toasts. The two-text forms show the first text, or the second when the first is
 * null or empty.
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(Context context, String message, String fallback) {
        // TextUtils.isEmpty treats null and "" alike, so the fallback is used for both. A null
        // fallback then shows nothing, because of the null check in show.
        show(context, TextUtils.isEmpty(message) ? fallback : message);
    }

    public static void showShort(Context context, String message) {
        show(context, message);
    }

    public static void showLong(Context context, String message) {
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static void showMessage(Context context, String message, String fallback) {
        show(context, message, fallback);
    }

    public static void showOrDefault(Context context, String message, String fallback) {
        show(context, message, fallback);
    }

    public static void showWithDefault(Context context, String message, String fallback) {
        show(context, message, fallback);
    }

    public static void showWithFallback(Context context, String message, String fallback) {
        show(context, message, fallback);
    }
}
