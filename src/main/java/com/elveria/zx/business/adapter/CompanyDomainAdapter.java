/*
 * Lists a company's registered domains, one bean field per text view: domain, site name, filing
 * number and audit time.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyDomain;

import java.util.List;

/**
 * 域名；
 */
public class CompanyDomainAdapter extends BaseQuickAdapter<CompanyDomain, BaseViewHolder> {

    public CompanyDomainAdapter(List<CompanyDomain> data) {
        super(R.layout.adapter_company_domain_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyDomain domain) {
        bindDomain(holder, domain);
    }

    /**
     * Kept apart from convert so a subclass can override only the binding.
     */
    protected void bindDomain(BaseViewHolder holder, CompanyDomain domain) {
        holder.setText(R.id.tv_domain, domain.domain);
        holder.setText(R.id.tv_web_domain, domain.webName);
        holder.setText(R.id.tv_beian_no, domain.beianNo);
        holder.setText(R.id.tv_shenhe_time, domain.auditTime);
    }
}
