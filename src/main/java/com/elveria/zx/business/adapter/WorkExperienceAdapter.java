/*
 * Lists work-experience entries with BaseQuickAdapter and fills each row in bindWorkExp. It also
 * attaches row-level click and long-click handlers. Each handler reports the row's position and
 * view type to its own callback, set through setClickListener or setLongClickListener.
 */
package com.elveria.zx.business.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.workExps;
import com.elveria.zx.business.view.IntPairCallback;
import com.elveria.zx.business.view.IntPairCallbackTwo;

import java.util.List;

public class WorkExperienceAdapter extends BaseQuickAdapter<workExps, BaseViewHolder> {

    private IntPairCallbackTwo clickListener;
    private IntPairCallback longClickListener;

    public WorkExperienceAdapter(List list) {
        super(R.layout.item_person_workexp,list);
    }

    public void setClickListener(IntPairCallbackTwo clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(IntPairCallback longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, workExps item) {
        bindWorkExp(helper, item);
    }

    /**
     * startDate and endDate are each cut to their first ten characters. Both must be non-null and
     * at least ten characters long, or substring throws.
     */
    protected void bindWorkExp(BaseViewHolder helper, workExps item) {
        helper.setText(R.id.tv_item_company, item.companyName)
                .setText(R.id.tv_item_position, item.position)
                .setText(R.id.tv_item_duty, item.job)
                .setText(R.id.tv_item_starttime, item.startDate.substring(0, 10))
                .setText(R.id.tv_item_endtime, item.endDate.substring(0, 10));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // super must run first. It performs BaseQuickAdapter's own binding, which ends in convert,
        // before the row listeners are set.
        super.onBindViewHolder(holder, position);
        // New listeners are created on every bind and capture the position passed in, so callbacks
        // report the position from the row's latest bind. Returning true consumes the long press,
        // so no plain click follows it.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longClickListener.onIntPairValue(position, holder.getItemViewType());
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onIntPairValueChanged(position, holder.getItemViewType());
            }
        });
    }
}
