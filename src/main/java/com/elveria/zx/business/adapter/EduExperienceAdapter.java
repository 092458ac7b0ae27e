/*
 * Lists education entries with BaseQuickAdapter and fills each row in bindEduExp. It also attaches
 * row-level click and long-click handlers. Each handler reports the row's position and view type
 * to its own callback, set through setClickListener or setLongClickListener.
 */
package com.elveria.zx.business.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.eduExps;
import com.elveria.zx.business.view.IntPairCallback;
import com.elveria.zx.business.view.IntPairCallbackTwo;

import java.util.List;

public class EduExperienceAdapter extends BaseQuickAdapter<eduExps, BaseViewHolder> {

    private IntPairCallbackTwo clickListener;
    private IntPairCallback longClickListener;

    public EduExperienceAdapter(List list) {
        super(R.layout.item_person_edu,list);
    }

    public void setClickListener(IntPairCallbackTwo clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(IntPairCallback longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, eduExps item) {
        bindEduExp(helper, item);
    }

    /**
     * startDate and endDate are each cut to their first ten characters. Both must be non-null and
     * at least ten characters long, or substring throws.
     */
    protected void bindEduExp(BaseViewHolder helper, eduExps item) {
        helper.setText(R.id.tv_item_university, item.schoolName)
                .setText(R.id.tv_item_degree, item.edu)
                .setText(R.id.tv_item_level, item.level)
                .setText(R.id.tv_item_major, item.profession)
                .setText(R.id.tv_item_starttime, item.startDate.substring(0, 10))
                .setText(R.id.tv_item_endtime, item.endDate.substring(0, 10));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // super must run first. It performs BaseQuickAdapter's own binding, which ends in convert,
        // before the row listeners are set.
        super.onBindViewHolder(holder, position);
        // New listeners are created on every bind and capture the position passed in, so a
        // callback reports the position from the row's latest bind. Returning true consumes the
        // long press, so no plain click fires after it.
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
