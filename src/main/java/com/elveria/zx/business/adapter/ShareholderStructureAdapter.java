/*
 * Binds shareholder-structure rows with ratio, amount and name, giving the first row's color
 * square a different color from every later row.
 */
package com.elveria.zx.business.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.GuDongJiegouInfo;
import com.elveria.zx.utils.StringUtils;

import java.util.List;

public class ShareholderStructureAdapter extends BaseQuickAdapter<GuDongJiegouInfo, BaseViewHolder> {

	public ShareholderStructureAdapter(List<GuDongJiegouInfo> datas) {
		super(R.layout.adapter_guquanjiegou_item, datas);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, GuDongJiegouInfo info) {
		fillShareholderStructure(helper, info); 
		
	}

	protected void fillShareholderStructure(BaseViewHolder helper, GuDongJiegouInfo info) {
		helper.setText(R.id.tv_bili, StringUtils.valueOrDash(info.chuzibili));
		// The 万元 suffix is appended to valueOrDash's result in every case.
		helper.setText(R.id.tv_jine, StringUtils.valueOrDash(info.renjiaojine) + "万元");
		helper.setText(R.id.tv_gudong, info.gd_name);
		// getAdapterPosition is read when the row binds. Position 0 gets the first color and every
		// other position gets the second, so if a row is inserted above the first one, the old
		// first row must be rebound before its square updates.
		if (helper.getAdapterPosition()==0) {
			helper.setBackgroundColor(R.id.tv_square_bg, Color.parseColor("#fd404a"));
		} else {
			helper.setBackgroundColor(R.id.tv_square_bg, Color.parseColor("#00d2b0"));
		}
	}
}
