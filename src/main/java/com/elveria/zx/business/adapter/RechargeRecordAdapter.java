/*
 * Lists recharge records with BaseQuickAdapter. bindRecharge shows the date, payment type and
 * amount of each record and picks an icon from the type text.
 */
package com.elveria.zx.business.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.RechargeCostInfo;

import java.util.List;

public class RechargeRecordAdapter extends BaseQuickAdapter<RechargeCostInfo, BaseViewHolder> {

    public RechargeRecordAdapter(List list) {
        super(R.layout.item_rechargerecode, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeCostInfo item) {
        bindRecharge(helper, item);
    }

    protected void bindRecharge(BaseViewHolder helper, RechargeCostInfo item) {
        // Only the first ten characters of createtime are shown, so it must be non-null and at
        // least ten characters long. A money value of 30 shows as "¥ 30".
        helper.setText(R.id.tv_recharge_time, item.createtime.substring(0, 10))
                .setText(R.id.tv_recharge_style, item.type)
                .setText(R.id.tv_recharge_sum, "¥ " + item.money);
        ImageView view = (ImageView) helper.getConvertView().findViewById(R.id.img_rechange_type);
        // The two checks are independent. If type contains both keywords, the later Alipay check
        // wins and its icon is the one shown.
        if (item.type.contains("微信")) {
            view.setImageResource(R.drawable.wx_icon);
        }
        if (item.type.contains("支付宝")) {
            view.setImageResource(R.drawable.alipay_icon);
        }
    }
}
