/*
 * Posts an order id to the sign servlet on a background thread and parses the JSON reply into Json
 * with Gson. It hands the result to WebActivity.handlePayResult on the UI thread. Any failure
 * passes null instead.
 */
package com.elveria.zx.kaoshi.util;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.elveria.zx.kaoshi.AppConfig;
import com.elveria.zx.kaoshi.activity.WebActivity;
import com.elveria.zx.kaoshi.model.Json;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class WxSignTask extends AsyncTask<Void, Void, Json> {
    
    private String orderId;
    private WebActivity webActivity;
    private Gson gson = new Gson();

    public WxSignTask(String orderId, WebActivity webActivity) {
        super();
        this.orderId = orderId;
        this.webActivity = webActivity;
    }

    @Override
    protected Json doInBackground(Void... params) {
        return postSignRequest(params);
    }

    @Override
    protected void onPostExecute(Json json) {
        notifyResult(json);
    }
    
    protected Json postSignRequest(Void... arg0) {
        String url = AppConfig.baseUrl + "AppWxSignServlet";
        Map<String,String> data = new HashMap<String,String>();
        data.put("orderId", orderId);
        // "rs" is a fresh random double per request, such as "0.4821…", so no two request bodies
        // are the same.
        data.put("rs", Math.random()+"");
        try {
            // Uses Jsoup's default timeout. An error status throws, and the exception is logged
            // before null is returned.
            Connection.Response result = Jsoup.connect(url).ignoreContentType(true).method(Connection.Method.POST).data(data).execute();
            if (result != null) {
                // Gson returns null for an empty body, which also reaches handlePayResult.
                Json json  = gson.fromJson(result.body(), Json.class);
                return json;
            }
        } catch (Exception e) {
            Log.e("WxSignTask", "sign request failed for order " + orderId, e);
        }
        return null;
    }
    
    protected void notifyResult(Json json) {
    	// Runs on the UI thread after the background work, so handlePayResult must accept a null
    	// json.
    	webActivity.handlePayResult(json);
    }

}
