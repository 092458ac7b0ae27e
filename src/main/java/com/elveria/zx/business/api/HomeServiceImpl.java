/*
 * Supplies home-screen data from two sources. Four methods post to the server through
 * HttpUtils.post and report results via JsonCallback. The other three, loadLocations,
 * loadIndustries and loadIndustrySubs, read local tables with LitePal's DataSupport.findAll and
 * return the rows directly on the calling thread. Nothing in this class writes those tables, so
 * they only return data that was stored somewhere else beforehand.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.HomeDataApi;
import com.elveria.zx.business.bean.BannerInfo;
import com.elveria.zx.business.bean.FeelInterestInfo;
import com.elveria.zx.business.bean.IndustryLocationInfo;
import com.elveria.zx.business.bean.TopCompany;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.IndustryInfo;
import com.elveria.zx.business.bean.db.IndustrySubInfo;
import com.elveria.zx.business.bean.db.LocationInfo;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

public class HomeServiceImpl implements HomeDataApi{
    /**
     * Takes no parameters from the caller and posts a new empty map to search/item. The reply is
     * parsed as one IndustryLocationInfo.
     */
    @Override
    public void loadIndustryLocation(final JsonCallback<BaseEntryBean<IndustryLocationInfo>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("search/item"), new HashMap<String, String>(), callback);
    }

    @Override
    public List<LocationInfo> loadLocations() {
        return DataSupport.findAll(LocationInfo.class);
    }

    @Override
    public List<IndustryInfo> loadIndustries() {
        return DataSupport.findAll(IndustryInfo.class);
    }

    @Override
    public List<IndustrySubInfo> loadIndustrySubs(String industryId) {
        return DataSupport.findAll(IndustrySubInfo.class);
    }

    @Override
    public void loadTopCompanies(HashMap<String, String> param, final JsonCallback<BaseEntryBean<TopCompany>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/topList"), param, callback);
    }

    /**
     * Uses the same company/like path and BaseListBean<FeelInterestInfo> reply type as
     * InterestServiceImpl.loadFeelInterests.
     */
    @Override
    public void loadFeelInterestList(HashMap<String, String> param, final JsonCallback<BaseEntryBean<BaseListBean<FeelInterestInfo>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/like"), param, callback);
    }

    /**
     * Posts to the bare banner path. The reply is a plain List of BannerInfo rather than a
     * BaseListBean.
     */
    @Override
    public void loadBanners(HashMap<String, String> param, final JsonCallback<BaseEntryBean<List<BannerInfo>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("banner"), param, callback);
    }
}
