/*
 * Looks up province/city data for a region code and reports it to the attached
 * ProvinceCityCallback view. loadCityInfo sends the code under the key "code" through a
 * CompanyAreaApi-backed ProvinceCityService. On success the response's data goes to
 * onProvinceCitySelected. A business error or request failure first runs JsonCallback's own
 * handling and then calls onReset on the view.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanyAreaApi;
import com.elveria.zx.business.api2.ProvinceCityService;
import com.elveria.zx.business.bean.ProvinceCityInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.ProvinceCityCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 城市信息获取
 */

public class CityInfoPresenter extends BasePresenter<ProvinceCityCallback> {
    private ProvinceCityService regionService = new CompanyAreaApi();

    public void loadCityInfo(String regionCode) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("code", regionCode);
        regionService.loadProvinceCities(map, new JsonCallback<BaseEntryBean<ProvinceCityInfo>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<ProvinceCityInfo> provinceCityInfoBaseEntryBean, int id) {
                // Skips the view callback when getView() returns null, so a response that arrives
                // with no view attached does nothing.
                if (getView() != null) {
                    getView().onProvinceCitySelected(provinceCityInfoBaseEntryBean.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<ProvinceCityInfo> provinceCityInfoBaseEntryBean, int id) {
                super.onBusinessError(provinceCityInfoBaseEntryBean, id);
                if (getView() != null) {
                    getView().onReset();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().onReset();
                }
            }
        });
    }
}
