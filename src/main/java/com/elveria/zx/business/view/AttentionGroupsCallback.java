/*
 * Receives a loaded list of AttentionGroupsInfo entries and a reset call that takes no arguments.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.AttentionGroupsInfo;

import java.util.List;

public interface AttentionGroupsCallback {
    void onAttentionGroupsLoaded(List<AttentionGroupsInfo> groups);

    void onReset();
}
