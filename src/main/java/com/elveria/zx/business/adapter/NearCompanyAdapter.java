/*
 * Renders nearby-company search results: a logo, name, address, distance, a claim badge, a company
 * status tag and a listing tag. Because BaseQuickAdapter recycles rows, bindNearCompany sets the
 * visibility and styling of each optional view on every branch. This stops a recycled row from
 * keeping the previous item's look.
 */
package com.elveria.zx.business.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.SearchResult;
import com.elveria.zx.utils.GlideUtils;
import com.elveria.zx.utils.StringUtils;

import java.util.List;

public class NearCompanyAdapter extends BaseQuickAdapter<SearchResult, BaseViewHolder> {

    public NearCompanyAdapter(List list) {
        super(R.layout.adapter_nearlycompany_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResult item) {
        bindNearCompany(helper, item);
    }

    protected void bindNearCompany(BaseViewHolder helper, SearchResult item) {
        ImageView logoView = (ImageView) helper.getConvertView().findViewById(R.id.img_nearcompany_logo);
        // The item's logo URL and the row's ImageView are passed to GlideUtils.loadImage together
        // with the adapter's context.
        GlideUtils.loadImage(mContext, item.logoUrl, logoView);
        helper.setText(R.id.tv_nearlycompany_name, item.compName);
        helper.setText(R.id.tv_nearlycompany_address, item.address);
        // The distance goes through StringUtils.formatDistance, and "km" is appended to the
        // result.
        helper.setText(R.id.tv_nearlycompany_juli, StringUtils.formatDistance(item.distance) + "km");
        // The claim badge shows only when isClaim is exactly 1.
        helper.setVisible(R.id.img_nearlycompany_renling, item.isClaim == 1);
        // A null status hides the tag. Any non-null status shows its text, styled by whether it
        // contains "吊销".
        if (item.compStatus == null) {
            helper.setVisible(R.id.tv_company_status, false);
        }
        else {
            helper.setVisible(R.id.tv_company_status, true);
            helper.setText(R.id.tv_company_status, item.compStatus);
            // A status containing "吊销" gets grey text on the edit-text background. Every other
            // status gets the #fd404a colour with its matching border.
            if (item.compStatus.contains("吊销")) {
                helper.setTextColor(R.id.tv_company_status, Color.parseColor("#666666"));
                helper.setBackgroundRes(R.id.tv_company_status, R.drawable.bg_layout_edittext);
            }
            else {
                helper.setTextColor(R.id.tv_company_status, Color.parseColor("#fd404a"));
                helper.setBackgroundRes(R.id.tv_company_status, R.drawable.shape_border_d74e3c);
            }
        }
        // A shangshiCount of 0 hides the listing tag. Otherwise xinsanbanCount chooses the style:
        // 0 gives the yellow border and any other value the blue one.
        if (item.shangshiCount == 0) {
            helper.setVisible(R.id.tv_company_shangshi, false);
        }
        else {
            // 复用的条目可能已被隐藏
            helper.setVisible(R.id.tv_company_shangshi, true);
            if (item.xinsanbanCount == 0) {
                helper.setTextColor(R.id.tv_company_shangshi, Color.parseColor("#f39800"));
                helper.setBackgroundRes(R.id.tv_company_shangshi, R.drawable.shape_border_yellow);
            }
            else {
                helper.setTextColor(R.id.tv_company_shangshi, Color.parseColor("#2d90e4"));
                helper.setBackgroundRes(R.id.tv_company_shangshi, R.drawable.shape_border_blue);
            }
        }
    }
}
