package com.elveria.zx.widgets;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * Waiting dialog. The static methods show one dialog at a time and close the one showing; the
 * instance methods (web pages and tasks) do the same for the context given to the constructor.
 * dismiss is static, so an instance call to it closes the dialog showing as well.
 */
public class LoadingDialog2 {
    private static ProgressDialog dialog;
    private final Context context;

    public LoadingDialog2(Context context) {
        this.context = context;
    }

    public static void show(Context context, String message) {
        dismiss();
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void showLoading(Activity activity, String message) {
        show(activity, message);
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public static void hideLoading() {
        dismiss();
    }

    public void show(String message) {
        show(context, message);
    }

    public void showMessage(String message) {
        show(context, message);
    }

    public void dismissLoading() {
        dismiss();
    }

    public void dismissPay() {
        dismiss();
    }

    public void close() {
        dismiss();
    }

    public void hide() {
        dismiss();
    }
}
