package com.elveria.zx.utils;

import android.content.Context;

/**
 * Short toasts, as ToastUtils: the two-text form shows the second text when the first is null or
 * empty.
 */
public class ToastUtil {

    public static void show(Context context, String message) {
        ToastUtils.show(context, message);
    }

    public static void show(Context context, String message, String fallback) {
        ToastUtils.show(context, message, fallback);
    }
}
