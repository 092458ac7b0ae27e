/*
 * Lists relation-search history entries with BaseQuickAdapter. bindHistory shows the two names and
 * a relative time, and hides the divider line on the last row.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.RelationHistoryInfo;
import com.elveria.zx.utils.TimeUtils;

import java.util.List;

public class RelationHistoryAdapter extends BaseQuickAdapter<RelationHistoryInfo, BaseViewHolder> {

    /**
     * The same list object that is passed to the superclass constructor, kept here to find the
     * last row.
     */
    private List<RelationHistoryInfo> histories;

    public RelationHistoryAdapter(List histories) {
        super(R.layout.adapter_relation_history_item, histories);
        this.histories = histories;
    }

    @Override
    protected void convert(BaseViewHolder helper, RelationHistoryInfo item) {
        bindHistory(helper, item);
    }

    protected void bindHistory(BaseViewHolder helper, RelationHistoryInfo item) {
        // Compares the holder's adapter position with the last index of histories. With three
        // entries, only the row at position 2 hides tv_line. The line is shown again in the else
        // branch, so a recycled last-row holder does not stay hidden.
        if (helper.getAdapterPosition() == histories.size() - 1) {
            helper.setVisible(R.id.tv_line, false);
        }
        else {
            helper.setVisible(R.id.tv_line, true);
        }
        // 名称1
        helper.setText(R.id.tv_history_name1, item.name1);
        // 名称2
        helper.setText(R.id.tv_history_name2, item.name2);
        // 时间
        helper.setText(R.id.tv_history_time, TimeUtils.toRelativeTime(item.time));
    }
}
