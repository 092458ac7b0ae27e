/*
 * Binds area labels as selectable chips, styling each one by its isSelected flag.
 */
package com.elveria.zx.business.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.SupplyAddressInfo;

import java.util.List;

public class SupplyAddressAdapter extends BaseQuickAdapter<SupplyAddressInfo, BaseViewHolder>{

	public SupplyAddressAdapter(List<SupplyAddressInfo> datas) {
		super(R.layout.adapter_label_address, datas);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, SupplyAddressInfo info) {
		fillSupplyAddress(helper, info);
		
	}

	protected void fillSupplyAddress(BaseViewHolder helper, SupplyAddressInfo info) {
		helper.setText(R.id.tv_label_address, info.area_name);
		// The style reflects isSelected only when the row binds, so after changing the flag the
		// caller must notify the adapter for the chip to restyle. Both branches set color and
		// background so that recycled chips do not keep a stale look.
		if (info.isSelected) {
			helper.setTextColor(R.id.tv_label_address, Color.parseColor("#fd404a"));
			helper.setBackgroundRes(R.id.tv_label_address, R.drawable.bg_label_shape);
		} else {
			helper.setTextColor(R.id.tv_label_address, Color.parseColor("#000000"));
			helper.setBackgroundRes(R.id.tv_label_address, R.drawable.bg_layout_edittext);
		}
	}
}
