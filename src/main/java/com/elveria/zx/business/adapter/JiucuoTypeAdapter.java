/*
 * Binds each CompanyJiucuoType to a one-line row that shows only its bq_name, with no other
 * styling or state.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyJiucuoType;

import java.util.List;

public class JiucuoTypeAdapter extends BaseQuickAdapter<CompanyJiucuoType, BaseViewHolder> {

	public JiucuoTypeAdapter(List<CompanyJiucuoType> datas) {
		super(R.layout.adapter_jiucuo_item, datas);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, CompanyJiucuoType type) {
		fillJiucuoType(helper, type); 
		
	}

	protected void fillJiucuoType(BaseViewHolder helper, CompanyJiucuoType type) {
		// No null check is made, so the row shows whatever bq_name holds.
		helper.setText(R.id.tv_jiucuo, type.bq_name);
	}
}
