/*
 * Binds ShareHolder records to rows that show two parallel sets of time, amount and type fields,
 * renjiao and real, side by side.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.ShareHolder;

import java.util.List;

public class ShareHolderAdapter extends BaseQuickAdapter<ShareHolder, BaseViewHolder> {

	public ShareHolderAdapter(List<ShareHolder> datas) {
		super(R.layout.adapter_gudongchuzhi_item, datas);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, ShareHolder share) {
		fillShareHolder(helper, share); 
		
	}

	protected void fillShareHolder(BaseViewHolder helper, ShareHolder share) {
		helper.setText(R.id.tv_name, share.name);
		helper.setText(R.id.tv_renjiao_chuzi_shijian, share.renjiaoTime);
		helper.setText(R.id.tv_shijiao_chuzi_shijian, share.realTime);
		// Each amount gets the 万元 suffix by string concatenation, so 50 shows as "50万元" and a null
		// amount as "null万元".
		helper.setText(R.id.tv_shijiao_chuzi_er, share.realMoney + "万元");
		helper.setText(R.id.tv_renjiao_chuzi_er, share.renjiaoMoney + "万元");
		helper.setText(R.id.tv_shijiao_chuzi_fangshi, share.realType);
		helper.setText(R.id.tv_renjiao_chuzi_fangshi, share.renjiaoType);
	}
}
