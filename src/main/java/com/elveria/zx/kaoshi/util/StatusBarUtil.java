package com.elveria.zx.kaoshi.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * The height of the system status bar, for screens that draw under it.
 */
public class StatusBarUtil {

	public static int getStatusBarHeight(Context context) {
		Resources res = context.getResources();
		int id = res.getIdentifier("status_bar_height", "dimen", "android");
		if (id > 0) {
			return res.getDimensionPixelSize(id);
		}
		// the platform's usual 24dp when the dimension is missing
		return (int) (24 * res.getDisplayMetrics().density + 0.5f);
	}
}
