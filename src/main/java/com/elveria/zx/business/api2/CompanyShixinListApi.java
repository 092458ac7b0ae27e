/*
 * Contract for loading CompanyShixbzxr records as a plain List; CompanyShixinApi loads a single
 * record of the same type.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.CompanyShixbzxr;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public interface CompanyShixinListApi {
    void loadShixinList(HashMap<String, String> params,
                        JsonCallback<BaseEntryBean<List<CompanyShixbzxr>>> callback);
}
