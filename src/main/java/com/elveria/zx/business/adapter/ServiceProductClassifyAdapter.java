/*
 * Binds ServiceProductClassifyInfo entries to adapter_service_product_item, writing only the
 * classify name into its text view. No child views are registered for clicks here.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.ServiceProductClassifyInfo;

import java.util.List;

public class ServiceProductClassifyAdapter extends BaseQuickAdapter {

    public ServiceProductClassifyAdapter(List data) {
        super(R.layout.adapter_service_product_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillServiceProductClassify(helper, (ServiceProductClassifyInfo) item);
    }

    protected void fillServiceProductClassify(BaseViewHolder helper, ServiceProductClassifyInfo classify) {
        helper.setText(R.id.tv_classify_name, classify.name);
    }
}
