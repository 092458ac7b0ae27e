/*
 * Binds BuyReport entries to adapter_buyreport_item, with stid choosing the variant. 0 shows the
 * plain description and 前往下载 as the button text. 1 and 2 show the description flattened from <li>
 * markup and 购买报告 as the button text, and 2 also swaps the pro row for the label row.
 */
package com.elveria.zx.business.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.BuyReport;
import com.elveria.zx.utils.StringUtils;

import java.util.List;

public class BuyReportAdapter extends BaseQuickAdapter {

    public BuyReportAdapter(List data) {
        super(R.layout.adapter_buyreport_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillBuyReport(helper, (BuyReport) item);
    }

    protected void fillBuyReport(BaseViewHolder helper, BuyReport buyReport) {

        helper.setText(R.id.tv_buyreport_name, buyReport.shop_name);
        helper.setText(R.id.tv_price, " ￥" + buyReport.money);

        // Row visibility by stid: 0 hides both rows, 2 shows only the label row, and any other
        // value, e.g. 1 or 5, shows only the pro row.
        helper.setVisible(R.id.linearlayout_pro, (buyReport.stid != 0 && buyReport.stid != 2));
        helper.setVisible(R.id.linearlayout_label, (buyReport.stid == 2));

        // The default text and primary color are set first, so stid values other than 0, 1 and 2
        // still show the raw description. The branches below overwrite them.
        helper.setText(R.id.tv_report_html, buyReport.description);
        helper.setTextColor(R.id.tv_report_html, mContext.getResources().getColor(R.color.text_primary));
        if (buyReport.stid == 1 || buyReport.stid == 2) {
            // A null description shows "-". Otherwise the joined "</li><li>" is turned into a
            // newline before the single tags are stripped, so "<li>A</li><li>B</li>" becomes
            // "A\nB".
            if (buyReport.description == null) {
                helper.setText(R.id.tv_report_html, "-");
            } else {
                // turn the <li> list markup into one line per entry
                helper.setText(R.id.tv_report_html, buyReport.description.replace("</li><li>", "\n").replace("</li>", "").replace("<li>", ""));
            }
            helper.setText(R.id.tv_buy_report, "购买报告");
        }

        // stid 0 also resets the text color to grey, undoing the primary color set above.
        if (buyReport.stid == 0) {
            helper.setText(R.id.tv_report_html, StringUtils.safeText(buyReport.description));
            helper.setTextColor(R.id.tv_report_html, Color.parseColor("#666666"));
            helper.setText(R.id.tv_buy_report, "前往下载");
        }

        helper.addOnClickListener(R.id.tv_look_simple);
        helper.addOnClickListener(R.id.tv_buy_report);
    }
}
