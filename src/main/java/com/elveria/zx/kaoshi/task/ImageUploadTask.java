/*
 * Uploads a local image file to the server off the UI thread and hands the stored path back to the
 * WebActivity. The constructor shows the shared loading indicator. upload sends the file with the
 * token in the query string and parses the reply into Json. handleResult then reports the outcome
 * on the UI thread and hides the indicator on every branch.
 */
package com.elveria.zx.kaoshi.task;

import android.os.AsyncTask;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elveria.zx.kaoshi.AppConfig;
import com.elveria.zx.kaoshi.activity.WebActivity;
import com.elveria.zx.kaoshi.model.Json;
import com.elveria.zx.kaoshi.util.HttpHelper;
import com.elveria.zx.kaoshi.util.MyApplication;
import com.elveria.zx.kaoshi.util.ObjectChecker;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.List;
import java.util.Map;

public class ImageUploadTask extends AsyncTask {
    private WebActivity activity = null;
    private MyApplication app;
    private String filePath;

    @Override
    protected Object doInBackground(Object[] params) {
        return upload();
    }

    @Override
    protected void onPostExecute(Object o) {
        handleResult((Json) o);
    }

    public ImageUploadTask(WebActivity activity, MyApplication app, String filePath) {
        this.app = app;
        this.activity = activity;
        this.filePath = filePath;
        LoadingDialog2.showLoading(this.activity, "正在上传图片....");
    }

    protected Json upload(Void... params) {
        String token = this.app.getToken();
        // The token name and token are placed in the URL as they are, without Uri-encoding.
        String urlSuffix = "web/zhongshengqt/uploadAction!uploadImg.action?name=" + this.app.getTokenName() + "&token=" + token;
        try {
            String result = HttpHelper.uploadFile(AppConfig.baseUrl + urlSuffix, filePath);
            if (ObjectChecker.isNotEmpty(result)) {
                return new Gson().fromJson(result, Json.class);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // An empty reply or any exception, such as a network error or malformed JSON, yields null,
        // which handleResult reports as a connection failure.
        return null;
    }

    protected void handleResult(Json json) {
        if (null != json) {
            if (json.isSuccess()) {
                boolean isSuccess = false;
                // Success also requires a non-empty list in obj. The first entry's filepath, the
                // server-side path, goes to setPhotoPath2, and any other shape of reply shows the
                // retry toast.
                if (json.getObj() instanceof List && ((List) json.getObj()).size() > 0) {
                    List<Map> attList = (List<Map>) json.getObj();
                    Map map = attList.get(0);
                    String savePath = (String) map.get("filepath");   //服务器返回的路径
                    this.activity.setPhotoPath2(savePath);
                    isSuccess = true;
                }

                if (!isSuccess) {
                    Toast.makeText(this.activity, "上传失败,请重试", Toast.LENGTH_LONG).show();
                }
                LoadingDialog2.hideLoading();
            } else {
                Toast.makeText(this.activity, json.getMsg(), Toast.LENGTH_LONG).show();
                LoadingDialog2.hideLoading();
            }
        } else {
            Toast.makeText(this.activity, "网络连接失败，请重试！", Toast.LENGTH_SHORT).show();
            LoadingDialog2.hideLoading();
        }
    }
}
