/*
 * Binds raw list items, each cast to ListedCompanyInfo, to adapter_company_xinsanban rows: convert
 * casts and calls fillListedCompany, which starts the logo load and then writes five text views.
 */
package com.elveria.zx.business.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.ListedCompanyInfo;
import com.elveria.zx.utils.GlideUtils;

import java.util.List;

/**
 * Rows for listed companies, using the adapter_company_xinsanban layout.
 */
public class XinsanbanCompanyAdapter extends BaseQuickAdapter {

    /**
     * The list is untyped, so nothing checks its element type at compile time.
     */
    public XinsanbanCompanyAdapter(List data) {
        super(R.layout.adapter_company_xinsanban, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // An item of any other type throws ClassCastException here when its row is bound.
        fillListedCompany(helper, (ListedCompanyInfo) item);
    }

    protected void fillListedCompany(BaseViewHolder helper, ListedCompanyInfo company) {

        // The logo view is looked up on the row's convert view rather than through the holder, and
        // GlideUtils.loadImage gets the adapter's mContext with logoUrl as it is.
        ImageView logo = (ImageView) helper.getConvertView().findViewById(R.id.img_listed_logo);
        GlideUtils.loadImage(mContext, company.logoUrl, logo);

        // Each text field is set from its value, or cleared when it is null. uptime goes through
        // String.valueOf so any value type prints as text.
        if (company.name != null)
            helper.setText(R.id.tv_listed_company, company.name);
        else
            helper.setText(R.id.tv_listed_company, "");
        if (company.gupiao_name != null)
            helper.setText(R.id.tv_share_name, company.gupiao_name);
        else
            helper.setText(R.id.tv_share_name, "");
        if (company.gupiao_daima != null)
            helper.setText(R.id.tv_share_num, company.gupiao_daima);
        else
            helper.setText(R.id.tv_share_num, "");
        if (company.uptime != null)
            helper.setText(R.id.tv_listed_time, String.valueOf(company.uptime));
        else
            helper.setText(R.id.tv_listed_time, "");
        if (company.statusStr != null)
            helper.setText(R.id.tv_listed_statue, company.statusStr);
        else
            helper.setText(R.id.tv_listed_statue, "");

    }
}
