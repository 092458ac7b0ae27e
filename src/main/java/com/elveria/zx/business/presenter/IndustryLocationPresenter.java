/*
 * Fetches industry location data through a HomeServiceImpl model and passes its location list to a
 * LocationCallback view via onLocationsLoaded. Only the success callback is overridden, so
 * failures get just the base JsonCallback behaviour.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api2.HomeDataApi;
import com.elveria.zx.business.api.HomeServiceImpl;
import com.elveria.zx.business.bean.IndustryLocationInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.db.LocationInfo;
import com.elveria.zx.business.view.LocationCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.List;

public class IndustryLocationPresenter extends BasePresenter<LocationCallback> {
    private HomeDataApi locationModel = new HomeServiceImpl();



    public void loadLocations() {
        locationModel.loadIndustryLocation(new JsonCallback<BaseEntryBean<IndustryLocationInfo>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<IndustryLocationInfo> response, int id) {
                IndustryLocationInfo data = response.data;
                // When response.data is null the view is not called at all; a null location list
                // inside non-null data is still forwarded.
                if (data != null) {
                    List<LocationInfo> locationList = data.location;//地址分布列表
                    if (getView() != null)
                        getView().onLocationsLoaded(locationList);
                }
            }
        });
    }
}
