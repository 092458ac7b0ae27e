/*
 * Sends the user's company and product requests: most methods post the body unchanged to a fixed
 * path under user/ or company/, and one posts to supply-demand/search. Two calls differ:
 * loadMineCompanyInfo uses a longer timeout, and loadMineDataByKey builds its path from the
 * caller's key. Replies are read as plain maps, except where a callback names a bean or a paged
 * BaseListBean. No state is shared, so the calls can come in any order.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.MineCenterService;
import com.elveria.zx.business.bean.BindMineEmploryer;
import com.elveria.zx.business.bean.MineCompanyInfo;
import com.elveria.zx.business.bean.MyClaimInfo;
import com.elveria.zx.business.bean.SupplyDemandInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class CompanyUserApi implements MineCenterService {

    /**
     * Posts to user/applyProductLabel.
     */
    @Override
    public void loadMineData(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/applyProductLabel"), body, callback);
    }

    /**
     * Uses postWithTimeout instead of post, passing 30 * 1000 = 30000 as the timeout value for
     * user/myCompanyInfo.
     */
    @Override
    public void loadMineCompanyInfo(HashMap<String, String> body, JsonCallback<BaseEntryBean<MineCompanyInfo>> callback) {
        HttpUtils.postWithTimeout(ApiUrl.buildUrl("user/myCompanyInfo"), body, callback, 30 * 1000L);
    }

    /**
     * Posts to user/setCompanyProduct.
     */
    @Override
    public void submitCompanyInfo(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/setCompanyProduct"), body, callback);
    }

    /**
     * Posts to user/setIndustries.
     */
    @Override
    public void updateMineProfile(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/setIndustries"), body, callback);
    }

    /**
     * Posts to user/setShangShiAndScale.
     */
    @Override
    public void uploadMineAvatar(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/setShangShiAndScale"), body, callback);
    }

    /**
     * Builds the path by joining "user/" and key with no checks. Key "abc" gives user/abc, an
     * empty key gives user/, and a null key gives user/null through Java string concatenation, so
     * callers must pass a valid path segment.
     */
    @Override
    public void loadMineDataByKey(String key, HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/" + key), body, callback);
    }

    /**
     * Posts to user/addCompanyProduct.
     */
    @Override
    public void updateMineSettings(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/addCompanyProduct"), body, callback);
    }

    /**
     * Posts to user/removeCompanyProduct.
     */
    @Override
    public void submitMineFeedback(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/removeCompanyProduct"), body, callback);
    }

    /**
     * Posts to user/removeCompanyQualification.
     */
    @Override
    public void checkMineStatus(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/removeCompanyQualification"), body, callback);
    }

    /**
     * Posts to user/q/myCompanyMembers, the only path here with an extra segment, and reads the
     * reply as a BindMineEmploryer.
     */
    @Override
    public void bindEmployer(HashMap<String, String> body, JsonCallback<BaseEntryBean<BindMineEmploryer>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/q/myCompanyMembers"), body, callback);
    }

    /**
     * Posts to company/memberOpt.
     */
    @Override
    public void unbindEmployer(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/memberOpt"), body, callback);
    }

    /**
     * Posts to user/updateCompEmail.
     */
    @Override
    public void updateEmployerInfo(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/updateCompEmail"), body, callback);
    }

    /**
     * Posts to user/updateCompAddress.
     */
    @Override
    public void cancelClaim(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/updateCompAddress"), body, callback);
    }

    /**
     * Posts to user/updateCompTel.
     */
    @Override
    public void submitClaim(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/updateCompTel"), body, callback);
    }

    /**
     * Posts to user/updateCompDetail.
     */
    @Override
    public void updateClaim(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/updateCompDetail"), body, callback);
    }

    /**
     * Posts to user/updateCompPost.
     */
    @Override
    public void confirmClaim(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/updateCompPost"), body, callback);
    }

    /**
     * Posts to company/release.
     */
    @Override
    public void withdrawClaim(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/release"), body, callback);
    }

    /**
     * Posts to company/wdRenLing; the reply is a BaseListBean page of MyClaimInfo.
     */
    @Override
    public void loadMyClaims(HashMap<String, String> body, JsonCallback<BaseEntryBean<BaseListBean<MyClaimInfo>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/wdRenLing"), body, callback);
    }

    /**
     * Posts to supply-demand/search, outside the user/ and company/ paths, with the reply paged as
     * SupplyDemandInfo.
     */
    @Override
    public void loadSupplyDemands(HashMap<String, String> body, JsonCallback<BaseEntryBean<BaseListBean<SupplyDemandInfo>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("supply-demand/search"), body, callback);
    }
}
