/*
 * Fetches one page of a company's comments through a CompanyCommentApi repository and reports the
 * result to a MineCommentCallback view. loadComments builds the request parameters, and the
 * anonymous JsonCallback routes the reply. A non-null payload goes to onCommentsLoaded together
 * with the caller's point value, and a null payload gives onLoadingChanged(true). Transport or
 * business failures give onLoadingChanged(false) after the superclass handler has run.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanyCommentApi;
import com.elveria.zx.business.api2.MineCommentService2;
import com.elveria.zx.business.bean.MineCommentInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.view.MineCommentCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class CommentListPresenter extends BasePresenter<MineCommentCallback> {
    /**
     * Each presenter instance holds its own repository and uses it for every load.
     */
    private MineCommentService2 repository = new CompanyCommentApi();

    /**
     * point is final so the callback can hand it back unchanged. page and size are sent as decimal
     * strings, so page 2 and size 20 become "2" and "20".
     */
    public void loadComments(int page, int size, String compId, final String point) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNumber", String.valueOf(page));
        params.put("pageSize", String.valueOf(size));
        params.put("compId", compId);
        params.put("point", point);
        repository.getMineComments(params, new JsonCallback<BaseEntryBean<BaseListBean<MineCommentInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<MineCommentInfo>> result, int id) {
                // getView() is checked before each use; when it returns null the reply is dropped
                // and no view method is called.
                if (getView() != null) {
                    if (result.data != null) {
                        getView().onCommentsLoaded(result.data, point);
                    } else {
                        getView().onLoadingChanged(true);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The superclass handler runs first, and only then is the view told about the
                // failure.
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().onLoadingChanged(false);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<MineCommentInfo>> response, int id) {
                super.onBusinessError(response, id);
                if (getView() != null) {
                    getView().onLoadingChanged(false);
                }
            }
        });
    }
}
