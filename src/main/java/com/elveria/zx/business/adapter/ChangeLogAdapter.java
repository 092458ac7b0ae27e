/*
 * Binds ChangeLog records to adapter_changelog_item, showing the change time, scope and the before
 * and after values. The only switch is which record field fills the scope column.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.ChangeLog;

import java.util.List;

public class ChangeLogAdapter extends BaseQuickAdapter {

    /**
     * Fixed at construction: true fills the scope column from changeItem, while false, the default
     * that the one-argument constructor keeps, fills it from item.
     */
    private boolean useChangeItem = false;

    public ChangeLogAdapter(List data) {
        super(R.layout.adapter_changelog_item, data);
    }

    public ChangeLogAdapter(List<ChangeLog> data, boolean useChangeItem) {
        super(R.layout.adapter_changelog_item, data);
        this.useChangeItem = useChangeItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillChangeLog(helper, (ChangeLog) item);
    }

    protected void fillChangeLog(BaseViewHolder helper, ChangeLog changeLog) {

        helper.setText(R.id.tv_time, changeLog.changeTime);
        helper.setText(R.id.tv_scope, useChangeItem ? changeLog.changeItem : changeLog.item);
        helper.setText(R.id.tv_changelog_before, changeLog.changeBefore);
        helper.setText(R.id.tv_changelog_after, changeLog.changeAfter);

    }
}
