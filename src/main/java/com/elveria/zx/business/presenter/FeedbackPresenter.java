/*
 * Submits a feedback entry about a company, optionally with one image, and loads the
 * CompanyJiucuoType options for a CompanyJiucuoTypeCallback view. uploadImageAndSubmit shows a
 * LoadingDialog2, then either uploads the image through FileUploadService and chains into
 * postFeedback with the returned url, or calls postFeedback at once. postFeedback sends the form
 * through CompanyInfoApi and dismisses the dialog on each outcome, showing a toast.
 */
package com.elveria.zx.business.presenter;

import android.text.TextUtils;

import com.elveria.zx.business.bean.CompanyJiucuoType;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.CompanyJiucuoTypeCallback;
import com.elveria.zx.business.api2.CompanyInfoApi;
import com.elveria.zx.business.api2.FileUploadService;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;
import com.elveria.zx.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class FeedbackPresenter extends BasePresenter<CompanyJiucuoTypeCallback> {

  private CompanyInfoApi companyService;
  private FileUploadService uploadService;

  public FeedbackPresenter() {
    companyService = new com.elveria.zx.business.api.CompanyApi();
    uploadService = new com.elveria.zx.business.api.FileUploadApi();
  }

  /**
   * The request carries an empty parameter map and only success is overridden. The view gets
   * onJiucuoTypesLoaded with bean.data as returned, null included, while failures get only
   * JsonCallback's base handling.
   */
  public void loadJiucuoTypes() {
    HashMap<String, String> map = new HashMap<>();
    companyService.loadJiucuoTypes(map,
        new JsonCallback<BaseEntryBean<List<CompanyJiucuoType>>>(context) {
          @Override public void handleSuccess(BaseEntryBean<List<CompanyJiucuoType>> bean,
              int requestId) {
            if (getView() != null) {
              getView().onJiucuoTypesLoaded(bean.data);
            }
          }
        });
  }

  /**
   * The dialog opened here is closed by whichever callback ends the chain: an upload failure
   * below, or any outcome of postFeedback. A null path and an empty path both skip the upload,
   * because TextUtils.isEmpty is true for either.
   */
  public void uploadImageAndSubmit(String companyId, String type, String content, String imagePath,
      String tel) {
    LoadingDialog2.show(context, "提交中...");
    if (!TextUtils.isEmpty(imagePath)) {
      File file = new File(imagePath);
      // The upload name is the current time in milliseconds followed by .jpg; for example, a value
      // of 1234 gives 1234.jpg.
      uploadService.uploadFile("file", System.currentTimeMillis() + ".jpg", file, null,
          new JsonCallback<BaseEntryBean<HashMap<String, String>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap<String, String>> bean, int requestId) {
              // The url is read from the "url" key of the returned map. The dialog stays open here
              // because postFeedback closes it.
              String url = bean.data.get("url");
              postFeedback(companyId, type, content, url, tel);
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap<String, String>> bean, int requestId) {
              super.onBusinessError(bean, requestId);
              LoadingDialog2.dismiss();
              // An upload failure ends the chain, so postFeedback is never called and the dialog
              // is dismissed here.
              ToastUtils.show(context, bean.errorMessage, "上传图片失败");
            }

            @Override public void onError(Call call, Exception e, int requestId) {
              super.onError(call, e, requestId);
              LoadingDialog2.dismiss();
              ToastUtils.show(context, "上传图片失败");
            }
          });
    } else {
      postFeedback(companyId, type, content, null, tel);
    }
  }

  public void init() {

  }

  /**
   * Each of the three outcomes dismisses LoadingDialog2, matching the show in
   * uploadImageAndSubmit, and shows a toast.
   */
  public void postFeedback(String companyId, String type, String content, String imagUrl,
      String tel) {
    HashMap<String, String> data = new HashMap<>();
    data.put("companyId", companyId);
    data.put("type", type);
    data.put("content", content);
    data.put("tel", tel);
    // The image key is added only when a url is present, so text-only feedback leaves it out
    // rather than sending an empty value. The other four keys are always put, even when their
    // values are null.
    if (!TextUtils.isEmpty(imagUrl)) {
      data.put("image", imagUrl);
    }
    companyService.loadCompanyInfoMap(data,
        new JsonCallback<BaseEntryBean<HashMap<String, String>>>(context) {
          @Override public void handleSuccess(BaseEntryBean<HashMap<String, String>> data, int requestId) {
            LoadingDialog2.dismiss();
            ToastUtils.show(context, "提交成功");
          }

          @Override public void onError(Call call, Exception e, int requestId) {
            super.onError(call, e, requestId);
            LoadingDialog2.dismiss();
            ToastUtils.show(context, "提交失败");
          }

          @Override
          public void onBusinessError(BaseEntryBean<HashMap<String, String>> data, int requestId) {
            super.onBusinessError(data, requestId);
            LoadingDialog2.dismiss();
            ToastUtils.show(context, data.errorMessage, "提交失败");
          }
        });
  }
}
