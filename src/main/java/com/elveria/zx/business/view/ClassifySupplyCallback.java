/*
 * Delivers ClassifySupplyInfo items as a list, and has a separate onCleared call that takes no
 * arguments.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.ClassifySupplyInfo;

import java.util.List;

public interface ClassifySupplyCallback {
    void onClassifications(List<ClassifySupplyInfo> data);
    void onCleared();
}
