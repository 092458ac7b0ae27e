/*
 * Binds each AttentionMyListInfo to an item_attention_mylist row through BaseQuickAdapter. convert
 * delegates to bindAttention, which loads the avatar with GlideUtils, sets the user name and date,
 * and shows the organisation status only when it is present.
 */
package com.elveria.zx.business.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.AttentionMyListInfo;
import com.elveria.zx.utils.GlideUtils;

import java.util.List;

public class AttentionMyListAdapter extends BaseQuickAdapter<AttentionMyListInfo, BaseViewHolder> {

    public AttentionMyListAdapter(List<AttentionMyListInfo> data) {
        super(R.layout.item_attention_mylist, data);
    }

    @Override protected void convert(BaseViewHolder helper, AttentionMyListInfo item) {
        bindAttention(helper, item);
    }

    protected void bindAttention(BaseViewHolder helper, AttentionMyListInfo item) {
        ImageView imgView = (ImageView) helper.getConvertView().findViewById(R.id.img_attentionmy_photo);

        // Appending an empty string turns a null avatar into the text null rather than passing
        // null to the loader.
        GlideUtils.loadImage(mContext, item.avatar + "", imgView);

        helper.setText(R.id.tv_attentionmy_legalname, item.userName);
        helper.setText(R.id.tv_attentionmy_registertime, item.date);

        // Both branches set visibility, so a recycled row never keeps the previous item's status
        // view state.
        if (item.orgStatus != null) {
            helper.setText(R.id.tv_attentionmy_companystatus, item.orgStatus);
            helper.setVisible(R.id.tv_attentionmy_companystatus, true);
        } else {
            helper.setVisible(R.id.tv_attentionmy_companystatus, false);
        }
    }
}
