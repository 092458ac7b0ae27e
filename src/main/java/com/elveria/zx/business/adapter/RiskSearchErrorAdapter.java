/*
 * Reuses the parent's row binding unchanged and writes one more line of text after it.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanySearchError;

import java.util.List;

/**
 * 经营异常 in the risk search: the search rows plus a view count.
 */
public class RiskSearchErrorAdapter extends CompanySearchErrorAdapter {

    public RiskSearchErrorAdapter(List<CompanySearchError> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanySearchError error) {
        bindSearchError(helper, error);
        // For example, a guanzhucishu of 7 shows 浏览7; null writes an empty string over whatever a
        // recycled row showed.
        helper.setText(R.id.tv_fabu_num, error.guanzhucishu == null ? "" : "浏览" + error.guanzhucishu);
    }
}
