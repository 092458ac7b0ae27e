/*
 * Lists Manager entries in adapter_manager_item rows, setting only the name and the job title.
 * convert passes each item to bindManager, which is protected so that subclasses can override the
 * binding.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.Manager;

import java.util.List;

public class ManagerAdapter extends BaseQuickAdapter<Manager, BaseViewHolder> {

    public ManagerAdapter(List<Manager> data) {
        super(R.layout.adapter_manager_item, data);
    }

    @Override protected void convert(BaseViewHolder helper, Manager item) {
        bindManager(helper, item);
    }

    protected void bindManager(BaseViewHolder helper, Manager item) {
        helper.setText(R.id.tv_manager_name, item.name);
        helper.setText(R.id.tv_manager_job, item.jobTitle);
    }
}
