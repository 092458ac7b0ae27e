/*
 * Contract mixing two calling styles. The banner, FeelInterestInfo list and top-company loaders
 * take a parameter map and report through callbacks. loadIndustryLocation takes only a callback.
 * The industry, location and industry-sub loaders return their lists directly, so they run in the
 * caller's thread and block it until they finish.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.BannerInfo;
import com.elveria.zx.business.bean.FeelInterestInfo;
import com.elveria.zx.business.bean.IndustryLocationInfo;
import com.elveria.zx.business.bean.TopCompany;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.IndustryInfo;
import com.elveria.zx.business.bean.db.IndustrySubInfo;
import com.elveria.zx.business.bean.db.LocationInfo;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public interface HomeDataApi {
    void loadBanners(HashMap<String, String> params,
                     JsonCallback<BaseEntryBean<List<BannerInfo>>> callback);

    void loadFeelInterestList(HashMap<String, String> params,
                              JsonCallback<BaseEntryBean<BaseListBean<FeelInterestInfo>>> callback);

    /**
     * Returns the list directly, without parameters or a callback.
     */
    List<IndustryInfo> loadIndustries();

    void loadTopCompanies(HashMap<String, String> params,
                          JsonCallback<BaseEntryBean<TopCompany>> callback);

    /**
     * No parameter map is accepted here; the request depends only on the implementation.
     */
    void loadIndustryLocation(JsonCallback<BaseEntryBean<IndustryLocationInfo>> callback);

    List<LocationInfo> loadLocations();

    /**
     * Returns the IndustrySubInfo entries for the given industryId directly, with no callback.
     */
    List<IndustrySubInfo> loadIndustrySubs(String industryId);
}
