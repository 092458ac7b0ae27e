/*
 * Shows sort options as checkable rows. bindOrder writes each SearchOrder's text and sets the
 * checked state from isCheck, so on every bind the visible check follows isCheck alone.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.SearchOrder;

import java.util.List;

public class SearchOrderAdapter extends BaseQuickAdapter<SearchOrder,BaseViewHolder> {

    public SearchOrderAdapter(List<SearchOrder> data) {
        super(R.layout.adapter_search_order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SearchOrder searchOrder) {
        bindOrder(viewHolder, searchOrder);
    }

    protected void bindOrder(BaseViewHolder viewHolder, SearchOrder searchOrder) {
        viewHolder.setText(R.id.ctv_search_item, searchOrder.text);
        viewHolder.setChecked(R.id.ctv_search_item, searchOrder.isCheck);
    }

}
