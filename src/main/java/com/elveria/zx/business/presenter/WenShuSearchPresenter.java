/*
 * Searches WenShuInfo records by keyword and reports the matches to a WenShuListCallback view. The
 * keyword is the only request parameter. A non-empty list goes to onWenShuListLoaded, and a null
 * or empty result becomes onLoadingChanged(true). Business or transport failures become
 * onLoadingChanged(false) after the superclass handler runs.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.WenShuListApi;
import com.elveria.zx.business.bean.WenShuInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.WenShuListCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class WenShuSearchPresenter extends BasePresenter<WenShuListCallback> {
    /**
     * The field type is written in full because the imported implementation class has the same
     * simple name, WenShuListApi.
     */
    private com.elveria.zx.business.api.contract.WenShuListApi repository = new WenShuListApi();

    public void searchWenShu(final String keyword) {
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        repository.loadWenShuList(params, new JsonCallback<BaseEntryBean<List<WenShuInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<List<WenShuInfo>> response, int id) {
                if (getView() != null) {
                    // Null and size 0 both count as no results; a list of size 1 or more, for
                    // example 5 matches, goes to onWenShuListLoaded.
                    if (response.data != null&&response.data.size()>0) {
                        getView().onWenShuListLoaded(response.data);
                    } else {
                        getView().onLoadingChanged(true);
                    }
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<List<WenShuInfo>> response, int id) {
                // The superclass handler runs before the view receives false as the failure
                // signal.
                super.onBusinessError(response, id);
                if (getView() != null) {
                    getView().onLoadingChanged(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().onLoadingChanged(false);
                }
            }
        });
    }
}
