/*
 * Declares lookups for user data and reference data, each delivering its result through a
 * JsonCallback.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.BaseChooseDataInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.db.Basedate;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

/**
 * 描述 用户信息、数据信息 返回
 */
public interface UserDataService {


    /**
     * The dictionary, region and industry calls return raw HashMap payloads, so callers read them
     * by key and cast; the remaining three calls return typed beans.
     */
    void getDataDictionary(HashMap<String, String> params,
                           JsonCallback<BaseEntryBean<HashMap>> callback);

    void getRegionData(HashMap<String, String> params,
                       JsonCallback<BaseEntryBean<HashMap>> callback);

    void getIndustryData(HashMap<String, String> params,
                         JsonCallback<BaseEntryBean<HashMap>> callback);

    /**
     * getUserInfo and getBaseDate yield UserInfo and Basedate from the bean.db package, while
     * getChooseData yields BaseChooseDataInfo.
     */
    void getUserInfo(HashMap<String, String> params,
                     JsonCallback<BaseEntryBean<UserInfo>> callback);

    void getBaseDate(HashMap<String, String> params,
                     JsonCallback<BaseEntryBean<Basedate>> callback);

    void getChooseData(HashMap<String, String> params,
                       JsonCallback<BaseEntryBean<BaseChooseDataInfo>> callback);

}
