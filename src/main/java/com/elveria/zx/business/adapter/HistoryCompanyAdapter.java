/*
 * Shows saved search-history company names, one TextView per row; convert delegates to
 * bindCompany, which reads only getCompanyName from each DBsearchCompany.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.DBsearchCompany;

import java.util.List;

public class HistoryCompanyAdapter extends BaseQuickAdapter<DBsearchCompany, BaseViewHolder> {

    /**
     * The list passed in becomes the adapter's data, and rows are inflated from
     * adapter_history_company_item.
     */
    public HistoryCompanyAdapter( List<DBsearchCompany> data) {
        super(R.layout.adapter_history_company_item, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, DBsearchCompany dbSearchCompany) {
        bindCompany(viewHolder, dbSearchCompany);
    }

    protected void bindCompany(BaseViewHolder viewHolder, DBsearchCompany dbSearchCompany) {

        viewHolder.setText(R.id.tv_history_company, dbSearchCompany.getCompanyName());

    }
}
