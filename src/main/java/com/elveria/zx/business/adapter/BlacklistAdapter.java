/*
 * Binds each blacklist record to one row of a BaseQuickAdapter list; the library calls convert for
 * every visible item, and convert hands the item to bindBlacklist.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyHeiMingDan;

import java.util.List;

public class BlacklistAdapter extends BaseQuickAdapter<CompanyHeiMingDan, BaseViewHolder> {

    public BlacklistAdapter(List list) {
        super(R.layout.adapter_other_heimingdan_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyHeiMingDan item) {
        bindBlacklist(helper, item);
    }

    /**
     * Only an isBlack value of exactly 1 shows "是". Any other value, including 0 or an unexpected
     * code, shows "否". The type and creation time go into their text views unchanged.
     */
    protected void bindBlacklist(BaseViewHolder helper, CompanyHeiMingDan item) {
        // 是否被列为黑名单
        helper.setText(R.id.tv_shifou_heimingdan, item.isBlack == 1 ? "是" : "否");
        // 类型
        helper.setText(R.id.tv_heimingdan_type, item.type);
        // 发布时间
        helper.setText(R.id.tv_fabu_riqi, item.createtime);
    }
}
