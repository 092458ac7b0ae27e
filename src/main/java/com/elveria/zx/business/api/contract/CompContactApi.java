/*
 * Contract for loading CompContact records: callers pass request parameters and get a
 * BaseEntryBean wrapping a plain List back through the callback.
 */
package com.elveria.zx.business.api.contract;

import com.elveria.zx.business.bean.CompContact;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public interface CompContactApi {
    void loadCompContacts(HashMap<String, String> params,
                          JsonCallback<BaseEntryBean<List<CompContact>>> callback);
}
