/*
 * Lists listed companies from SearchResult items. bindShangshi writes name, legal person, capital
 * and address, and always labels the row "上市".
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.SearchResult;

import java.util.List;

public class ShangshiAdapter extends BaseQuickAdapter<SearchResult, BaseViewHolder> {

    public ShangshiAdapter(List<SearchResult> data) {
        super(R.layout.adapter_search_shangshi_item, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SearchResult searchShangShi) {
        bindShangshi(viewHolder, searchShangShi);
    }

    protected void bindShangshi(BaseViewHolder viewHolder, SearchResult searchShangShi) {

        viewHolder.setText(R.id.tv_company_name, searchShangShi.compName);
        viewHolder.setText(R.id.tv_law_person, searchShangShi.lawPerson);
        // Unlike SearchResultAdapter, zero capital gets no special case, so a regCapital of 0
        // shows "0 万".
        viewHolder.setText(R.id.tv_reg_zijin, searchShangShi.regCapital+ " 万");
        viewHolder.setText(R.id.tv_address, searchShangShi.address);

        // The badge text is the same for every row, whatever the item's shangshiCount or
        // xinsanbanCount.
        viewHolder.setText(R.id.tv_company_shangshi, "上市");

    }
}
