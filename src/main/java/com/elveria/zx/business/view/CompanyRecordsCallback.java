/*
 * Gathers many record kinds behind one listener: most results arrive as a BaseListBean of one bean
 * type each, while the DBsearchCompany history and the WenShuInfo entries arrive as plain lists. A
 * single boolean loading flag serves all of them, so its calls do not say which load they refer
 * to.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyAnnouncement;
import com.elveria.zx.business.bean.CompanyDecision;
import com.elveria.zx.business.bean.CompanySearchError;
import com.elveria.zx.business.bean.CompanySearchZhiJian;
import com.elveria.zx.business.bean.CompanyShixbzxr;
import com.elveria.zx.business.bean.QianShui;
import com.elveria.zx.business.bean.WenShuInfo;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.DBsearchCompany;

import java.util.List;

public interface CompanyRecordsCallback {

    void onShixinLoaded(BaseListBean<CompanyShixbzxr> baseListBean);

    void onHistoryLoaded(List<DBsearchCompany> dBsearchCompanies);

    void setLoading(boolean isLoading);

    void onDecisionsLoaded(BaseListBean<CompanyDecision> baseListBean);

    void onWenShuLoaded(List<WenShuInfo> wenShuInfos);

    void onSearchErrorsLoaded(BaseListBean<CompanySearchError> baseListBean);

    void onAnnouncementsLoaded(BaseListBean<CompanyAnnouncement> baseListBean);

    void onZhiJianLoaded(BaseListBean<CompanySearchZhiJian> baseListBean);

    void onQianShuiLoaded(BaseListBean<QianShui> baseListBean);

    /**
     * Takes the same CompanyShixbzxr element type as onShixinLoaded, but is a separate method that
     * an implementer must handle on its own.
     */
    void onShixinRecordsLoaded(BaseListBean<CompanyShixbzxr> baseListBean);
}
