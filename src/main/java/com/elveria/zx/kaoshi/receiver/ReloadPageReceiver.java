package com.elveria.zx.kaoshi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

/**
 * Answers the "reloadPage" broadcast for one WebView. With no extra "url" its page reloads (as after
 * a sign-in); with one, such as "xuexi.html" after the study time changed, it reloads only when it
 * shows that page.
 */
public class ReloadPageReceiver extends BroadcastReceiver {

	private final WebView webView;

	public ReloadPageReceiver(WebView webView) {
		this.webView = webView;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (webView == null) {
			return;
		}
		String url = intent.getStringExtra("url");
		if (url == null || url.trim().length() == 0 || shows(url.trim())) {
			webView.reload();
		}
	}

	private boolean shows(String page) {
		String current = webView.getUrl();
		return current != null && page.equals(Uri.parse(current).getLastPathSegment())
				|| page.equals(current);
	}
}
