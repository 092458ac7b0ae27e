/*
 * Receives an Integer total count, which may be null, and the loaded list of CredentialDetailInfo
 * entries.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CredentialDetailInfo;

import java.util.List;

public interface CredentialCallback {
    void onCountLoaded(Integer totals);

    void onCredentialsLoaded(List<CredentialDetailInfo> list);
}
