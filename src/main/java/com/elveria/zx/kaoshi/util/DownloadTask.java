/*
 * Runs in three steps around two shared fields, the activity and its progress dialog. onPreExecute
 * shows a 0–100 progress dialog. doInBackground streams the url into update.apk in the app's
 * external downloads folder and publishes percentages. It returns the file only when the copy is
 * whole, and null on any failure. onPostExecute closes the dialog, then either shows a failure
 * toast or hands the file to install; a cancelled task goes to onCancelled instead.
 */
package com.elveria.zx.kaoshi.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version's apk (the url passed to execute) with a progress dialog, then
 * opens the system installer on it.
 */
public class DownloadTask extends AsyncTask<String, Integer, File> {

	/**
	 * FileProvider.getUriForFile throws IllegalArgumentException when no provider with this
	 * authority covers the file; install catches that and shows a toast.
	 */
	public static final String AUTHORITY = "com.elveria.zx.fileprovider";
	private static final String APK_TYPE = "application/vnd.android.package-archive";

	private Activity activity;
	private ProgressDialog progressDialog;

	public DownloadTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMessage("正在下载新版本...");
		progressDialog.setMax(100);
		progressDialog.setCanceledOnTouchOutside(false);
		// Cancelling the dialog calls cancel(true), so the read loop stops at its next isCancelled
		// check and onCancelled runs instead of onPostExecute.
		progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				cancel(true);
			}
		});
		progressDialog.show();
	}

	@Override
	protected File doInBackground(String... params) {
		if (params == null || params.length == 0 || params[0] == null) {
			return null;
		}
		// under external-path, which the FileProvider shares (res/xml/file_paths.xml)
		File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		// A missing external folder, or a failed mkdirs, gives null, which onPostExecute reports
		// as a failed download.
		if (dir == null || (!dir.exists() && !dir.mkdirs())) {
			return null;
		}
		File apk = new File(dir, "update.apk");
		HttpURLConnection conn = null;
		InputStream in = null;
		OutputStream out = null;
		boolean complete = false;
		try {
			conn = (HttpURLConnection) new URL(params[0].trim()).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			conn.setInstanceFollowRedirects(true);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			// -1 when the server sends no length; then no progress is published and any non-empty
			// body counts as complete.
			long total = conn.getContentLength();
			in = conn.getInputStream();
			out = new FileOutputStream(apk);
			byte[] buffer = new byte[8192];
			long done = 0;
			int n;
			while ((n = in.read(buffer)) != -1) {
				if (isCancelled()) {
					// complete is still false here, so finally deletes the partial file.
					return null;
				}
				out.write(buffer, 0, n);
				done += n;
				if (total > 0) {
					// Computed in long so done * 100 cannot overflow; for example 4096 of 8192
					// bytes gives 50.
					publishProgress((int) (done * 100 / total));
				}
			}
			out.flush();
			// Example: total 1000 but the stream ends at 800, so complete is false and the file is
			// deleted in finally.
			complete = done > 0 && (total <= 0 || done == total);
			return complete ? apk : null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			close(out);
			close(in);
			if (conn != null) {
				conn.disconnect();
			}
			// a partial apk is of no use
			if (!complete) {
				apk.delete();
			}
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		progressDialog.setProgress(values[0]);
	}

	@Override
	protected void onCancelled(File file) {
		dismissDialog();
	}

	@Override
	protected void onPostExecute(File apk) {
		dismissDialog();
		if (apk == null) {
			Toast.makeText(activity, "下载失败,请稍后再试", Toast.LENGTH_SHORT).show();
			return;
		}
		install(apk);
	}

	private void install(File apk) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			Uri uri;
			// From Android 7, a content uri with a temporary read grant replaces file:, which
			// raises FileUriExposedException there.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				uri = FileProvider.getUriForFile(activity, AUTHORITY, apk);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			} else {
				// the installer before Android 7 reads file: uris only
				uri = Uri.fromFile(apk);
			}
			intent.setDataAndType(uri, APK_TYPE);
			activity.startActivity(intent);
		} catch (ActivityNotFoundException | IllegalArgumentException e) {
			Toast.makeText(activity, "无法打开安装程序", Toast.LENGTH_SHORT).show();
		}
	}

	private void dismissDialog() {
		// Skipped while the activity is finishing, whose window may already be gone.
		if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
			progressDialog.dismiss();
		}
	}

	private static void close(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException ignored) {
			}
		}
	}
}
