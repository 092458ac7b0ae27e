/*
 * Delivers a CompanyCheck list and, separately through onStatus, a boolean.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyCheck;

import java.util.List;

public interface CompanyCheckCallback {
    void onChecks(List<CompanyCheck> list);
    void onStatus(boolean status);
}
