/*
 * Binds investment-relationship records to rows by copying six fields straight into text views,
 * with no null handling or formatting.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.InvestRelationship;

import java.util.List;

public class InvestRelationshipAdapter extends BaseQuickAdapter<InvestRelationship, BaseViewHolder> {

	public InvestRelationshipAdapter(List<InvestRelationship> datas) {
		super(R.layout.adapter_invest_relationship_item, datas);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, InvestRelationship info) {
		fillInvestRelationship(helper, info); 
		
	}

	protected void fillInvestRelationship(BaseViewHolder helper, InvestRelationship info) {
		helper.setText(R.id.tv_comp_name, info.name);
		helper.setText(R.id.tv_company_status, info.statusStr);
		helper.setText(R.id.tv_company_type, info.type);
		helper.setText(R.id.tv_law_person, info.lowPerson);
		// zczb and proportion are shown exactly as given. No unit or percent sign is added here.
		helper.setText(R.id.tv_zczb_str, info.zczb);
		helper.setText(R.id.tv_percent, info.proportion);
	}
}
