package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyProduct;

import java.util.List;

/**
 * A company's products, name and introduction, in the same row as CompanyProductAdapter2.
 */
public class CompanyProductAdapter extends BaseQuickAdapter<CompanyProduct, BaseViewHolder> {

    public CompanyProductAdapter(List<CompanyProduct> data) {
        super(R.layout.item_company_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyProduct product) {
        bindProduct(helper, product);
    }

    protected void bindProduct(BaseViewHolder helper, CompanyProduct product) {
        helper.setText(R.id.tv_companyproduct_name, product.name);
        // A missing introduction shows 无 (none) rather than an empty line.
        helper.setText(R.id.tv_companyproduct_describle, product.jianjie == null ? "无" : product.jianjie);
    }
}
