/*
 * Binds ShareHolder entries to adapter_shareholder_item, copying each holder's name and type into
 * two text views with no formatting, branching or click registration.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.ShareHolder;

import java.util.List;

public class ShareholderAdapter extends BaseQuickAdapter {

    public ShareholderAdapter(List data) {
        super(R.layout.adapter_shareholder_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillShareholder(helper, (ShareHolder) item);
    }

    protected void fillShareholder(BaseViewHolder helper, ShareHolder shareholder) {

        helper.setText(R.id.tv_shareholder_name, shareholder.name);
        helper.setText(R.id.tv_shareholder_type, shareholder.type);
    }
}
