/*
 * Lists CompanyChufa penalty records: each row shows the file number, type and authority, copied
 * straight from the bean.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyChufa;

import java.util.List;

public class CompanyPunishmentAdapter extends BaseQuickAdapter<CompanyChufa, BaseViewHolder> {

    public CompanyPunishmentAdapter(List<CompanyChufa> data) {
        super(R.layout.adapter_company_chufa_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyChufa punishment) {
        bindPunishment(holder, punishment);
    }

    /**
     * Three fields map directly onto text views; the file number goes into tv_chufa_name.
     */
    protected void bindPunishment(BaseViewHolder holder, CompanyChufa punishment) {
        holder.setText(R.id.tv_chufa_name, punishment.fileNo);
        holder.setText(R.id.tv_chufa_type, punishment.type);
        holder.setText(R.id.tv_chufa_jiguan, punishment.authority);
    }

}
