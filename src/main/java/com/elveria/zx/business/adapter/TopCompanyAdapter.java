/*
 * Binds top-company rows showing name, status and listing badges, operator, registered capital,
 * registration time, address and a claim marker. Visibility, text and style are set in each branch
 * so that reused row views show only the current company.
 */
package com.elveria.zx.business.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.TopCompanyInfo;

import java.util.List;

public class TopCompanyAdapter extends BaseQuickAdapter<TopCompanyInfo, BaseViewHolder> {

	public TopCompanyAdapter(List<TopCompanyInfo> datas) {
		super(R.layout.adapter_topcompany_item, datas);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, TopCompanyInfo info) {
		fillTopCompany(helper, info);
	}

	protected void fillTopCompany(BaseViewHolder helper, TopCompanyInfo info) {
		helper.setText(R.id.tv_topcompany_name, info.compName);

		if (info.compStatus == null) {
			helper.setVisible(R.id.tv_topcompany_status, false);
		} else {
			helper.setVisible(R.id.tv_topcompany_status, true);
			helper.setText(R.id.tv_topcompany_status, info.compStatus);
			// 吊销 or 注销 in the status selects the muted style. Any other non-null status gets the
			// highlighted style.
			if (info.compStatus.contains("吊销") || info.compStatus.contains("注销")) {
				helper.setTextColor(R.id.tv_topcompany_status, Color.parseColor("#666666"));
				helper.setBackgroundRes(R.id.tv_topcompany_status, R.drawable.bg_layout_edittext);
			} else {
				helper.setTextColor(R.id.tv_topcompany_status, Color.parseColor("#fd404a"));
				helper.setBackgroundRes(R.id.tv_topcompany_status, R.drawable.shape_border_d74e3c);
			}
		}

		// A shangshiCount of 0 hides the listing badge. Otherwise an xinsanbanCount of 0 shows 上市,
		// and any non-zero count shows 新三板.
		if (info.shangshiCount == 0) {
			helper.setVisible(R.id.tv_topcompany_listed, false);
		} else {
			helper.setVisible(R.id.tv_topcompany_listed, true);
			if (info.xinsanbanCount == 0) {
				helper.setText(R.id.tv_topcompany_listed, "上市");
				helper.setTextColor(R.id.tv_topcompany_listed, Color.parseColor("#f39800"));
				helper.setBackgroundRes(R.id.tv_topcompany_listed, R.drawable.shape_border_yellow);
			} else {
				helper.setText(R.id.tv_topcompany_listed, "新三板");
				helper.setTextColor(R.id.tv_topcompany_listed, Color.parseColor("#2d90e4"));
				helper.setBackgroundRes(R.id.tv_topcompany_listed, R.drawable.shape_border_blue);

			}
		}
		// The status text is written again here whether or not the badge is visible, including
		// null when compStatus is null.
		helper.setText(R.id.tv_topcompany_status, info.compStatus);

		// Both null and the empty string fall back to " - ".
		if (info.lawPerson != null && !info.lawPerson.equals("")) {
			helper.setText(R.id.tv_topcompany_faren, info.lawPerson);
		} else {
			helper.setText(R.id.tv_topcompany_faren,  " - ");
		}

		// Exactly 0.0 shows " - 万". Otherwise the number's string is used, so 250.5 shows "250.5万"
		// with no space.
		if (info.regCapital == 0.0) {
			helper.setText(R.id.tv_topcompany_zijin,  " - 万");
		} else {
			helper.setText(R.id.tv_topcompany_zijin, info.regCapital + "万");
		}
        helper.setText(R.id.tv_topcompany_shijian, info.regTime);
        helper.setText(R.id.tv_topcompany_address, info.address);
		// Any non-zero isClaim shows the claim marker, not only 1.
		if (info.isClaim == 0) {
			helper.setVisible(R.id.img_topcompany_renling, false);
		} else {
			helper.setVisible(R.id.img_topcompany_renling, true);
		}
	}
}
