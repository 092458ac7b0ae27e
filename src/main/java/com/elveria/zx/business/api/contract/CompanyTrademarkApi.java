/*
 * Contract pairing a BaseListBean of CompanyTrademark items with a detail call; both calls deliver
 * results through callbacks, and both use the same CompanyTrademark bean.
 */
package com.elveria.zx.business.api.contract;

import com.elveria.zx.business.bean.CompanyTrademark;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface CompanyTrademarkApi {
    void loadTrademarks(HashMap<String, String> params,
                        JsonCallback<BaseEntryBean<BaseListBean<CompanyTrademark>>> callback);

    /**
     * A single CompanyTrademark comes back here, the same type as each list item.
     */
    void loadTrademarkDetail(HashMap<String, String> params,
                        JsonCallback<BaseEntryBean<CompanyTrademark>> callback);
}
