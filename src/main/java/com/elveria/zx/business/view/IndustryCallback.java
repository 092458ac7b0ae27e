/*
 * A single callback that receives a list of IndustryInfo records.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.db.IndustryInfo;

import java.util.List;

public interface IndustryCallback {
    void onIndustries(List<IndustryInfo> list);
}
