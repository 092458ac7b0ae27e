/*
 * Shows one trademark per row: the name, the status, the original registrant with a fixed label in
 * front, the application time, the type and the registration address. The status view is shown or
 * hidden depending on whether a status exists.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyTrademark;

import java.util.List;

public class CompanyTrademarkAdapter extends BaseQuickAdapter<CompanyTrademark, BaseViewHolder> {
    public CompanyTrademarkAdapter(List<CompanyTrademark> list) {
        super(R.layout.adapter_company_trademark_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyTrademark item) {
        bindTrademark(helper,item);
    }

    protected void bindTrademark(BaseViewHolder holder, CompanyTrademark item) {
        holder.setText(R.id.tv_trademark_name, item.sb_name);
        // The status text is set before the visibility check, so a null status is still written to
        // the view and then hidden.
        holder.setText(R.id.tv_trademark_status, item.sb_status);
        // A null status hides the status view. A non-null status makes it visible again.
        if (item.sb_status == null) {
            holder.setVisible(R.id.tv_trademark_status, false);
        } else {
            holder.setVisible(R.id.tv_trademark_status, true);
        }
        // The label and the field value are joined into a single string, so one text view shows
        // both.
        holder.setText(R.id.tv_old_zhuceren, "原注册人：" + item.yuanzhuceren);
        holder.setText(R.id.tv_apply_time, item.sb_shenqingshijian);
        holder.setText(R.id.tv_trademark_type, item.shangbiaoleixing);
        holder.setText(R.id.tv_zhuce_addr, item.zhucedizhi);
    }
}
