/*
 * Loads supply companies, submits a publish request and uploads a photo, reporting each result to
 * a SupplyCompanyCallback view. SupplyApi serves the list and submit calls, and FileUploadApi
 * serves the upload. The submit and upload calls show a loading dialog that each of their
 * callbacks closes. The list load shows no dialog and calls onReset on either kind of failure.
 */
package com.elveria.zx.business.presenter;

import android.text.TextUtils;

import com.elveria.zx.business.api.SupplyApi;
import com.elveria.zx.business.api.FileUploadApi;
import com.elveria.zx.business.api2.SupplyCompanyService;
import com.elveria.zx.business.api2.FileUploadService;
import com.elveria.zx.business.bean.SupplyCompanyInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.SupplyCompanyCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.LogUtils;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PublishPresenter extends BasePresenter<SupplyCompanyCallback> {

    private SupplyCompanyService companyApi;
    private FileUploadService uploadApi;

    public PublishPresenter() {
        companyApi = new SupplyApi();
        uploadApi = new FileUploadApi();
    }

    public void loadSupplyCompanies() {
        HashMap<String, String> params = new HashMap<>();
        // Sends an empty parameter map; the list goes to onSupplyCompaniesLoaded, while both
        // failure kinds call onReset.
        companyApi.loadSupplyCompanies(params, new JsonCallback<BaseEntryBean<List<SupplyCompanyInfo>>>(context) {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) getView().onReset();
            }

            @Override
            public void handleSuccess(BaseEntryBean<List<SupplyCompanyInfo>> response, int id) {
                if (getView() != null) getView().onSupplyCompaniesLoaded(response.data);
            }

            @Override
            public void onBusinessError(BaseEntryBean<List<SupplyCompanyInfo>> response, int id) {
                super.onBusinessError(response, id);
                if (getView() != null) getView().onReset();
            }

        });
    }

    /**
     * params is a raw HashMap that goes to submitSupplyCompany unchecked, so the caller must build
     * every field.
     */
    public void publish(HashMap params) {
        LoadingDialog2.show(context, "正在发布...");
        companyApi.submitSupplyCompany(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                // Network errors show a fixed poor-network message; business errors below show the
                // server's errorMessage.
                ToastUtils.show(context, "网络不给力");
            }

            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
                LoadingDialog2.dismiss();
                // Success is reported only through onRefreshComplete, and the response data is not
                // read.
                if (getView() != null) getView().onRefreshComplete();
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int id) {
                super.onBusinessError(response, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, response.errorMessage);
            }

        });
    }

    public void uploadPhoto(String filename) {
        // A null path only shows a toast asking the user to check the storage card, and no request
        // is sent.
        if (filename == null) {
            ToastUtils.show(context, "图片路径不存在，请查看存储卡");
        } else {
            File file = new File(filename);
            if (file != null) {
                LoadingDialog2.show(context, "照片上传中...");
                // Sends the file under form field "file" with a name built from the current time
                // in milliseconds; for example, a time of 123456 gives 123456.jpg.
                uploadApi.uploadFile("file", System.currentTimeMillis() + ".jpg", file, null, new JsonCallback<BaseEntryBean<HashMap<String, String>>>(context) {

                    @Override
                    public void handleSuccess(BaseEntryBean<HashMap<String, String>> response, int id) {
                        LoadingDialog2.dismiss();
                        // The dialog is closed first, so it closes even when data is null or url
                        // is empty; an empty url is only logged, and a non-empty url goes to
                        // onSupplyCompanyError.
                        if (null != response.data) {
                            String url = response.data.get("url");
                            if (!TextUtils.isEmpty(url)) {
                                if (getView() != null) getView().onSupplyCompanyError(url);
                            } else {
                                LogUtils.log("图片上传成功，但接口返回的url=null");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Both failure paths log, close the dialog and show the same upload-failed
                        // toast.
                        LogUtils.log("onError 文件上传失败");
                        LoadingDialog2.dismiss();
                        ToastUtils.show(context, "上传失败");
                    }

                    @Override
                    public void onBusinessError(BaseEntryBean<HashMap<String, String>> response, int id) {
                        super.onBusinessError(response, id);
                        LogUtils.log("onFlase 文件上传失败");
                        LoadingDialog2.dismiss();
                        ToastUtils.show(context, "上传失败");
                    }

                });
            } else {
                LogUtils.log("文件路径出错");
            }
        }
    }

}
