/*
 * Lists a company's WenShuInfo documents: each row shows the title, the document number with
 * normalized brackets, the city and the type.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.WenShuInfo;

import java.util.List;

public class CompanyDecisionAdapter extends BaseQuickAdapter<WenShuInfo, BaseViewHolder> {

    public CompanyDecisionAdapter(List<WenShuInfo> data) {
        super(R.layout.adapter_company_decision_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WenShuInfo wenShuInfo) {
        bindDecision(holder, wenShuInfo);
    }

    protected void bindDecision(BaseViewHolder holder, WenShuInfo decision) {
        holder.setText(R.id.tv_decision_title, decision.wenshuming);
        // Full-width brackets are turned into ASCII ones, e.g. "（甲）" becomes "(甲)". wenshuhao must
        // be non-null for replace to run.
        String no = decision.wenshuhao.replace("（", "(").replace("）", ")");
        holder.setText(R.id.tv_dengji_no, no);
        holder.setText(R.id.tv_zhix_time, decision.city);
        holder.setText(R.id.tv_leixing, decision.type);
    }

}
