/*
 * Binds company records to rows showing logo, name, operator, registered capital, address,
 * registration status, listing badge, registration date and a claim marker. Every show/hide or
 * text choice is set in both branches, since RecyclerView reuses row views and a skipped setter
 * would leave the previous row's value.
 */
package com.elveria.zx.business.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.IncreaseCompanyInfo;
import com.elveria.zx.utils.GlideUtils;

import java.util.List;

public class IncreaseCompanyAdapter extends BaseQuickAdapter<IncreaseCompanyInfo, BaseViewHolder> {

	public IncreaseCompanyAdapter(List<IncreaseCompanyInfo> datas) {
		super(R.layout.adapter_increase_city_item, datas);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, IncreaseCompanyInfo info) {
		fillIncreaseCompany(helper, info); 
		
	}

	protected void fillIncreaseCompany(BaseViewHolder helper, IncreaseCompanyInfo info) {
		ImageView imageView = (ImageView) helper.getConvertView().findViewById(R.id.img_company_logo);
		// String.valueOf turns a null logoUrl into the text "null" rather than passing null on to
		// the loader.
		GlideUtils.loadImage(mContext, String.valueOf(info.logoUrl), imageView);
		helper.setText(R.id.tv_company_name, info.gs_name);
		helper.setText(R.id.tv_law_person, info.jingyingzhe);
		// Null, or an intValue of 0, shows " - ", so 0 gives " -  万" and 500 gives "500 万". A
		// fraction that truncates to 0 also shows the dash.
		helper.setText(R.id.tv_reg_zijin, ((info.zhuceziben == null || info.zhuceziben.intValue() == 0) ? " - " :info.zhuceziben) + " 万");
		helper.setText(R.id.tv_address, info.zhucedizhi);

		if(info.dengjizhuangtai == null) {
			helper.setVisible(R.id.tv_company_status, false);
		}else {
			helper.setVisible(R.id.tv_company_status, true);
			helper.setText(R.id.tv_company_status, info.dengjizhuangtai);
			// A status containing either 吊销 or 注销 gets the muted style. Every other non-null
			// status gets the highlighted one.
			if(info.dengjizhuangtai.contains("吊销") || info.dengjizhuangtai.contains("注销")) {
				helper.setTextColor(R.id.tv_company_status, Color.parseColor("#666666")); // 灰色 #666666
				helper.setBackgroundRes(R.id.tv_company_status, R.drawable.bg_layout_edittext);
			}else {
				helper.setTextColor(R.id.tv_company_status, Color.parseColor("#fd404a"));
				helper.setBackgroundRes(R.id.tv_company_status, R.drawable.shape_border_d74e3c);
			}
		}
		// The listing badge is hidden when shangshiCount is 0. Otherwise an xinsanbanCount of 0
		// labels it 上市, and any non-zero count labels it 新三板.
		if (info.shangshiCount == 0) {
			helper.setVisible(R.id.tv_company_listed, false);
		} else {
			helper.setVisible(R.id.tv_company_listed, true);
			if (info.xinsanbanCount == 0) {
				helper.setText(R.id.tv_company_listed, "上市");
				helper.setTextColor(R.id.tv_company_listed, Color.parseColor("#f39800"));
				helper.setBackgroundRes(R.id.tv_company_listed, R.drawable.shape_border_yellow);
				
			}else {
				helper.setText(R.id.tv_company_listed, "新三板");
				helper.setTextColor(R.id.tv_company_listed, Color.parseColor("#2d90e4"));
				helper.setBackgroundRes(R.id.tv_company_listed, R.drawable.shape_border_blue);
			}
		}
		if (info.zhuceriqi!=null) {
			helper.setText(R.id.tv_reg_time, info.zhuceriqi);
		} else {
			helper.setText(R.id.tv_reg_time, "");
		}
		helper.setVisible(R.id.iv_renling, info.isClaim == 1);
	}
}
