/*
 * Binds ServiceIconInfo entries to layout_serviceicon_item on top of BaseItemDraggableAdapter,
 * which adds item dragging to the list. Each row shows the name and icon, and getEdittype picks
 * which of three badge overlays, add, added or delete, is visible.
 */
package com.elveria.zx.business.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.ServiceIconInfo;

import java.util.List;

public class ServiceIconEditAdapter extends BaseItemDraggableAdapter {

    public ServiceIconEditAdapter(List data) {
        super(R.layout.layout_serviceicon_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillServiceIconEdit(helper, (ServiceIconInfo) item);
    }

    protected void fillServiceIconEdit(BaseViewHolder helper, ServiceIconInfo serviceIconInfo) {
        helper.setText(R.id.tv_service_name, serviceIconInfo.getName());

        ImageView img = (ImageView) helper.getConvertView().findViewById(R.id.img_service_icon);
        // The icon value is boxed as an Integer, so Glide treats it as a drawable resource id and
        // center-crops it into the view.
        Glide.with(mContext).load(Integer.valueOf(serviceIconInfo.getImageicon())).centerCrop().into(img);

        // The four checks are separate ifs and at most one matches a value: 0 hides all badges, 1
        // shows add, 2 shows added and 3 shows delete. Any other value touches no badge, so a
        // recycled holder keeps the previous row's badges.
        if (serviceIconInfo.getEdittype() == 0) {
            helper.setVisible(R.id.img_service_add, false);
            helper.setVisible(R.id.img_service_added, false);
            helper.setVisible(R.id.img_service_delete, false);
        }
        if (serviceIconInfo.getEdittype() == 1) {
            helper.setVisible(R.id.img_service_add, true);
            helper.setVisible(R.id.img_service_added, false);
            helper.setVisible(R.id.img_service_delete, false);
        }
        if (serviceIconInfo.getEdittype() == 2) {
            helper.setVisible(R.id.img_service_add, false);
            helper.setVisible(R.id.img_service_added, true);
            helper.setVisible(R.id.img_service_delete, false);
        }
        if (serviceIconInfo.getEdittype() == 3) {
            helper.setVisible(R.id.img_service_add, false);
            helper.setVisible(R.id.img_service_added, false);
            helper.setVisible(R.id.img_service_delete, true);
        }
    }
}
