/*
 * Lists CompanyDcdy registrations: each row shows the registration number, the formatted date and
 * the registering authority.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyDcdy;
import com.elveria.zx.utils.StringUtils;

import java.util.List;

public class CompanyDcdyAdapter extends BaseQuickAdapter<CompanyDcdy, BaseViewHolder> {

    public CompanyDcdyAdapter(List<CompanyDcdy> data) {
        super(R.layout.adapter_company_dcdy_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyDcdy companyDcdy) {
        bindDcdy(holder, companyDcdy);
    }

    protected void bindDcdy(BaseViewHolder holder, CompanyDcdy companyDcdy) {
        holder.setText(R.id.tv_dengji_no, companyDcdy.no);
        // Only the date goes through StringUtils.format before display; the number and authority
        // are shown raw.
        holder.setText(R.id.tv_dengji_time, StringUtils.format(companyDcdy.date));
        holder.setText(R.id.tv_dengji_jiguan, companyDcdy.authority);
    }

}
