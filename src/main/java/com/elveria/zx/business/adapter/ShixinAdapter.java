/*
 * Binds each CompanyShixbzxr to one adapter_shixin_item row, filling the same five views in either
 * of two ways. The way is chosen once per adapter from searchType in convert, or per item by a
 * subclass that calls bindShixin with its own flag, as RiskShixinAdapter does from caseNo.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyShixbzxr;
import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Judgement debtors. A 失信 record (OPTION_5, the default) shows case number, court, publish date
 * and performance state; an 执行 record (OPTION_23, 被执行人) carries its own fields: caseNo,
 * court, the filing date and the amount to execute.
 */
public class ShixinAdapter extends BaseQuickAdapter<CompanyShixbzxr, BaseViewHolder> {
    /**
     * Fixed at construction; only OPTION_23 selects the 执行 fields, any other value the 失信 ones.
     */
    private final int searchType;

    /**
     * Defaults to OPTION_5, so rows show the 失信 fields.
     */
    public ShixinAdapter(List<CompanyShixbzxr> data) {
        this(data, CompanyFilterConstants.OPTION_5);
    }

    public ShixinAdapter(List<CompanyShixbzxr> data, int searchType) {
        super(R.layout.adapter_shixin_item, data);
        this.searchType = searchType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyShixbzxr item) {
        bindShixin(helper, item, searchType == CompanyFilterConstants.OPTION_23);
    }

    protected void bindShixin(BaseViewHolder helper, CompanyShixbzxr item, boolean zhixing) {
        if (zhixing) {
            // The name prefers pname and falls back to name only when pname is null, not when it
            // is empty.
            helper.setText(R.id.tv_shixin_name, item.pname != null ? item.pname : item.name);
            helper.setText(R.id.tv_shixin_anhao, "案号：" + StringUtils.valueOrDash(item.caseNo));
            helper.setText(R.id.tv_shixin_court, "执行法院：" + StringUtils.valueOrDash(item.court));
            helper.setText(R.id.tv_shixin_time, "立案时间：" + StringUtils.valueOrDash(item.sortTimeString));
            // For example, 45000.0 shows "执行标的：45000元".
            helper.setText(R.id.tv_shixin_state, "执行标的：" + new DecimalFormat("0.##").format(item.execMoney) + "元");
        } else {
            // Each branch writes all five views, so a row recycled from the other kind keeps none
            // of its text.
            helper.setText(R.id.tv_shixin_name, item.name);
            helper.setText(R.id.tv_shixin_anhao, "案号：" + StringUtils.valueOrDash(item.anhao));
            helper.setText(R.id.tv_shixin_court, "执行法院：" + StringUtils.valueOrDash(item.zhixingfayuan));
            helper.setText(R.id.tv_shixin_time, "发布时间：" + StringUtils.valueOrDash(item.fabushijian));
            helper.setText(R.id.tv_shixin_state, StringUtils.valueOrDash(item.anjianzhuangtai));
        }
    }
}
