package com.elveria.zx.kaoshi.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.elveria.zx.kaoshi.callback.PairCallback;

import java.util.List;

/**
 * Lists to choose from in a dialog.
 */
public class ListDialogs {

	/**
	 * Shows labels as a single-choice list. Choosing one closes the dialog and calls
	 * onResult(key, label) with the key at the same position; cancelling calls onResult(null, null).
	 */
	public static void showSingleChoice(String title, final List<String> keys, final List<String> labels,
			Activity activity, final PairCallback callback) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		String[] items = labels.toArray(new String[labels.size()]);
		new AlertDialog.Builder(activity)
				.setTitle(title)
				.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if (callback != null) {
							callback.onResult(keys.get(which), labels.get(which));
						}
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						if (callback != null) {
							callback.onResult(null, null);
						}
					}
				})
				.show();
	}
}
