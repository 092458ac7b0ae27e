/*
 * Fills the top-company row layout from FeelInterestInfo records, so interest-list data uses the
 * same row design as TopCompanyAdapter. Missing text becomes empty, a missing status hides its
 * badge, and the listing flags are read as strings.
 */
package com.elveria.zx.business.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.FeelInterestInfo;

import java.util.List;

/**
 * company info
 */
public class TopCompanyInterestAdapter extends BaseQuickAdapter<FeelInterestInfo, BaseViewHolder> {

	public TopCompanyInterestAdapter(List<FeelInterestInfo> datas) {
		super(R.layout.adapter_topcompany_item, datas);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, FeelInterestInfo info) {
		fillTopCompanyInterest(helper, info);
		
	}

	protected void fillTopCompanyInterest(BaseViewHolder helper, FeelInterestInfo info) {
		// Each null text field is set to an empty string so that recycled rows drop the previous
		// company's text.
		if (info.name!=null) {
			helper.setText(R.id.tv_topcompany_name, info.name);
		} else {
			helper.setText(R.id.tv_topcompany_name, "");
		}
		if(info.lowPerson!=null) {
			helper.setText(R.id.tv_topcompany_faren, info.lowPerson);
		} else {
			helper.setText(R.id.tv_topcompany_faren, "");
		}
		// Only an exact 0.0 shows the dash. Otherwise 80.0 becomes "80.0 万", with a space before
		// the unit.
		helper.setText(R.id.tv_topcompany_zijin, (info.zczb == 0.0 ? " - " : info.zczb) + " " + "万");
		if (info.jingyingchangsuo!=null) {
			helper.setText(R.id.tv_topcompany_address, info.jingyingchangsuo);
		} else {
			helper.setText(R.id.tv_topcompany_address, "");
		}
		
		if(info.statusStr == null) {
			helper.setVisible(R.id.tv_topcompany_status, false);
		}else {
			helper.setVisible(R.id.tv_topcompany_status, true);
			helper.setText(R.id.tv_topcompany_status, info.statusStr);
			// A status containing 吊销 or 注销 gets the muted style. All others get the highlighted
			// style.
			if(info.statusStr.contains("吊销") || info.statusStr.contains("注销")) {
				helper.setTextColor(R.id.tv_topcompany_status, Color.parseColor("#666666")); // 灰色 #666666
				helper.setBackgroundRes(R.id.tv_topcompany_status, R.drawable.bg_layout_edittext); 
			}else {
				helper.setTextColor(R.id.tv_topcompany_status, Color.parseColor("#fd404a"));
				helper.setBackgroundRes(R.id.tv_topcompany_status, R.drawable.shape_border_d74e3c);
			} 
		}
		
		// isShangshi and isXinsanban must be non-null strings. "0" in isShangshi hides the badge.
		// Otherwise "0" in isXinsanban labels it 上市, and any other value labels it 新三板.
		if (info.isShangshi.equals("0")) {
			helper.setVisible(R.id.tv_topcompany_listed, false);
		} else {
			helper.setVisible(R.id.tv_topcompany_listed, true);
			if (info.isXinsanban.equals("0")) {
				helper.setText(R.id.tv_topcompany_listed, "上市");
				helper.setTextColor(R.id.tv_topcompany_listed, Color.parseColor("#f39800"));
				helper.setBackgroundRes(R.id.tv_topcompany_listed, R.drawable.shape_border_yellow);
			}else {
				helper.setText(R.id.tv_topcompany_listed, "新三板");
				helper.setTextColor(R.id.tv_topcompany_listed, Color.parseColor("#2d90e4"));
				helper.setBackgroundRes(R.id.tv_topcompany_listed, R.drawable.shape_border_blue);
			}
		}
		if (info.zhuceriqi != null) {
			// Only the first ten characters are shown, so a non-null zhuceriqi must be at least
			// ten characters long.
			helper.setText(R.id.tv_topcompany_shijian, info.zhuceriqi.substring(0, 10));
		} else {
			helper.setText(R.id.tv_topcompany_shijian, "");
		}
		// Unlike TopCompanyAdapter, only an isClaim of exactly 1 shows the claim marker.
		helper.setVisible(R.id.img_topcompany_renling, info.isClaim == 1);
	}
}
