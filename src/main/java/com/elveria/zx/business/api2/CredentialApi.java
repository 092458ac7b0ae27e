/*
 * Contract for loading one CredentialDetail object, delivered wrapped in BaseEntryBean through the
 * callback; nothing is returned directly.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.CredentialDetail;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface CredentialApi {
    void loadCredentialDetail(HashMap<String, String> params,
                              JsonCallback<BaseEntryBean<CredentialDetail>> callback);
}
