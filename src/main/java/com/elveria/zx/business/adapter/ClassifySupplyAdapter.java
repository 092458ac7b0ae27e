/*
 * Binds supply entries into list rows: for each visible row the library calls convert, which hands
 * off to bindSupply to copy the entry's name and detail into the title and content text views.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.ClassifySupplyInfo;

import java.util.List;

/**
 * 供应adapter;
 */
public class ClassifySupplyAdapter extends BaseQuickAdapter<ClassifySupplyInfo, BaseViewHolder> {

    public ClassifySupplyAdapter(List<ClassifySupplyInfo> data) {
        super(R.layout.adapter_classify_supply, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ClassifySupplyInfo supplyInfo) {
        bindSupply(holder, supplyInfo);
    }

    /**
     * Protected so a subclass can change which fields land in the row without touching convert;
     * both fields are passed to setText as they are.
     */
    protected void bindSupply(BaseViewHolder holder, ClassifySupplyInfo supplyInfo) {
        holder.setText(R.id.tv_supply_title, supplyInfo.name);
        holder.setText(R.id.tv_supply_context, supplyInfo.detail);
    }
}
