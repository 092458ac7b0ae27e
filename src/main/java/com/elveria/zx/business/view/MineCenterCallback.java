/*
 * Broad listener that receives company info, claims, bind applications and supply demands,
 * argument-free load start, finish, refresh and failure signals, and six separate string message
 * methods.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.ApplyBindMineInfo;
import com.elveria.zx.business.bean.MineCompanyInfo;
import com.elveria.zx.business.bean.MyClaimInfo;
import com.elveria.zx.business.bean.SupplyDemandInfo;

import java.util.List;

public interface MineCenterCallback {
    void onMineCompanyLoaded(MineCompanyInfo mineCompanyInfo);

    void onClaimsLoaded(List<MyClaimInfo> claims);

    void onLoadStarted();

    void onLoadFinished();

    void onRefreshComplete();

    void onLoadFailed();

    void onApplyBindLoaded(List<ApplyBindMineInfo> applies);

    void onSupplyDemandsLoaded(List<SupplyDemandInfo> supplyDemands);

    /**
     * Each of the six message methods takes only a string, so the kind of message is chosen by
     * which method the caller invokes.
     */
    void onErrorMessage(String errorMsg);

    void onNoticeMessage(String noticeMsg);

    void onWarningMessage(String warningMsg);

    void onExtraMessage(String extraMsg);

    void onDetailMessage(String detailMsg);

    void onShowMessage(String successMsg);

}
