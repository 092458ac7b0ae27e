/*
 * Requests the city list from a CityDataApi model and forwards the outcome to the attached
 * CityInfoCallback view. A successful response hands response.data to onCitiesLoaded, while both a
 * transport failure and a business error end in onEmpty, so the view ends up with either the data
 * or its empty state.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api2.CityService;
import com.elveria.zx.business.api.CityDataApi;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.db.CityInfo;
import com.elveria.zx.business.view.CityInfoCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CityListPresenter extends BasePresenter<CityInfoCallback> {
    private CityService model = new CityDataApi();


    /**
     * 加载城市列表
     */
    public void loadCityList() {
        // The request carries no filters; an empty map is passed where the model expects
        // parameters.
        HashMap<String, String> params = new HashMap<>();
        model.getCities(params, new JsonCallback<BaseEntryBean<List<CityInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<List<CityInfo>> response, int id) {
                // The view update is skipped whenever getView() returns null.
                if (getView() != null)
                    getView().onCitiesLoaded(response.data);
            }

            // Runs the base error handling first, then switches the view to its empty state.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().onEmpty();
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<List<CityInfo>> response, int id) {
                super.onBusinessError(response, id);
                if (getView() != null) {
                    getView().onEmpty();
                }
            }
        });
    }
}
