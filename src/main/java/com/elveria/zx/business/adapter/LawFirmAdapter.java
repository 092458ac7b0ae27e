/*
 * Lists law firms. For each LawFirmInfo, bindLawFirm copies ls_name, fuzeren, xukezheng,
 * chenglinianxian, status and type unchanged into six TextViews of the row.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.LawFirmInfo;

import java.util.List;

public class LawFirmAdapter extends BaseQuickAdapter<LawFirmInfo, BaseViewHolder> {

    /**
     * The list passed in becomes the adapter's data, and rows are inflated from
     * adapter_search_lawfirm_item.
     */
    public LawFirmAdapter(List<LawFirmInfo> data) {
        super(R.layout.adapter_search_lawfirm_item, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, LawFirmInfo lawFirmInfo) {
        bindLawFirm(viewHolder, lawFirmInfo);
    }

    protected void bindLawFirm(BaseViewHolder viewHolder, LawFirmInfo lawFirmInfo) {

        viewHolder.setText(R.id.tv_lawfirm_title, lawFirmInfo.ls_name);
        viewHolder.setText(R.id.tv_lawfirm_name, lawFirmInfo.fuzeren);
        viewHolder.setText(R.id.tv_lawfirm_xukezheng, lawFirmInfo.xukezheng);
        viewHolder.setText(R.id.tv_lawfirm_time, lawFirmInfo.chenglinianxian);
        viewHolder.setText(R.id.tv_lawfirm_status, lawFirmInfo.status);
        viewHolder.setText(R.id.tv_lawfirm_law, lawFirmInfo.type);
    }
}
