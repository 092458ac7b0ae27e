/*
 * Lists tax-arrears records with BaseQuickAdapter. bindQianShui fills the company name, tax
 * number, publishing office and publish time of each row.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.QianShui;
import com.elveria.zx.utils.StringUtils;

import java.util.List;

public class QianShuiAdapter extends BaseQuickAdapter<QianShui, BaseViewHolder> {

    public QianShuiAdapter(List list) {
        super(R.layout.adapter_qianshui_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QianShui item) {
        bindQianShui(helper, item);
    }

    protected void bindQianShui(BaseViewHolder helper, QianShui item) {
        // Each field goes through StringUtils.toDisplayText before it is shown.
        // RiskQianShuiAdapter, by contrast, binds the same fields from the same bean as they are.
        helper.setText(R.id.tv_qianshui_title, StringUtils.toDisplayText(item.gs_name));
        // 识别号码
        helper.setText(R.id.tv_shibie_no, StringUtils.toDisplayText(item.taxnum));
        // 发布单位
        helper.setText(R.id.tv_fabu_danwei, StringUtils.toDisplayText(item.publishoffice));
        // 发布日期
        helper.setText(R.id.tv_fabu_riqi, StringUtils.toDisplayText(item.publishtime));
    }
}
