/*
 * Renders the companies the user is bound to. Each row has a logo, name, bind date and a status
 * button whose text, colour and background follow the item's status code. convert hands off to
 * bindCompany, and taps on that button reach the adapter's child-click handling through
 * addOnClickListener. Each status branch sets the button's text, colour and background, since rows
 * are recycled between items.
 */
package com.elveria.zx.business.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.MineBindCompanyInfo;
import com.elveria.zx.utils.GlideUtils;

import java.util.List;

public class MineBindCompanyAdapter extends BaseQuickAdapter<MineBindCompanyInfo, BaseViewHolder> {

    public MineBindCompanyAdapter(List<MineBindCompanyInfo> data) {
        super(R.layout.item_minebind_company, data);
    }

    @Override protected void convert(BaseViewHolder helper, MineBindCompanyInfo item) {
        bindCompany(helper, item);
    }

    protected void bindCompany(BaseViewHolder helper, MineBindCompanyInfo item) {
        // Registers the button with BaseQuickAdapter so that taps reach the child click listener
        // set on the adapter, along with the row position.
        helper.addOnClickListener(R.id.tv_removebind);

        ImageView imgView = (ImageView) helper.getConvertView().findViewById(R.id.img_minebind_logo);

        if (item.photoUrl != null) {
            GlideUtils.loadImage(mContext, item.photoUrl, imgView);
        } else {
            // With no photoUrl, any Glide load still pending on this recycled view is cleared
            // first, so it cannot later replace the placeholder.
            Glide.clear(imgView);
            imgView.setImageResource(R.drawable.ic_placeholder);
        }

        helper.setText(R.id.tv_minebind_company, item.name);

        // Keeps only the first ten characters of date; a shorter or null value gives an empty
        // field instead of a substring exception.
        if (item.date != null && item.date.length() >= 10) {
            helper.setText(R.id.tv_minebind_time, item.date.substring(0, 10));
        } else {
            helper.setText(R.id.tv_minebind_time, "");
        }

        // Made visible first because the final branch may have hidden it for an earlier item on
        // this recycled view.
        helper.setVisible(R.id.tv_removebind, true);
        // Status "1" shows 解除绑定 (unbind) and "0" shows 待审核 (pending review). "-1", "-2" and "-3"
        // show grey refused or cancelled labels, and any other value hides the button.
        if (item.status.equals("1")) {
            helper.setText(R.id.tv_removebind, "解除绑定");
            helper.setTextColor(R.id.tv_removebind, Color.parseColor("#D74E3C"));
            helper.setBackgroundRes(R.id.tv_removebind, R.drawable.bg_label_shape);
        } else if (item.status.equals("0")) {
            helper.setText(R.id.tv_removebind, "待审核");
            helper.setTextColor(R.id.tv_removebind, Color.parseColor("#2d90e4"));
            helper.setBackgroundRes(R.id.tv_removebind, R.drawable.shape_border_blue);
        } else if (item.status.equals("-1")) {
            helper.setText(R.id.tv_removebind, "拒绝绑定");
            helper.setTextColor(R.id.tv_removebind, Color.parseColor("#d4d4d4"));
            helper.setBackgroundRes(R.id.tv_removebind, R.drawable.bg_layout_edittext);
        } else if (item.status.equals("-2")) {
            helper.setText(R.id.tv_removebind, "已取消绑定");
            helper.setTextColor(R.id.tv_removebind, Color.parseColor("#d4d4d4"));
            helper.setBackgroundRes(R.id.tv_removebind, R.drawable.bg_layout_edittext);
        } else if (item.status.equals("-3")) {
            helper.setText(R.id.tv_removebind, "认领人取消绑定");
            helper.setTextColor(R.id.tv_removebind, Color.parseColor("#d4d4d4"));
            helper.setBackgroundRes(R.id.tv_removebind, R.drawable.bg_layout_edittext);
        } else {
            helper.setVisible(R.id.tv_removebind, false);
        }
    }
}
