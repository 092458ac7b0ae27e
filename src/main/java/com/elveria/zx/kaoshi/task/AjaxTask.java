/*
 * Posts form data to a URL off the UI thread and returns the response to a WebView page by calling
 * its JavaScript ajax function. The constructor shows a loading dialog unless the URL contains
 * "pos=no", and doInBackground runs post. onPostExecute passes the body, or null on failure, to
 * callJs, which also closes the dialog. Parameters arrive as one "key=value&key=value" string and
 * are sent without Uri-decoding.
 */
package com.elveria.zx.kaoshi.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.elveria.zx.kaoshi.util.MyApplication;
import com.elveria.zx.kaoshi.util.ObjectChecker;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class AjaxTask extends AsyncTask {

    private String url;
    private String params;
    private String callbackName;
    private WebView webView = null;            //提交完成时回调的webView
    private MyApplication app;
    private LoadingDialog2 loadingDialog = null;

    public AjaxTask(Activity activity, WebView webView, String url, String params, String callbackName) {
        this.webView = webView;
        this.url = url;
        this.params = params;
        this.callbackName = callbackName;
        this.app = (MyApplication) activity.getApplication();      //全局变量
        if (!url.contains("pos=no")) {
            this.loadingDialog = new LoadingDialog2(activity);
            this.loadingDialog.show("加载中,请稍后....");
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return post();
    }

    @Override
    protected void onPostExecute(Object o) {
        callJs((String) o);
    }

    protected String post(Void... params) {
        try {
            Map<String, String> dataMap = new HashMap<>();
            // The token pair is added only when both values exist; a parameter with the same key,
            // added later, overwrites it.
            if (null != app.getTokenName() && null != app.getToken()) {
                dataMap.put("token_name", app.getTokenName());
                dataMap.put("token", app.getToken());
            }
            Connection dd = Jsoup.connect(url).ignoreContentType(true).method(Connection.Method.POST).timeout(5000);
            if (ObjectChecker.isNotEmpty(this.params)) {
                String[] query = this.params.split("&");
                if (null != query && query.length > 0) {
                    for (String str : query) {
                        // Pieces that do not split into exactly two parts are skipped, so
                        // "a=1&b&c=x=y" sends only a=1.
                        if (ObjectChecker.isNotEmpty(str) && str.split("=").length == 2) {
                            dataMap.put(str.split("=")[0], str.split("=")[1]);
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
            // Any failure, such as the 5000 ms timeout, falls through to return null, which callJs
            // passes to the page as a null result.
            e.getMessage();
        }
        return null;
    }

    protected void callJs(String result) {
        // Gson quotes and escapes the callback name into a JS string literal, and a null name
        // becomes the string "null".
        String callbackArg = new Gson().toJson(String.valueOf(this.callbackName));
        if (null != result) {
            webView.loadUrl("javascript:ajax(null, " + toJsValue(result) + ", " + callbackArg + ")");
        } else {
            //网络异常时,调用null作为标识
            webView.loadUrl("javascript:ajax(null, null, " + callbackArg + ")");
        }
        if (null != loadingDialog) {
            loadingDialog.close();
        }
    }

    private static String toJsValue(String result) {
        Gson gson = new Gson();
        try {
            // A body that parses as JSON is embedded as a JSON value, and one that fails to parse
            // is embedded as an escaped string literal.
            return gson.toJson(new JsonParser().parse(result));
        } catch (RuntimeException e) {
            return gson.toJson(result);
        }
    }
}
