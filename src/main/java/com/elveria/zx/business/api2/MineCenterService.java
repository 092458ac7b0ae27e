/*
 * Gathers the user's own-center calls: profile, settings, feedback, employer binding, company info
 * and claims. Every method takes request fields as a String-to-String map and reports through a
 * JsonCallback. Most answer with a raw HashMap, while company info, employer binding and the two
 * list loaders use typed beans.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.BindMineEmploryer;
import com.elveria.zx.business.bean.MineCompanyInfo;
import com.elveria.zx.business.bean.MyClaimInfo;
import com.elveria.zx.business.bean.SupplyDemandInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface MineCenterService {

    /**
     * loadMineData and loadMineDataByKey share a payload type, and the keyed variant adds a
     * separate String key beside the map.
     */
    void loadMineData(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void loadMineDataByKey(String key, HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    /**
     * This is one of the few typed results here: a MineCompanyInfo rather than a HashMap.
     */
    void loadMineCompanyInfo(HashMap<String, String> map, JsonCallback<BaseEntryBean<MineCompanyInfo>> jsonCallback);

    void submitCompanyInfo(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void updateMineProfile(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void uploadMineAvatar(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void updateMineSettings(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void submitMineFeedback(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void checkMineStatus(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    /**
     * bindEmployer returns a typed BindMineEmploryer, but unbindEmployer and updateEmployerInfo
     * return raw HashMaps, so their handlers cannot share one callback type.
     */
    void bindEmployer(HashMap<String, String> map, JsonCallback<BaseEntryBean<BindMineEmploryer>> jsonCallback);

    void unbindEmployer(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void updateEmployerInfo(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    /**
     * The five claim actions that follow share one signature and a raw HashMap result, so the
     * compiler will not catch a call to the wrong one.
     */
    void cancelClaim(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void submitClaim(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void updateClaim(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void confirmClaim(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void withdrawClaim(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    /**
     * Both list loaders wrap their items in BaseListBean, unlike the HashMap answers above.
     */
    void loadMyClaims(HashMap<String, String> map, JsonCallback<BaseEntryBean<BaseListBean<MyClaimInfo>>> jsonCallback);

    void loadSupplyDemands(HashMap<String, String> map, JsonCallback<BaseEntryBean<BaseListBean<SupplyDemandInfo>>> jsonCallback);
}
