/*
 * Shows company website strings as a list, one per row; BaseQuickAdapter's convert delegates each
 * item to bindWebsite.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyWebsite;

import java.util.List;

public class CompanyWebsiteAdapter extends BaseQuickAdapter<CompanyWebsite, BaseViewHolder> {

    public CompanyWebsiteAdapter(List list) {
        super(R.layout.adapter_company_website, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyWebsite item) {
        bindWebsite(helper, item);
    }

    /**
     * The website string is placed in tv_website as it is, with no formatting or link handling
     * here.
     */
    protected void bindWebsite(BaseViewHolder helper, CompanyWebsite item) {
        helper.setText(R.id.tv_website, item.website);
    }
}
