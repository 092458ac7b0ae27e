/*
 * Turns each equity-pledge record into one adapter_company_gqcz_item row: convert hands the item
 * to bindGqcz, which writes three labelled text views and keeps no state of its own.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyGqcz;
import com.elveria.zx.utils.StringUtils;

import java.util.List;

/**
 * 股权出质：registration number, pledgor and pledged amount; a tap opens the detail by id.
 */
public class CompanyGqczAdapter extends BaseQuickAdapter<CompanyGqcz, BaseViewHolder> {

    public CompanyGqczAdapter(List<CompanyGqcz> data) {
        super(R.layout.adapter_company_gqcz_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyGqcz gqcz) {
        bindGqcz(helper, gqcz);
    }

    /**
     * Each text is a fixed label joined to the value after StringUtils.valueOrDash; the pledged
     * amount is read from the CardNum field.
     */
    protected void bindGqcz(BaseViewHolder helper, CompanyGqcz gqcz) {
        helper.setText(R.id.tv_dengji_no, "登记编号：" + StringUtils.valueOrDash(gqcz.no));
        helper.setText(R.id.tv_gqcz_person, "出质人：" + StringUtils.valueOrDash(gqcz.person));
        helper.setText(R.id.tv_gqcz_amount, "出质股权数额：" + StringUtils.valueOrDash(gqcz.CardNum));
    }
}
