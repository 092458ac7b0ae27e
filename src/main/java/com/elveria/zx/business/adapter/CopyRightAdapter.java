package com.elveria.zx.business.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CopyRightInfo;

import java.util.List;

public class CopyRightAdapter extends BaseQuickAdapter<CopyRightInfo, BaseViewHolder> {
    public CopyRightAdapter(List<CopyRightInfo> list) {
        super(R.layout.adapter_search_copyright_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CopyRightInfo item) {
        bindCopyright(helper, item);
    }

    protected void bindCopyright(BaseViewHolder holder, CopyRightInfo item) {
        // type must not be null. If it matches neither string, no view is touched, so a recycled
        // row keeps whatever it showed last.
        if (item.type.equals("作品著作权")) {
            holder.setVisible(R.id.layout_one, true);
            holder.setVisible(R.id.layout_four, true);
            holder.setText(R.id.tv_copyright_type, "作品著作权");
            holder.setTextColor(R.id.tv_copyright_type, Color.parseColor("#53cd9a"));
            holder.setBackgroundRes(R.id.tv_copyright_type, R.drawable.shape_border_53cd9a);
            holder.setText(R.id.tv_title_two, "登记号：");
            // The slots take their meaning from these labels. For this type, slot three shows
            // dengjiriqi; in the other branch, slot three shows dengjihao.
            holder.setText(R.id.tv_title_three, "登记日期：");
            holder.setText(R.id.tv_title_five, "首次发表日期：");
            holder.setText(R.id.tv_copy_one, item.leibie != null ? item.leibie : "");
            holder.setText(R.id.tv_copy_two, item.dengjihao != null ? item.dengjihao : "");
            holder.setText(R.id.tv_copy_three, item.dengjiriqi != null ? item.dengjiriqi : "");
            holder.setText(R.id.tv_copy_four, item.wanchengriqi != null ? item.wanchengriqi : "");
            holder.setText(R.id.tv_copy_five, item.faburiqi != null ? item.faburiqi : "");
        } else if (item.type.equals("软件著作权")) {
            // Layouts one and four are hidden, so tv_copy_one and tv_copy_four are not written in
            // this branch.
            holder.setVisible(R.id.layout_one, false);
            holder.setVisible(R.id.layout_four, false);
            holder.setText(R.id.tv_copyright_type, "软件著作权");
            holder.setTextColor(R.id.tv_copyright_type, Color.parseColor("#fb404a"));
            holder.setBackgroundRes(R.id.tv_copyright_type, R.drawable.shape_border_d74e3c);
            holder.setText(R.id.tv_title_two, "软件简称：");
            holder.setText(R.id.tv_title_three, "登记号：");
            holder.setText(R.id.tv_title_five, "登记批准日期：");
            holder.setText(R.id.tv_copy_two, item.jiancheng != null ? item.jiancheng : "");
            holder.setText(R.id.tv_copy_three, item.dengjihao != null ? item.dengjihao : "");
            holder.setText(R.id.tv_copy_five, item.dengjiriqi != null ? item.dengjiriqi : "");
        }

    }
}
