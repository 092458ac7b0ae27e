/*
 * Shows certificate details, one per row, with the certificate name and its certificate number.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CredentialDetailInfo;

import java.util.List;

public class CredentialDetailAdapter extends BaseQuickAdapter<CredentialDetailInfo, BaseViewHolder> {
    public CredentialDetailAdapter(List<CredentialDetailInfo> list) {
        super(R.layout.adapter_credentil_detail_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CredentialDetailInfo item) {
        bindCredential(helper, item);
    }

    protected void bindCredential(BaseViewHolder holder, CredentialDetailInfo item) {
        holder.setText(R.id.tv_credential_title, item.zhengshuname);
        // The number is shown as given; no formatting or null handling is applied.
        holder.setText(R.id.tv_zhengshubiaohao, item.zhengshubianhao);
    }
}
