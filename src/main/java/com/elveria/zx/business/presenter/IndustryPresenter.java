/*
 * Reads industry and location data through HomeDataApi for an IndustryCallback view.
 * loadIndustries and loadLocations both fetch the same combined industry-and-location response
 * asynchronously, and loadIndustries passes only its industry list to onIndustries. getIndustries
 * and getSubIndustries instead return lists straight from the API object to their caller, with no
 * callback.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api2.HomeDataApi;
import com.elveria.zx.business.api.HomeServiceImpl;
import com.elveria.zx.business.bean.IndustryLocationInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.db.IndustryInfo;
import com.elveria.zx.business.bean.db.IndustrySubInfo;
import com.elveria.zx.business.bean.db.LocationInfo;
import com.elveria.zx.business.view.IndustryCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.List;

public class IndustryPresenter extends BasePresenter<IndustryCallback> {

    private HomeDataApi industryApi = new HomeServiceImpl();


    public void loadIndustries() {
        industryApi.loadIndustryLocation(new JsonCallback<BaseEntryBean<IndustryLocationInfo>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<IndustryLocationInfo> response, int requestId) {
                // When data is null the view is not called at all. No error callbacks are
                // overridden here, so failures reach the view only through whatever the base
                // JsonCallback does.
                IndustryLocationInfo data = response.data;
                if (data != null) {
                    List<IndustryInfo> industries = data.industry;
                    if (getView() != null) {
                        getView().onIndustries(industries);
                    }
                }
            }
        });
    }

    public void loadLocations() {
        industryApi.loadIndustryLocation(new JsonCallback<BaseEntryBean<IndustryLocationInfo>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<IndustryLocationInfo> response, int requestId) {
                IndustryLocationInfo data = response.data;
                if (data != null) {
                    List<LocationInfo> locations = data.location;
                }
            }
        });
    }

    public List<IndustryInfo> getIndustries() {
        // Returns whatever the API object yields, on the calling thread.
        return industryApi.loadIndustries();
    }


    /**
     * industryId picks the parent industry whose sub-entries are returned.
     */
    public List<IndustrySubInfo> getSubIndustries(String industryId) {
        return industryApi.loadIndustrySubs(industryId);
    }

}
