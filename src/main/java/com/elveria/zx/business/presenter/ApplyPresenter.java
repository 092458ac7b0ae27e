/*
 * Submits a company application to the server and uploads image files for it, reporting back to a
 * TextCallback view. submitApplication and submitApplicationWithPhone build a map of string form
 * fields, show a blocking loading dialog, and post it through the CompanyInfoApi. Both call
 * onFinish on success. uploadImage posts a file through FileUploadService and hands the server's
 * "url" value to onText. The submit methods take a url string that they send as the fileUrl field.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api2.CompanyInfoApi;
import com.elveria.zx.business.api.CompanyApi;
import com.elveria.zx.business.api2.FileUploadService;
import com.elveria.zx.business.api.FileUploadApi;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.TextCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.LogUtils;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

public class ApplyPresenter extends BasePresenter<TextCallback> {

    /**
     * Both submit methods use this object. They differ only in which endpoint method they call and
     * in whether offPhone is sent.
     */
    private CompanyInfoApi applyApi = new CompanyApi();

    private FileUploadService uploadApi = new FileUploadApi();

    /**
     * compId is turned into text by string concatenation, so a null compId is sent as the literal
     * text "null" instead of throwing. For example, 42 becomes "42".
     */
    public void submitApplication(Integer compId, String url) {
        HashMap<String, String> info = new HashMap<>();
        info.put("compId", compId+"");
        info.put("fileUrl", url);
        // Each of the three callbacks below dismisses the dialog, so it closes on success, on a
        // business error and on a transport error.
        LoadingDialog2.show(context, "正在提交申请");
        applyApi.loadCompanyStatsB(info, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int requestId) {
                LoadingDialog2.dismiss();
                // The view may have been detached while the request was in flight, so the null
                // check keeps the callback from calling into a screen that is gone.
                if (getView() != null) {
                    getView().onFinish();
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int requestId) {
                // The base JsonCallback handling runs first. The toast then shows the errorMessage
                // that the server supplied.
                super.onBusinessError(response, requestId);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int requestId) {
                super.onError(call, e, requestId);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "提交失败");
            }

        });
    }

    /**
     * Same flow as submitApplication, but it calls loadCompanyStatsA and adds the phone as
     * "offPhone". For example, compId 12, url "a.png" and phone "555" give {compId:"12",
     * fileUrl:"a.png", offPhone:"555"}.
     */
    public void submitApplicationWithPhone(Integer compId, String url, String phone) {
        HashMap<String, String> info = new HashMap<>();
        info.put("compId", compId+"");
        info.put("fileUrl", url);
        info.put("offPhone", phone);
        LoadingDialog2.show(context, "正在提交申请");
        applyApi.loadCompanyStatsA(info, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int requestId) {
                LoadingDialog2.dismiss();
                if (getView() != null) {
                    getView().onFinish();
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int requestId) {
                super.onBusinessError(response, requestId);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int requestId) {
                super.onError(call, e, requestId);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "提交失败");
            }

        });
    }

    /**
     * A null path only shows a storage toast and sends nothing. Otherwise the file is posted under
     * the form field "file" with a generated name.
     */
    public void uploadImage(String path, String type) {
        // 首先获取文件
        if (path == null) {
            ToastUtils.show(context, "图片路径不存在，请查看存储卡");
        } else {
            File file = new File(path);
            if (file != null) {
                LoadingDialog2.show(context, "照片上传中...");
                // 按照要求去上传这个文件
                HashMap<String, String> params = new HashMap<>();
                params.put("type", type);
                // The upload name is the current epoch milliseconds plus ".png", such as
                // "1700000000000.png", whatever the file's real extension is. The type argument
                // goes along as an extra form field.
                uploadApi.uploadFile("file", System.currentTimeMillis() + ".png", file, params, new JsonCallback<BaseEntryBean<HashMap<String,String>>>(context) {
                    @Override
                    public void handleSuccess(BaseEntryBean<HashMap<String,String>> response, int requestId) {
                        LoadingDialog2.dismiss();
                        // If a success response carries no data, the dialog still closes but the
                        // view gets no call, so it sees neither a URL nor an error.
                        if (response.data != null) {
                            String url = response.data.get("url");
                            if (getView() != null) {
                                getView().onText(url);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                        super.onError(call, e, requestId);
                        LogUtils.log("onError 文件上传失败");
                        LoadingDialog2.dismiss();
                        ToastUtils.show(context, "上传失败");
                    }

                    @Override
                    public void onBusinessError(BaseEntryBean<HashMap<String,String>> data, int reqId) {
                        super.onBusinessError(data, reqId);
                        LogUtils.log("onFlase 文件上传失败");
                        LoadingDialog2.dismiss();
                        // The server's errorMessage is shown to the user. The log line above only
                        // records which failure path was taken.
                        ToastUtils.show(context, data.errorMessage);
                    }
                });

            } else {
                LogUtils.log("文件路径出错");
            }
        }
    }
}
