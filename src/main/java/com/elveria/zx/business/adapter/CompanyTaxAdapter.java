/*
 * Lists tax-rating rows from CompContact beans: identification number, taxpayer, rating year with
 * a 年 suffix and grade with a 级 suffix.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompContact;

import java.util.List;

public class CompanyTaxAdapter extends BaseQuickAdapter<CompContact, BaseViewHolder> {

    public CompanyTaxAdapter(List<CompContact> data) {
        super(R.layout.item_company_shuiwu, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompContact contact) {
        bindTax(holder, contact);
    }

    protected void bindTax(BaseViewHolder holder, CompContact contact) {
        holder.setText(R.id.tv_diyr, contact.shibiehao);
        holder.setText(R.id.tv_nashuiren, contact.nashuiren);
        // Units are added by string concatenation, so a null field shows as "null 年".
        holder.setText(R.id.tv_niandu, contact.pingjianiandu + " 年");
        // For example, a nashuidengji of "A" is shown as "A 级".
        holder.setText(R.id.tv_dengji, contact.nashuidengji + " 级");
    }
}
