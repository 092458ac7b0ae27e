/*
 * Carries two result kinds through separate methods: CompanyDecision items in a BaseListBean and a
 * plain list of WenShuInfo, alongside a boolean loading flag and an integer count.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyDecision;
import com.elveria.zx.business.bean.WenShuInfo;
import com.elveria.zx.business.bean.base.BaseListBean;

import java.util.List;

public interface CompanyDecisionCallback {
    void onCompanyDecisionsLoaded(BaseListBean<CompanyDecision> baseListBean);

    void onWenShuLoaded(List<WenShuInfo> wenShuInfos);

    void setLoading(boolean isLoading);

    void onCompanyDecisionCount(int count);
}
