/*
 * Loads the first page of lost-show entries of one type and forwards them to a LostShowCallback
 * view. loadLostShows shows a loading dialog and sends a fixed page request through LostShowApi.
 * Each response path dismisses the dialog first. A success with data calls onLostShowsLoaded, a
 * success without data calls onLostShowError, and failures only show a toast.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.LostShowServiceImpl;
import com.elveria.zx.business.api2.LostShowApi;
import com.elveria.zx.business.bean.LostShow;
import com.elveria.zx.business.bean.LostShowInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.LostShowCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class LostShowPresenter extends BasePresenter<LostShowCallback> {
    private LostShowApi lostShowRepo = new LostShowServiceImpl();

    /**
     * 按类型加载第一页数据
     */
    public void loadLostShows(String type) {
        HashMap<String, String> params = new HashMap<>();
        // The request is fixed at 30 items on page 1, and this method never asks for later pages.
        params.put("pageSize", "30");
        params.put("pageNumber", "1");
        params.put("type", type);
        LoadingDialog2.show(context, "正在加载数据...");
        lostShowRepo.loadLostShow(params, new JsonCallback<BaseEntryBean<LostShow>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<LostShow> response, int requestCode) {
                LoadingDialog2.dismiss();
                // Returning early when the view is gone also skips the data check, but the dialog
                // was already dismissed on the line above.
                if (getView() == null) {
                    return;
                }
                if (response.data != null) {
                    List<LostShowInfo> lostShowInfos = response.data.list;
                    getView().onLostShowsLoaded(lostShowInfos);
                } else {
                    getView().onLostShowError();
                }
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {
                super.onError(call, e, requestCode);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "加载失败");
            }

            @Override
            public void onBusinessError(BaseEntryBean<LostShow> response, int requestCode) {
                super.onBusinessError(response, requestCode);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, response.errorMessage);
            }
        });
    }
}
