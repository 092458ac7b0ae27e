/*
 * Shows saved business cards in three layouts, chosen by each item's type (1, 2 or 3, registered
 * with addItemType). bindCard uses the same view ids for every type, so one method fills any of
 * the layouts. The delete and share buttons are registered for child clicks, and the photo is
 * loaded with Glide behind a grey logo placeholder.
 */
package com.elveria.zx.business.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.MineCardInfo;

import java.util.List;

public class MineCardAdapter extends BaseMultiItemQuickAdapter<MineCardInfo, BaseViewHolder> {

    public MineCardAdapter(List<MineCardInfo> data) {
        super(data);
        addItemType(1, R.layout.adapter_mine_card1);
        addItemType(2, R.layout.adapter_mine_card2);
        addItemType(3, R.layout.adapter_mine_card3);
    }

    @Override protected void convert(BaseViewHolder helper, MineCardInfo item) {
        bindCard(helper, item);
    }

    protected void bindCard(BaseViewHolder helper, MineCardInfo item) {
        helper.addOnClickListener(R.id.btn_card_delete);
        helper.addOnClickListener(R.id.btn_card_share);

        // Each text field is set on every bind, so a recycled card shows only the current item's
        // values.
        helper.setText(R.id.tv_card_companymame, item.company);
        helper.setText(R.id.tv_card_name, item.realname);
        helper.setText(R.id.tv_card_position, item.zhiwu);
        helper.setText(R.id.tv_card_phone, item.phone);
        helper.setText(R.id.tv_card_registernum, item.telephone);
        // A null or empty otherphone hides its field. Both branches set visibility, so a recycled
        // card never keeps the previous card's state.
        if (item.otherphone == null || item.otherphone.equals("")) {
            helper.setVisible(R.id.tv_card_othernum, false);
        } else {
            helper.setVisible(R.id.tv_card_othernum, true);
            helper.setText(R.id.tv_card_othernum, item.otherphone);
        }
        helper.setText(R.id.tv_card_address, item.address);

        ImageView imgView = (ImageView) helper.getConvertView().findViewById(R.id.img_card_photo);

        // centerCrop fills the image view, and the placeholder shows while the photo loads.
        com.bumptech.glide.Glide.with(mContext).load(item.photoUrl).centerCrop().placeholder(R.drawable.zx_logo_gray).into(imgView);
    }
}
