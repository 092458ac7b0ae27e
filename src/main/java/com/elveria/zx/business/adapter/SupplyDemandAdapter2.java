/*
 * Binds SupplyDemandInfo entries to adapter_supply_demand: a type icon, the title, the price with
 * its unit, the view count and an area line. The area line is rebuilt from areaString by dropping
 * the text up to each "|" and joining the remaining names with spaces. A null areaString shows
 * 未设置.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.SupplyDemandInfo;

import java.util.List;

public class SupplyDemandAdapter2 extends BaseQuickAdapter {

    public SupplyDemandAdapter2(List data) {
        super(R.layout.adapter_supply_demand, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillSupplyDemand(helper, (SupplyDemandInfo) item);
    }

    protected void fillSupplyDemand(BaseViewHolder helper, SupplyDemandInfo supplyDemand) {
        // Only the exact strings "SUPPLY" and "DEMAND" pick an icon. Any other type leaves the
        // image as the holder already had it.
        if (supplyDemand.type.equals("SUPPLY")) {
            helper.setImageResource(R.id.img_supply_demand_icon, R.drawable.zx_supply);
        } else if (supplyDemand.type.equals("DEMAND")) {
            helper.setImageResource(R.id.img_supply_demand_icon, R.drawable.zx_demand_icon);
        }
        helper.setText(R.id.tv_supply_demand_title, supplyDemand.name);
        // Builds "¥ " plus one more space, then the price, " / " and the unit, so price 30 and
        // unit kg show "¥  30 / kg" with two spaces after the sign.
        helper.setText(R.id.tv_supply_demand_price, "¥ " + " " + supplyDemand.price + " / " + supplyDemand.unit);
        helper.setText(R.id.tv_supply_demand_scan, supplyDemand.viewCount);
        // areas come as "code|name" entries separated by commas; only the names are shown
        if (supplyDemand.areaString != null) {
            // Each comma-separated entry keeps the text after its first "|". An entry with no "|"
            // gives indexOf -1, so substring(0) keeps it whole. For "01|Alpha,02|Beta" the result
            // is "Alpha Beta " with a trailing space.
            if (supplyDemand.areaString.contains(",")) {
                StringBuffer sb = new StringBuffer();
                String[] provinces = supplyDemand.areaString.split(",");
                for (int i = 0; i < provinces.length; i++) {
                    int spilt = provinces[i].indexOf("|");
                    String province = provinces[i].substring(spilt + 1, provinces[i].length());
                    sb.append(province).append(" ");
                }
                helper.setText(R.id.tv_supply_demand_address, sb.toString());
            } else {
                // A single entry goes through the same cut without the trailing space, so
                // "01|Alpha" shows "Alpha".
                int spilt = supplyDemand.areaString.indexOf("|");
                String province = supplyDemand.areaString.substring(spilt + 1, supplyDemand.areaString.length());
                helper.setText(R.id.tv_supply_demand_address, province);
            }
        } else {
            helper.setText(R.id.tv_supply_demand_address, "未设置");
        }
    }
}
