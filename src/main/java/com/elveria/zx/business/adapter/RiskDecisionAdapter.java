package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.WenShuInfo;

import java.util.List;

/**
 * Judgements (司法判决) in the risk search: the company decision rows plus a view count.
 */
public class RiskDecisionAdapter extends CompanyDecisionAdapter {

    public RiskDecisionAdapter(List<WenShuInfo> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WenShuInfo wenShuInfo) {
        bindDecision(holder, wenShuInfo);
        holder.setText(R.id.tv_fabu_num, wenShuInfo.guanzhucishu == null ? "" : "浏览" + wenShuInfo.guanzhucishu);
    }
}
