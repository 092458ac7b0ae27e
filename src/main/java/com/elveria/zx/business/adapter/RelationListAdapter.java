/*
 * Renders related-company rows, each with two toggle buttons, a logo, a name and extra line, a
 * claim marker, a company-status badge and a listing badge. bindRelation reads type1 and type2 to
 * show each button in its "+添加" (add) or "-取消" (cancel) form. Taps on both buttons go to the
 * adapter's child-click listener, so the owning screen decides what a tap does.
 */
package com.elveria.zx.business.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.RelationInfo;
import com.elveria.zx.utils.GlideUtils;

import java.util.List;

public class RelationListAdapter extends BaseQuickAdapter<RelationInfo, BaseViewHolder> {


    public RelationListAdapter(List<RelationInfo> data) {
        super(R.layout.adapter_relation_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, RelationInfo relationInfo) {
        bindRelation(viewHolder, relationInfo);
    }

    protected void bindRelation(BaseViewHolder viewHolder, RelationInfo relationInfo) {

        // Both buttons are registered on every bind. The listener receives the position and view
        // id, which tell the two buttons apart.
        viewHolder.addOnClickListener(R.id.btn_relation_add1);
        viewHolder.addOnClickListener(R.id.btn_relation_add2);

        // type1 must be non-null. "0" shows the add style and "1" the cancel style; any other
        // value leaves the button as the recycled row had it. type2 below follows the same rule
        // for the second button.
        if(relationInfo.type1.equals("0")) {

            viewHolder.setText(R.id.btn_relation_add1, "+添加");
            viewHolder.setTextColor(R.id.btn_relation_add1, Color.parseColor("#ffffff"));
            viewHolder.setBackgroundRes(R.id.btn_relation_add1, R.drawable.bg_layout_refuse_bind);

        }else if(relationInfo.type1.equals("1")) {

            viewHolder.setText(R.id.btn_relation_add1, "-取消");
            viewHolder.setTextColor(R.id.btn_relation_add1, Color.parseColor("#2d90e4"));
            viewHolder.setBackgroundRes(R.id.btn_relation_add1, R.drawable.shape_border_blue);

        }

        if(relationInfo.type2.equals("0")) {

            viewHolder.setText(R.id.btn_relation_add2, "+添加");
            viewHolder.setTextColor(R.id.btn_relation_add2, Color.parseColor("#ffffff"));
            viewHolder.setBackgroundRes(R.id.btn_relation_add2, R.drawable.bg_layout_refuse_bind);

        }else if (relationInfo.type2.equals("1")) {

            viewHolder.setText(R.id.btn_relation_add2, "-取消");
            viewHolder.setTextColor(R.id.btn_relation_add2, Color.parseColor("#2d90e4"));
            viewHolder.setBackgroundRes(R.id.btn_relation_add2, R.drawable.shape_border_blue);

        }

        viewHolder.setText(R.id.tv_relation_name1, relationInfo.compName);
        viewHolder.setText(R.id.tv_relation_name2, relationInfo.extra);

        ImageView img_logo = (ImageView) viewHolder.getConvertView().findViewById(R.id.img_logo);
        // String.valueOf turns a null logoUrl into the string "null", and that string is what the
        // loader receives.
        GlideUtils.loadImage(mContext, String.valueOf(relationInfo.logoUrl) , img_logo);

        // The claim marker shows only when isClaim is exactly 1.
        viewHolder.setVisible(R.id.iv_renling, relationInfo.isClaim == 1);

        if(relationInfo.compStatus == null) {
            viewHolder.setVisible(R.id.tv_statue,false);
        } else {
            viewHolder.setVisible(R.id.tv_statue,true);
            viewHolder.setText(R.id.tv_statue, relationInfo.compStatus);

            // Status text containing 吊销 (revoked) or 注销 (deregistered) gets the muted
            // bg_layout_edittext style. Any other status, such as "存续", gets the
            // shape_border_d74e3c style.
            if(relationInfo.compStatus.contains("吊销") || relationInfo.compStatus.contains("注销")) {

                viewHolder.setTextColor(R.id.tv_statue, Color.parseColor("#666666"));
                viewHolder.setBackgroundRes(R.id.tv_statue, R.drawable.bg_layout_edittext);

            }else{
                viewHolder.setTextColor(R.id.tv_statue, Color.parseColor("#fd404a"));
                viewHolder.setBackgroundRes(R.id.tv_statue, R.drawable.shape_border_d74e3c);
            }
        }

        // A shangshiCount of zero hides the badge whatever xinsanbanCount holds. Otherwise a
        // xinsanbanCount of zero shows "上市" (listed), and any other value shows "新三板". For
        // example, counts 1 and 0 give "上市", while counts 0 and 2 hide the badge.
        if(relationInfo.shangshiCount == 0) {
            viewHolder.setVisible(R.id.tv_listed,false);
        } else{
            viewHolder.setVisible(R.id.tv_listed,true);
            if(relationInfo.xinsanbanCount == 0) {
                viewHolder.setText(R.id.tv_listed, "上市");
                viewHolder.setTextColor(R.id.tv_listed, Color.parseColor("#f39800"));
                viewHolder.setBackgroundRes(R.id.tv_listed, R.drawable.shape_border_yellow);
            } else{
                viewHolder.setText(R.id.tv_listed, "新三板");
                viewHolder.setTextColor(R.id.tv_listed, Color.parseColor("#2d90e4"));
                viewHolder.setBackgroundRes(R.id.tv_listed, R.drawable.shape_border_blue);
            }
        }


    }
}
