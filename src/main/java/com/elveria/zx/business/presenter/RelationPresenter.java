/*
 * Loads relation records for a view that shows several relation lists, each identified by the
 * caller's which tag. loadRelations passes the params to the relation service and hands the
 * returned list back under the same tag.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.RelationInfo;
import com.elveria.zx.business.api.RelationApi;
import com.elveria.zx.business.api2.RelationInfoService;
import com.elveria.zx.business.view.RelationCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class RelationPresenter extends BasePresenter<RelationCallback> {
    private RelationInfoService relationModel = new RelationApi();

    public void loadRelations(final int which, HashMap<String, String> params) {
        relationModel.getRelationInfo(params, new JsonCallback<BaseEntryBean<BaseListBean<RelationInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<RelationInfo>> entry, int id) {
                if (getView() != null) {
                    getView().onRelationsLoaded(which, entry.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<RelationInfo>> entry, int id) {
                super.onBusinessError(entry, id);
                if (getView() != null) {
                    // Failures, whether business or transport, call onRelationCount with only the
                    // tag and no data. This is the view's sole signal that this list will not
                    // load, and it runs after the base error handling and only if a view is
                    // attached.
                    getView().onRelationCount(which);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().onRelationCount(which);
                }
            }
        });
    }

}
