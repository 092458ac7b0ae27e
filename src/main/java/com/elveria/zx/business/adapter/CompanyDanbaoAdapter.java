/*
 * Shows one guarantee record per row, copying each CompanyDanbao field into its own text view. The
 * guarantee-scope view is always given empty text.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyDanbao;

import java.util.List;

public class CompanyDanbaoAdapter extends BaseQuickAdapter<CompanyDanbao, BaseViewHolder> {
    public CompanyDanbaoAdapter(List<CompanyDanbao> list) {
        super(R.layout.adapter_company_danbao_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyDanbao item) {
        bindDanbao(helper, item);
    }

    protected void bindDanbao(BaseViewHolder holder, CompanyDanbao item) {
        holder.setText(R.id.tv_zhaiquanren, item.zhaiquanren);
        holder.setText(R.id.tv_zhaiwuren, item.zhaiwuren);
        holder.setText(R.id.tv_zhuzhaiquan_zhonglei, item.zhaiquanType);
        holder.setText(R.id.tv_zhuzhaiquan_shuer, item.zhaiquanAmount);
        holder.setText(R.id.tv_lvxing_zhaiwu_qixian, item.zhaiquanLimit);
        holder.setText(R.id.tv_baozheng_qijian, item.baozhengTime);
        holder.setText(R.id.tv_baozheng_fangshi, item.baozhengType);
        // This view is set to an empty string on every bind, so a recycled row never keeps earlier
        // text here.
        holder.setText(R.id.tv_baozheng_danbao_fanwei, "");
    }
}
