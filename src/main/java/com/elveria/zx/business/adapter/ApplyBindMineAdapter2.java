/*
 * Binds each bind request in the user's list to a row of item_view_applybindmine. The library
 * calls convert for each item it shows, and convert hands off to bindApplyBind. That method fills
 * the photo, name, phone and time, then reads status to choose which buttons or result labels are
 * visible and how the time is captioned. Taps on the agree, refuse and right_view children go to
 * the child-click listener the owner sets on the adapter.
 */
package com.elveria.zx.business.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.ApplyBindMineInfo;
import com.elveria.zx.utils.GlideUtils;

import java.util.List;

public class ApplyBindMineAdapter2 extends BaseQuickAdapter<ApplyBindMineInfo, BaseViewHolder> {


    /**
     * The given list becomes the base adapter's data, and every row uses the same fixed layout.
     */
    public ApplyBindMineAdapter2(List<ApplyBindMineInfo> data) {
        super(R.layout.item_view_applybindmine, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ApplyBindMineInfo applyBindMineInfo) {
        bindApplyBind(viewHolder, applyBindMineInfo);
    }

    protected void bindApplyBind(BaseViewHolder viewHolder, ApplyBindMineInfo applyBindMineInfo) {

        // These are registered on every bind, so one row can pass agree, refuse and right_view
        // taps to the owner whatever status it shows.
        viewHolder.addOnClickListener(R.id.btn_applybind_agree);
        viewHolder.addOnClickListener(R.id.btn_applybind_refuse);
        viewHolder.addOnClickListener(R.id.right_view);


        ImageView img_applybind_photo = (ImageView) viewHolder.getConvertView().findViewById(R.id.img_applybind_photo);
        // When photoUrl is null, any pending Glide request on the view is cleared before the
        // placeholder is set, so a recycled row cannot later receive the previous item's image
        // over the placeholder.
        if(applyBindMineInfo.photoUrl != null) {
            GlideUtils.loadImage(mContext, applyBindMineInfo.photoUrl, img_applybind_photo);
        } else {
            Glide.clear(img_applybind_photo);
            img_applybind_photo.setImageResource(R.drawable.ic_placeholder);
        }

        viewHolder.setText(R.id.tv_applybind_realname, applyBindMineInfo.realName);

        viewHolder.setText(R.id.tv_applybind_phone, applyBindMineInfo.phone);
        // A null time is written as an empty string so a reused row does not keep the earlier
        // item's time.
        if(applyBindMineInfo.updateTime != null) {
            viewHolder.setText(R.id.tv_bind_time, applyBindMineInfo.updateTime);
        } else {
            viewHolder.setText(R.id.tv_bind_time, "");
        }

        // status must be non-null, since equals is called on it. "0" shows both action buttons and
        // the apply-time caption, "1" shows the agreed label and the bind-time caption, and "-1"
        // shows the refused label and the refusal-time caption. Any other value changes none of
        // these views, so the row keeps whatever a previous item left.
        if(applyBindMineInfo.status.equals("0")) {
            viewHolder.setVisible(R.id.btn_applybind_agree,true);
            viewHolder.setVisible(R.id.btn_applybind_refuse,true);
            viewHolder.setVisible(R.id.tv_applybind_agreed,false);
            viewHolder.setVisible(R.id.tv_applybind_refused,false);
            viewHolder.setText(R.id.tv_bind_style, "申请时间：");
        }else if(applyBindMineInfo.status.equals("1")) {
            viewHolder.setVisible(R.id.btn_applybind_agree,false);
            viewHolder.setVisible(R.id.btn_applybind_refuse,false);
            viewHolder.setVisible(R.id.tv_applybind_agreed,true);
            viewHolder.setVisible(R.id.tv_applybind_refused,false);
            viewHolder.setText(R.id.tv_bind_style, "绑定时间：");
        }else if(applyBindMineInfo.status.equals("-1")){
            viewHolder.setVisible(R.id.btn_applybind_agree,false);
            viewHolder.setVisible(R.id.btn_applybind_refuse,false);
            viewHolder.setVisible(R.id.tv_applybind_agreed,false);
            viewHolder.setVisible(R.id.tv_applybind_refused,true);
            viewHolder.setText(R.id.tv_bind_style, "拒绝时间：");
        }
    }
}
