/*
 * Sends a form POST off the UI thread and reports the response body to a ResultCallback. The
 * constructor shows a loading dialog unless the URL contains "pos=no", and doInBackground runs
 * post. onPostExecute then passes the body to onSuccess, or calls onError when post returned null,
 * and closes the dialog.
 */
package com.elveria.zx.kaoshi.task;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.elveria.zx.kaoshi.callback.ResultCallback;
import com.elveria.zx.kaoshi.util.MyApplication;
import com.elveria.zx.kaoshi.util.ObjectChecker;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class FormPostTask extends AsyncTask {

    private String url;
    private String params;
    /**
     * The token pair is read from this shared instance when the request runs, not when the task is
     * built.
     */
    private MyApplication app = MyApplication.instance;
    private ResultCallback callback;
    private LoadingDialog2 loadingDialog = null;

    public FormPostTask(Context context, String url, String params, ResultCallback callback) {
        this.url = url;
        this.params = params;
        this.callback = callback;
        if (!url.contains("pos=no")) {
            this.loadingDialog = new LoadingDialog2(context);
            this.loadingDialog.show("加载中,请稍后....");
        }
    }

    public FormPostTask(Context context, String url, ResultCallback callback) {
        // With no params, only the token pair is sent, and only if both values are present.
        this(context, url, null, callback);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return post();
    }

    @Override
    protected void onPostExecute(Object o) {
        notifyResult((String) o);
    }

    protected String post(Void... params) {
        try {
            Map<String, String> dataMap = new HashMap<>();
            // Both token values must be non-null; a parameter with the same key, added below,
            // overwrites them.
            if (null != app.getTokenName() && null != app.getToken()) {
                dataMap.put("token_name", app.getTokenName());
                dataMap.put("token", app.getToken());
            }
            Connection dd = Jsoup.connect(url).ignoreContentType(true).method(Connection.Method.POST).timeout(5000);
            if (ObjectChecker.isNotEmpty(this.params)) {
                String[] query = this.params.split("&");
                if (null != query && query.length > 0) {
                    for (String str : query) {
                        // Callers Uri.encode each value; it is decoded here and Jsoup encodes it once for the wire.
                        String[] pair = str.split("=", 2);
                        // Splitting with limit 2 keeps '=' inside values, so "a=b=c" sends a as
                        // "b=c" and "flag" sends flag as "". Empty pieces from "&&" are skipped.
                        if (pair[0].length() > 0) {
                            dataMap.put(pair[0], pair.length > 1 ? Uri.decode(pair[1]) : "");
                        }
                    }
                }
            }
            if (dataMap.size() > 0) {
                dd.data(dataMap);
            }
            Connection.Response response = dd.execute();
            if (null != response) {
                return response.body();
            }
        } catch (Exception e) {
            // Any exception, including the 5000 ms timeout, ends here and yields null, which
            // notifyResult turns into onError.
            e.getMessage();
        }
        return null;
    }

    protected void notifyResult(String result) {
        if (null != callback) {
            if (null != result) {
                callback.onSuccess(result);
            } else {
                callback.onError();
            }
        }
        if (null != loadingDialog) {
            loadingDialog.close();
        }
    }
}
