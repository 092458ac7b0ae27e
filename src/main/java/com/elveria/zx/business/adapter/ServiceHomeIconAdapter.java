/*
 * Binds ServiceIconInfo entries to layout_service_home_icon_item, showing the name, icon and add
 * count. The list given to the constructor is also held in services, so fillServiceHomeIcon can
 * compare its size with the holder's adapter position and hide the count on the final entry.
 */
package com.elveria.zx.business.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.ServiceIconInfo;

import java.util.List;

public class ServiceHomeIconAdapter extends BaseQuickAdapter {

    private List<ServiceIconInfo> services;

    public ServiceHomeIconAdapter(List data) {
        super(R.layout.layout_service_home_icon_item, data);
        services = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillServiceHomeIcon(helper, (ServiceIconInfo) item);
    }

    protected void fillServiceHomeIcon(BaseViewHolder helper, ServiceIconInfo serviceHomeIcon) {
        helper.setText(R.id.tv_service_name, serviceHomeIcon.getName());
        helper.setText(R.id.tv_service_num, "" + serviceHomeIcon.getAddNum());

        // A count of 0 is still set as the text "0" but drawn in the ARGB color #00000000, whose
        // alpha is zero, so it is invisible while keeping its space.
        if (serviceHomeIcon.getAddNum() == 0) {
            helper.setTextColor(R.id.tv_service_num, Color.parseColor("#00000000"));
        } else {
            helper.setTextColor(R.id.tv_service_num, Color.parseColor("#666666"));
        }

        ImageView img = (ImageView) helper.getConvertView().findViewById(R.id.img_service_icon);
        // The icon value is boxed as an Integer, so Glide loads it as a drawable resource id,
        // center-cropped into the view.
        Glide.with(mContext).load(Integer.valueOf(serviceHomeIcon.getImageicon())).centerCrop().into(img);

        // the last item hides its count
        if (services.size() == helper.getAdapterPosition() + 1) {
            helper.setVisible(R.id.tv_service_num, false);
        } else {
            helper.setVisible(R.id.tv_service_num, true);
        }
    }
}
