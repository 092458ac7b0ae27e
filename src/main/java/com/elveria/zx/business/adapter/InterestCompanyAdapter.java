/*
 * Binds interest-list company rows from string flags and adds follow and monitor icons whose taps
 * go to the adapter's child-click listener. Each field is written on every bind and is hidden or
 * blanked when absent, so recycled rows carry nothing over.
 */
package com.elveria.zx.business.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.FeelInterestInfo;
import com.elveria.zx.utils.GlideUtils;
import com.elveria.zx.utils.StringUtils;

import java.util.List;

public class InterestCompanyAdapter extends BaseQuickAdapter<FeelInterestInfo, BaseViewHolder>
 {

	public InterestCompanyAdapter(List<FeelInterestInfo> datas) {
		super(R.layout.adapter_interest_company_item, datas);
	}

	@Override
	protected void convert(BaseViewHolder helper, FeelInterestInfo info) {
		fillCompany(helper, info);
	}

	protected void fillCompany(BaseViewHolder helper, FeelInterestInfo info) {
		ImageView imageView = (ImageView) helper.getConvertView().findViewById(R.id.img_company_logo);
		// A null logoUrl reaches the loader as the string "null", because it goes through
		// String.valueOf.
		GlideUtils.loadImage(mContext, String.valueOf(info.logoUrl), imageView);
		
		helper.setText(R.id.tv_company_name,StringUtils.valueOrDash(info.name));
		helper.setText(R.id.tv_law_person, StringUtils.valueOrDash(info.lowPerson));
		// Exactly 0.0 shows the dash. Otherwise the number's own string is used, so 120.0 becomes
		// "120.0 万".
		helper.setText(R.id.tv_reg_zijin, (info.zczb == 0.0 ? " - " : info.zczb) + " " + "万");
		if (info.jingyingchangsuo!=null) {
			helper.setText(R.id.tv_address, info.jingyingchangsuo);
		} else {
			helper.setText(R.id.tv_address, "");
		}
		
		if(info.statusStr == null) {
			helper.setVisible(R.id.tv_company_status, false);
		}else {
			helper.setVisible(R.id.tv_company_status, true);
			helper.setText(R.id.tv_company_status, info.statusStr);
			// Only 吊销 selects the muted style here. A status containing 注销 alone stays
			// highlighted.
			if(info.statusStr.contains("吊销")) {
				helper.setTextColor(R.id.tv_company_status, Color.parseColor("#666666")); // 灰色 #666666
				helper.setBackgroundRes(R.id.tv_company_status, R.drawable.bg_layout_edittext); 
			}else {
				helper.setTextColor(R.id.tv_company_status, Color.parseColor("#fd404a"));
				helper.setBackgroundRes(R.id.tv_company_status, R.drawable.shape_border_d74e3c);
			} 
		}
		
		// isShangshi and isXinsanban are compared as strings, so they must be non-null, and only
		// "0" counts as false. Only the badge's visibility and colors are set here, not its text.
		if (info.isShangshi.equals("0")) {
			helper.setVisible(R.id.tv_company_shangshi, false);
		} else {
			helper.setVisible(R.id.tv_company_shangshi, true);
			if (info.isXinsanban.equals("0")) {
				helper.setTextColor(R.id.tv_company_shangshi, Color.parseColor("#f39800"));
				helper.setBackgroundRes(R.id.tv_company_shangshi, R.drawable.shape_border_yellow);
				
			}else {
				helper.setTextColor(R.id.tv_company_shangshi, Color.parseColor("#2d90e4"));
				helper.setBackgroundRes(R.id.tv_company_shangshi, R.drawable.shape_border_blue);
			}
		}
		if (info.zhuceriqi != null) {
			// Keeps the first ten characters, so a non-null zhuceriqi must be at least that long.
			helper.setText(R.id.tv_reg_time, info.zhuceriqi.substring(0, 10));
		} else {
			helper.setText(R.id.tv_reg_time, "");
		}
		helper.setVisible(R.id.iv_renling, info.isClaim == 1);
		// isGuanzhu and isJiankong equal to "1" pick the active icon. Any other value picks the
		// inactive one.
		if (info.isGuanzhu.equals("1")) {
				helper.setImageResource(R.id.img_interset_favor, R.drawable.zx_isfavored); 
			}else {
				helper.setImageResource(R.id.img_interset_favor, R.drawable.detail_concern); 
		}
		if (info.isJiankong.equals("1")) {
			helper.setImageResource(R.id.img_interset_monitor, R.drawable.zx_ismonitored);
		} else {
			helper.setImageResource(R.id.img_interset_monitor, R.drawable.detail_monitor);
		}
		
		// Registered on each bind so that taps on either icon arrive at the item-child click
		// listener, which can tell the two apart by view id.
		helper.addOnClickListener(R.id.img_interset_favor);
		helper.addOnClickListener(R.id.img_interset_monitor);
	}
}
