package com.elveria.zx.kaoshi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.elveria.zx.kaoshi.AppConfig;

/**
 * Answers the "reloadPage" broadcast for one WebView: reloads its page, or loads the extra "url"
 * when one is given (a bare page name such as "xuexi.html" is one of the app's html pages).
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
		if (url == null || url.trim().length() == 0) {
			webView.reload();
			return;
		}
		url = url.trim();
		// no scheme: a page of the app's html folder
		if (Uri.parse(url).getScheme() == null) {
			url = AppConfig.assetBaseUrl + url;
		}
		webView.loadUrl(url);
	}
}
