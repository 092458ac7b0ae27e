/*
 * Shows a two-button dialog asking whether to go on with a permission request that Dexter has held
 * back, then passes the user's choice to the request's token. Every public method forwards its
 * arguments unchanged to explain, so the names differ only for the callers.
 */
package com.elveria.zx.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;

/**
 * What the screens do when Dexter says a permission needs explaining: a dialog names it and lets
 * the user go on (the request continues) or refuse (the request is cancelled, so the screen hears
 * a denial). The screens call it under several names; they all do the same.
 */
public class PermissionHelper {

    public static void showPermissionRationale(Context context, PermissionRequest permission, PermissionToken token) {
        explain(context, permission, token);
    }

    public static void showRationale(Context context, PermissionRequest permission, PermissionToken token) {
        explain(context, permission, token);
    }

    public static void showPermissionDenied(Context context, PermissionRequest permission, PermissionToken token) {
        explain(context, permission, token);
    }

    public static void handleDenied(Context context, PermissionRequest permission, PermissionToken token) {
        explain(context, permission, token);
    }

    public static void handlePermissionDenied(Context context, PermissionRequest permission, PermissionToken token) {
        explain(context, permission, token);
    }

    public static void onPermissionDenied(Context context, PermissionRequest permission, PermissionToken token) {
        explain(context, permission, token);
    }

    private static void explain(Context context, PermissionRequest permission, final PermissionToken token) {
        // A null request still shows the dialog, with an empty name under the message.
        String name = permission != null ? permission.getName() : "";
        new AlertDialog.Builder(context)
                .setTitle("需要权限")
                .setMessage("此功能需要以下权限：\n" + name)
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Hands the request back to Dexter so it goes on.
                        token.continuePermissionRequest();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // dismiss does not fire the cancel listener below, so this button answers
                        // the token only once.
                        token.cancelPermissionRequest();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // A back press or a tap outside closes the dialog without either button,
                        // so the token is cancelled here as well and that path also gets an
                        // answer.
                        token.cancelPermissionRequest();
                    }
                })
                .show();
    }
}
