package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyShixbzxr;

import java.util.List;

/**
 * Debtors in the risk search, which lists 失信 (OPTION_5) and 被执行人 (OPTION_23) records with
 * this one adapter: a record with a caseNo is an 执行 record. Each row adds a view count.
 */
public class RiskShixinAdapter extends ShixinAdapter {

    public RiskShixinAdapter(List<CompanyShixbzxr> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyShixbzxr item) {
        bindShixin(helper, item, item.caseNo != null);
        helper.setText(R.id.tv_fabu_num, item.guanzhucishu == null ? "" : "浏览" + item.guanzhucishu);
    }
}
