/*
 * Binds listed-company records to rows showing logo, company name, share name, share code, share
 * type, listing time and status.
 */
package com.elveria.zx.business.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.ListedCompanyInfo;
import com.elveria.zx.utils.GlideUtils;

import java.util.List;

public class ListedCompanyAdapter extends BaseQuickAdapter<ListedCompanyInfo, BaseViewHolder> {

	public ListedCompanyAdapter(List<ListedCompanyInfo> datas) {
		super(R.layout.adapter_company_listed, datas);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, ListedCompanyInfo info) {
		fillListedCompany(helper, info);
		
	}

	/**
	 * Each text field is set from its value, or cleared when it is null. uptime goes through
	 * String.valueOf, so it need not be a String.
	 */
	protected void fillListedCompany(BaseViewHolder helper, ListedCompanyInfo info) {
		// Unlike the other company adapters, logoUrl goes to the loader unchanged, without
		// String.valueOf.
		ImageView imageView = (ImageView) helper.getConvertView().findViewById(R.id.img_listed_logo);
		GlideUtils.loadImage(mContext, info.logoUrl, imageView);
		if (info.name != null) {
			helper.setText(R.id.tv_listed_company, info.name);
		} else {
			// Setting an empty string, rather than skipping the field, keeps a recycled row from
			// showing the previous company's text.
			helper.setText(R.id.tv_listed_company, "");
		}
		if (info.gupiao_name != null) {
			helper.setText(R.id.tv_share_name, info.gupiao_name);
		} else {
			helper.setText(R.id.tv_share_name, "");
		}
		if (info.gupiao_daima != null) {
			helper.setText(R.id.tv_share_num, info.gupiao_daima);
		} else {
			helper.setText(R.id.tv_share_num, "");
		}
		if (info.gupiao_leixing != null) {
			helper.setText(R.id.tv_share_type, info.gupiao_leixing);
		} else {
			helper.setText(R.id.tv_share_type, "");
		}
		if (info.uptime != null) {
			// uptime is converted when the row binds, so its toString form is what appears.
			helper.setText(R.id.tv_listed_time, String.valueOf(info.uptime));
		} else {
			helper.setText(R.id.tv_listed_time, "");
		}
		if (info.statusStr != null) {
			helper.setText(R.id.tv_listed_statue, info.statusStr);
		} else {
			helper.setText(R.id.tv_listed_statue, "");
		}
	}
}
