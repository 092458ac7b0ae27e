/*
 * Loads the UnReadNum bean for the request described by the string map, wrapped in a
 * BaseEntryBean.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.UnReadNum;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface UnReadNumService {

    void loadUnReadNum(HashMap<String, String> map, JsonCallback<BaseEntryBean<UnReadNum>> jsonCallback);
}
