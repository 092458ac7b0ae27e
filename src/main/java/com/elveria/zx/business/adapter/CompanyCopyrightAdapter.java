package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyCopyright;

import java.util.List;

/**
 * 著作权；
 */
public class CompanyCopyrightAdapter extends BaseQuickAdapter<CompanyCopyright, BaseViewHolder> {

    public CompanyCopyrightAdapter(List<CompanyCopyright> data) {
        super(R.layout.adapter_company_copyright_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyCopyright copyright) {
        bindCopyright(holder, copyright);
    }

    /**
     * Five bean fields map one-to-one onto text views, with no date or null handling here.
     */
    protected void bindCopyright(BaseViewHolder holder, CompanyCopyright copyright) {
        holder.setText(R.id.tv_copyright_name, copyright.name);
        holder.setText(R.id.tv_copyright_type, copyright.type);
        holder.setText(R.id.tv_dengji_no, copyright.dengjihao);
        holder.setText(R.id.tv_dengji_time, copyright.dengjiriqi);
        holder.setText(R.id.tv_fabu_time, copyright.faburiqi);
    }
}
