/*
 * Binds AttentionListInfo rows into item_attention_child through BaseQuickAdapter, which calls
 * convert for each bound row. convert casts the untyped item and hands it to fillAttentionList,
 * which registers child clicks, toggles the claim badge, loads the logo and fills the text fields.
 * The status text decides the badge style: text containing 吊销 or 注销 is greyed, and anything else
 * gets the red border.
 */
package com.elveria.zx.business.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.AttentionListInfo;
import com.elveria.zx.utils.GlideUtils;
import com.elveria.zx.utils.StringUtils;

import java.util.List;

public class AttentionListAdapter extends BaseQuickAdapter {

    public AttentionListAdapter(List data) {
        super(R.layout.item_attention_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillAttentionList(helper, (AttentionListInfo) item);
    }

    /**
     * Registers the content area and the change and delete buttons so the base adapter forwards
     * their taps to its child-click listener, where the owner tells them apart by view id.
     */
    protected void fillAttentionList(BaseViewHolder helper, AttentionListInfo attentionlist) {
        helper.addOnClickListener(R.id.content_view);
        helper.addOnClickListener(R.id.tv_change);
        helper.addOnClickListener(R.id.tv_delete);

        // A null isClaim is treated like 0, so only a non-zero value shows the claim badge. Both
        // branches set visibility because a recycled holder may still carry the previous row's
        // state.
        if (attentionlist.isClaim == null || attentionlist.isClaim == 0) {
            helper.setVisible(R.id.img_attention_renling, false);
        } else {
            helper.setVisible(R.id.img_attention_renling, true);
        }
        ImageView logo = (ImageView) helper.getConvertView().findViewById(R.id.img_attention_companylogo);
        GlideUtils.loadImage(mContext, String.valueOf(attentionlist.logo), logo);

        helper.setText(R.id.tv_attention_company, attentionlist.gs_name);
        helper.setText(R.id.tv_attention_registertime, attentionlist.bq_chenglishijian);
        helper.setText(R.id.tv_attention_legalname, StringUtils.safeText(attentionlist.jingyingzhe));
        // The capital is joined with "" before safeText and then gets the 万 unit, so a value of
        // 500 shows as "500万".
        helper.setText(R.id.tv_attention_registermoney, StringUtils.safeText(attentionlist.bq_zhuceziben + "") + "万");
        helper.setText(R.id.tv_attention_statue, attentionlist.status);
        // The red border style is the default. Only status text containing 吊销 or 注销 switches to
        // grey text on the edit-text background.
        if (!attentionlist.status.contains("吊销") && !attentionlist.status.contains("注销")) {
            helper.setTextColor(R.id.tv_attention_statue, Color.parseColor("#fd404a"));
            helper.setBackgroundRes(R.id.tv_attention_statue, R.drawable.shape_border_d74e3c);
        } else {
            helper.setTextColor(R.id.tv_attention_statue, Color.parseColor("#666666"));
            helper.setBackgroundRes(R.id.tv_attention_statue, R.drawable.bg_layout_edittext);
        }
    }
}
