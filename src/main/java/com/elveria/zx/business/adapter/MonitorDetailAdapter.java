package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.MonitorDetailInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MonitorDetailAdapter extends BaseQuickAdapter<MonitorDetailInfo, BaseViewHolder> {

    public MonitorDetailAdapter(List<MonitorDetailInfo> data) {
        super(R.layout.adapter_changelog_item, data);
    }

    @Override protected void convert(BaseViewHolder helper, MonitorDetailInfo item) {
        bindDetail(helper, item);
    }

    protected void bindDetail(BaseViewHolder helper, MonitorDetailInfo item) {
        try {
            // content is a JSON string with the keys bg_time, bg_title, bg_before and bg_after. If
            // any key is missing or the text is malformed, JSONException is thrown, printed,
            // and all four fields are cleared.
            JSONObject jsonobject = new JSONObject(item.content);
            helper.setText(R.id.tv_time, jsonobject.getString("bg_time"));
            helper.setText(R.id.tv_scope, jsonobject.getString("bg_title"));
            helper.setText(R.id.tv_changelog_before, jsonobject.getString("bg_before"));
            helper.setText(R.id.tv_changelog_after, jsonobject.getString("bg_after"));
        } catch (JSONException e) {
            e.printStackTrace();
            helper.setText(R.id.tv_time, "");
            helper.setText(R.id.tv_scope, "");
            helper.setText(R.id.tv_changelog_before, "");
            helper.setText(R.id.tv_changelog_after, "");
        }
    }
}
