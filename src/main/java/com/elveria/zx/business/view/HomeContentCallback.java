/*
 * Receives three independent kinds of content through separate methods: FeelInterestInfo entries
 * in a BaseListBean, and top companies and banners as plain lists. The interface itself imposes no
 * order among these calls.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.BannerInfo;
import com.elveria.zx.business.bean.FeelInterestInfo;
import com.elveria.zx.business.bean.TopCompanyInfo;
import com.elveria.zx.business.bean.base.BaseListBean;

import java.util.List;

public interface HomeContentCallback {
    void onFeelInterestsLoaded(BaseListBean<FeelInterestInfo> interests);

    void onTopCompaniesLoaded(List<TopCompanyInfo> topCompanies);

    void onBannersLoaded(List<BannerInfo> banners);
}
