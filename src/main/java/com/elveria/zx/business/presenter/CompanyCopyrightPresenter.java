package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanyCopyrightApi;
import com.elveria.zx.business.api2.CopyrightService;
import com.elveria.zx.business.bean.CompanyCopyright;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.CompanyCopyrightCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CompanyCopyrightPresenter extends BasePresenter<CompanyCopyrightCallback> {
    private CopyrightService repository = new CompanyCopyrightApi();

    public void loadCopyrights(String compId, String type) {
        HashMap<String, String> params = new HashMap<>();
        // A null compId or type is stored as is, since HashMap accepts null values.
        params.put("compId", compId);
        params.put("type", type);
        repository.getCompanyCopyrights(params, new JsonCallback<BaseEntryBean<List<CompanyCopyright>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<List<CompanyCopyright>> result, int id) {
                if (getView() != null) {
                    // An empty list is passed on as loaded data. Only a null payload is treated as
                    // empty, unlike the size check in CompanyDcdyListPresenter.
                    if (result.data != null) {
                        getView().onCopyrightsLoaded(result.data);
                    } else {
                        getView().onLoadingChanged(true);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().onLoadingChanged(false);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<List<CompanyCopyright>> response, int id) {
                // The superclass handler runs before the view hears of the business failure.
                super.onBusinessError(response, id);
                if (getView() != null) {
                    getView().onLoadingChanged(false);
                }
            }
        });
    }
}
