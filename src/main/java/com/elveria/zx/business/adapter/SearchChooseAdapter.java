/*
 * Builds the company-search filter panel, one row per SearchChooseInfo group. Each row is titled
 * from the group's subType and holds a FlowLayout of checkable labels built from dictList. Labels
 * are inflated anew on every bind with the inflater created in the constructor. Tapping a label
 * flips its check both on screen and in the matching BiaoQianVo in mData. Checking a label clears
 * every label in the group with a different bqId. Because the model holds the choice, a later bind
 * restores it through setChecked(vo.isChecked).
 */
package com.elveria.zx.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.BiaoQianVo;
import com.elveria.zx.business.bean.SearchChooseInfo;
import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

public class SearchChooseAdapter extends BaseQuickAdapter<SearchChooseInfo, BaseViewHolder> {

    /**
     * Created once from the constructor's context and reused to inflate every label.
     */
    private LayoutInflater inflater;

    public SearchChooseAdapter(Context context, List<SearchChooseInfo> data) {
        super(R.layout.adapter_search_choose_item_item, data);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SearchChooseInfo searchChooseInfo) {
        bindChoose(viewHolder, searchChooseInfo);
    }

    protected void bindChoose(final BaseViewHolder holder, SearchChooseInfo searchChooseInfo) {

        final TextView tv_choose_name = holder.getView(R.id.tv_choose_name);
        String name = "";
        // subType is compared with the constant as the receiver, so a null or unmatched subType
        // leaves the title empty instead of throwing.
        if(CompanyFilterConstants.INDUSTRY_KEY.equals(searchChooseInfo.subType)) {
            name = "产业标签";
        }else if(CompanyFilterConstants.LISTING_KEY.equals(searchChooseInfo.subType)) {
            name = "上市情况";
        }else if(CompanyFilterConstants.SCALE_KEY.equals(searchChooseInfo.subType)) {
            name = "员工规模";
        }else if(CompanyFilterConstants.CAPITAL_KEY.equals(searchChooseInfo.subType)) {
            name = "注册资本(万元)";
        }else if(CompanyFilterConstants.REG_TIME.equals(searchChooseInfo.subType)) {
            name = "成立时间";
        }
        tv_choose_name.setText(name);

        FlowLayout flowLayout = (FlowLayout) holder.getView(R.id.flow_layout);

        List<BiaoQianVo> dictList = searchChooseInfo.dictList;
        // Labels are rebuilt on every bind, so children left from a recycled row are cleared
        // first, also for a group with no labels.
        flowLayout.removeAllViews();
        if(dictList != null) {
            if(dictList.size() > 0) {
                final int listSize = dictList.size();
                for (int j = 0; j < listSize; j++) {
                    final BiaoQianVo vo = dictList.get(j);
                    // The loop index is captured so the click handler can update the same dictList
                    // entry after the bind has finished.
                    final int b = j;

                    // The label is inflated with the FlowLayout as parent so it gets layout
                    // params, but it is not attached; addView below attaches it.
                    final LinearLayout cly = (LinearLayout) inflater.inflate(R.layout.view_search_choose_item_label, flowLayout, false);
                    final CheckedTextView tv_choose_label_name = (CheckedTextView) cly.findViewById(R.id.tv_choose_label_name);
                    tv_choose_label_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The position is read at click time, not bind time, so it points at
                            // the right group even if rows have shifted since binding.
                            int position = holder.getLayoutPosition();
                            CheckedTextView checkle = (CheckedTextView) v;
                            if(checkle.isChecked()) {
                                checkle.setChecked(false);
                                // The model flag is kept in step with the view so the choice
                                // survives scrolling and recycling.
                                mData.get(position).dictList.get(b).isChecked = false;
                            }else{
                                checkle.setChecked(true);
                                mData.get(position).dictList.get(b).isChecked = true;

                                // single choice: uncheck every other label in this group
                                FlowLayout fl =  (FlowLayout) checkle.getParent().getParent();
                                final int childCount = fl.getChildCount();
                                // Child i of the FlowLayout is dictList entry i, because labels
                                // were added in list order right after removeAllViews. This lets i
                                // index the model directly.
                                for(int i = 0; i < childCount; i++) {
                                    LinearLayout childModel =  (LinearLayout) fl.getChildAt(i);
                                    CheckedTextView tv_label = (CheckedTextView) childModel.findViewById(R.id.tv_choose_label_name);
                                    BiaoQianVo vo = (BiaoQianVo) tv_label.getTag();
                                    BiaoQianVo curVo = (BiaoQianVo) checkle.getTag();
                                    // Labels are told apart by the bqId of the tag set at bind
                                    // time. For example, checking the label with bqId 7 clears
                                    // those with 3 and 9 and leaves 7 checked.
                                    if(vo.bqId != curVo.bqId) {
                                        tv_label.setChecked(false);
                                        mData.get(position).dictList.get(i).isChecked = false;
                                    }
                                }

                            }
                        }
                    });
                    tv_choose_label_name.setText(vo.bqName);
                    tv_choose_label_name.setChecked(vo.isChecked);

                    // The click handler reads this tag from every label in the group, so each
                    // label must carry its own BiaoQianVo.
                    tv_choose_label_name.setTag(vo);
                    flowLayout.addView(cly);
                }
            }

        }


    }

}
