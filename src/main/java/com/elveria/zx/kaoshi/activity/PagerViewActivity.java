/*
 * Shows text passed in the "content" extra as pages in a ScanView and reports study time for the
 * course in the "kcid" extra. onCreate measures the screen, splits the text into pages of lines
 * with TextPaginator, labels each page and gives both to a ContentPageSource. While the activity
 * lives, a Timer posts a study-time report to the UI thread at once and then every minute.
 * onDestroy clears pageActive and cancels the Timer. An empty content extra leaves the view
 * without an adapter and starts no timer.
 */
package com.elveria.zx.kaoshi.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.elveria.zx.R;
import com.elveria.zx.kaoshi.AppConfig;
import com.elveria.zx.kaoshi.task.FormPostTask;
import com.elveria.zx.kaoshi.callback.ResultCallback;
import com.elveria.zx.kaoshi.util.ObjectChecker;
import com.elveria.zx.kaoshi.view.ContentPageSource;
import com.elveria.zx.kaoshi.view.ScanView;
import com.elveria.zx.kaoshi.view.TextPaginator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PagerViewActivity extends BaseActivity {
	private ScanView scanView;
	private ContentPageSource pagerAdapter;
	// 页面未销毁的标志
	private boolean pageActive = true;
	private Timer timer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pager_view);
		scanView = (ScanView) findViewById(R.id.scanview);

		Intent intent = this.getIntent();
		String content = intent.getStringExtra("content");
		if (ObjectChecker.isNotEmpty((Object) content)) {
			// 水平方向的像素值
			WindowManager windowManager = this.getWindowManager();
			Display display = windowManager.getDefaultDisplay();
			DisplayMetrics displayMetrics = new DisplayMetrics();
			display.getMetrics(displayMetrics);
			int w = displayMetrics.widthPixels;
			int lineHeight = 45;

			// 每页可显示的行数
			int h = (displayMetrics.heightPixels - 30) / lineHeight - 3;

			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setTextAlign(Paint.Align.LEFT);
			// The paint's 45-pixel text size is the same figure as lineHeight above.
			paint.setTextSize(45);
			paint.setColor(Color.BLACK);

			// The full screen width is used as the line width, with no padding taken off.
			ArrayList<ArrayList<String>> textArrays = TextPaginator.splitText(paint, content, h, w);

			List<String> tabs = new ArrayList<String>();
			for (int i = 0; i < textArrays.size(); i++) {
				// Each page gets one label, numbered from 1.
				tabs.add("第 " + (i + 1) + " 页");
			}

			pagerAdapter = new ContentPageSource(this, tabs, textArrays);
			scanView.setAdapter(pagerAdapter);
			startStudyTimer(intent.getStringExtra("kcid"));
		}
	}

	private void startStudyTimer(final String courseId) {
		timer = new Timer();
		// A delay of 0 sends the first report at once, followed by one every 60 000 ms.
		timer.schedule(new TimerTask() {
			public void run() {
				runOnUiThread(new Runnable() {
					public void run() {
						// The Timer is cancelled at destroy; this flag also stops a report
						// already queued on the UI thread.
						if (pageActive) {// 页面未销毁时才上报学习时长
							final String url = AppConfig.baseUrl + "/web/zhongshengqt/studyAction!addStudyTime.action?pos=no";
							// The course id is URL-encoded into the form body.
							FormPostTask task = new FormPostTask(PagerViewActivity.this, url, "cId=" + Uri.encode(courseId), new ResultCallback() {
								@Override
								public void onSuccess(String result) {
									//调用完后，广播学习页信息改变了重新reload
									Intent intent = new Intent("reloadPage");
									// On success, a reloadPage broadcast naming the study page
									// asks listeners to refresh it. Errors are ignored.
									intent.putExtra("url", "xuexi.html");
									PagerViewActivity.this.sendBroadcast(intent);
								}
								@Override
								public void onError() {
								}
							});
							task.execute();
						}
					}
				});
			}
		}, 0, 1000 * 60);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		pageActive = false;
		// timer is null when the content extra was empty, because startStudyTimer is then never
		// called.
		if (timer != null) {
			timer.cancel();
		}
	}
}
