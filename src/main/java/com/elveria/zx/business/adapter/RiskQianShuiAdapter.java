/*
 * Lists tax-arrears records for a risk view with BaseQuickAdapter. It binds the same QianShui
 * fields as QianShuiAdapter, but without display conversion, and adds a view count.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.QianShui;

import java.util.List;

public class RiskQianShuiAdapter extends BaseQuickAdapter<QianShui, BaseViewHolder> {

    public RiskQianShuiAdapter(List list) {
        super(R.layout.adapter_risk_qianshui_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QianShui item) {
        bindRiskQianShui(helper, item);
    }

    /**
     * Name, tax number, office and publish time are set as they are. The view-count text is
     * written only when guanzhucishu is non-null; otherwise tv_fabu_num is left as it was.
     */
    protected void bindRiskQianShui(BaseViewHolder helper, QianShui item) {
        helper.setText(R.id.tv_qianshui_title, item.gs_name);
        // 识别号码
        helper.setText(R.id.tv_shibie_no, item.taxnum);
        // 发布单位
        helper.setText(R.id.tv_fabu_danwei, item.publishoffice);
        // 发布日期
        helper.setText(R.id.tv_fabu_riqi, item.publishtime);
        // 浏览次数
        if (item.guanzhucishu != null) {
            // Built by concatenation, so a count of 25 shows as "浏览25".
            helper.setText(R.id.tv_fabu_num, "浏览" + item.guanzhucishu);
        }
    }
}
