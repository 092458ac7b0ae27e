/*
 * Fetches pages of the user's followed entries from an AttentionListService backed by
 * AttentionApi2. It has two variants, and both send the same pageSize and pageNumber request.
 * loadAttentionList runs quietly and hands each page to the view with its page number.
 * refreshAttentionList wraps the same call in a LoadingDialog2 that every callback closes. In both
 * variants failures appear only as toasts, and the view gets no failure callback.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.AttentionApi2;
import com.elveria.zx.business.api2.AttentionListService;
import com.elveria.zx.business.bean.AttentionMyListInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.view.AttentionMyListCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 我的关注列表
 */

public class AttentionMyListPresenter extends BasePresenter<AttentionMyListCallback> {

    // 获取model
    private AttentionListService model = new AttentionApi2();

    /**
     * 加载关注列表数据
     */
    public void loadAttentionList(int pageSize, int pageNumber) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", "" + pageSize);
        // Paging values are sent as strings; for example, pageNumber 1 becomes "1".
        params.put("pageNumber", "" + pageNumber);
        model.getAttentionList(params, new JsonCallback<BaseEntryBean<BaseListBean<AttentionMyListInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<AttentionMyListInfo>> response, int id) {

                if (getView() != null) {
                    // pageNumber is passed back with the page, and response.data is passed through
                    // without a null check.
                    getView().onAttentionMyListLoaded(pageNumber, response.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<AttentionMyListInfo>> response, int id) {
                super.onBusinessError(response, id);
                // On a business error the server's errorMessage is toasted and the view receives
                // no callback.
                ToastUtils.show(context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Request failures carry no server message, so a fixed failure text is shown.
                ToastUtils.show(context, "加载数据失败");
            }
        });
    }

    /**
     * 刷新 关注列表
     */
    public void refreshAttentionList(int pageSize, int pageNumber) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", "" + pageSize);
        params.put("pageNumber", "" + pageNumber);
        // Unlike loadAttentionList, this variant shows a loading dialog. The success,
        // business-error and failure callbacks each dismiss it.
        LoadingDialog2.show(context, "正在加载数据...");
        model.getAttentionList(params, new JsonCallback<BaseEntryBean<BaseListBean<AttentionMyListInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<AttentionMyListInfo>> response, int id) {
                LoadingDialog2.dismiss();
                // response.data must be non-null here, because it is dereferenced without a check
                // to read list.
                List<AttentionMyListInfo> list = response.data.list;
                if (getView() != null) {
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<AttentionMyListInfo>> response, int id) {
                super.onBusinessError(response, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "加载数据失败");
            }
        });
    }

}
