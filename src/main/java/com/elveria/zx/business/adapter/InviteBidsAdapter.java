/*
 * Lists tender notices. For each InviteBidsInfo, bindInviteBids copies title, city, fabushijian
 * and from straight into four TextViews, with no formatting or null checks of its own.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.InviteBidsInfo;

import java.util.List;

public class InviteBidsAdapter extends BaseQuickAdapter<InviteBidsInfo, BaseViewHolder> {


    /**
     * The list passed in becomes the adapter's data, and each row is inflated from
     * adapter_search_invitebids_item.
     */
    public InviteBidsAdapter( List<InviteBidsInfo> data) {
        super(R.layout.adapter_search_invitebids_item, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, InviteBidsInfo inviteBidsInfo) {
        bindInviteBids(viewHolder, inviteBidsInfo);
    }

    protected void bindInviteBids(BaseViewHolder viewHolder, InviteBidsInfo inviteBidsInfo) {

        viewHolder.setText(R.id.tv_invitebids_title, inviteBidsInfo.title);
        viewHolder.setText(R.id.tv_invitebids_location, inviteBidsInfo.city);
        viewHolder.setText(R.id.tv_invitebids_time, inviteBidsInfo.fabushijian);
        viewHolder.setText(R.id.tv_invitebids_company, inviteBidsInfo.from);

    }
}
