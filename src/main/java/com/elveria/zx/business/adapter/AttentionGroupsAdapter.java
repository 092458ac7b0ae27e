/*
 * Lists attention groups in a checkable row showing the group name. A row is checked only when
 * default_gro equals 1.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.AttentionGroupsInfo;

import java.util.List;

public class AttentionGroupsAdapter extends BaseQuickAdapter<AttentionGroupsInfo, BaseViewHolder> {
    public AttentionGroupsAdapter(List<AttentionGroupsInfo> list) {
        super(R.layout.dialog_concern_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionGroupsInfo item) {
        bindGroup(helper, item);
    }

    protected void bindGroup(BaseViewHolder holder, AttentionGroupsInfo item) {
        holder.setText(R.id.ctv_group_item, item.groupname);
        // Any value other than 1 unchecks the row, which also resets the checked state of a
        // recycled row.
        holder.setChecked(R.id.ctv_group_item, item.default_gro == 1);
    }
}
