/*
 * Receives attention lists and attention groups as separate lists, a count as a plain int, and
 * errors as a string.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.AttentionGroupsInfo;
import com.elveria.zx.business.bean.AttentionListInfo;

import java.util.List;

public interface AttentionCallback {
    void onAttentionListLoaded(List<AttentionListInfo> attentions);

    void onAttentionGroupsLoaded(List<AttentionGroupsInfo> groups);

    void onAttentionCount(int count);

    void onAttentionError(String error);

}
