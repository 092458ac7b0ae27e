package com.elveria.zx.widgets;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One shared waiting dialog. DispatcherActivity hands it the current screen through init; show
 * falls back to that screen when the given context is not an activity. dismiss closes whatever
 * is showing.
 */
public class LoadingDialog {
    private static final LoadingDialog INSTANCE = new LoadingDialog();
    private static ProgressDialog dialog;
    private Activity activity;

    public static LoadingDialog getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public static void show(Context context, String message) {
        dismiss();
        Context host = context instanceof Activity ? context : INSTANCE.activity;
        if (host == null || ((Activity) host).isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(host);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
