package com.elveria.zx.business.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyGongxu;
import com.elveria.zx.utils.StringUtils;

import java.util.List;

/**
 * A company's supply (供) or demand (需) entries; CompanyGongFragment and CompanyXuFragment ask
 * for one type each.
 */
public class CompanyGongxuAdapter extends BaseQuickAdapter<CompanyGongxu, BaseViewHolder> {

    public CompanyGongxuAdapter(List<CompanyGongxu> data) {
        super(R.layout.adapter_company_gongxu_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyGongxu gongxu) {
        bindGongxu(helper, gongxu);
    }

    /**
     * A project entry (xiangmumingcheng set) shows its name and project type; an entry without
     * one shows only its free text (neirong).
     */
    protected void bindGongxu(BaseViewHolder helper, CompanyGongxu gongxu) {
        boolean project = !TextUtils.isEmpty(gongxu.xiangmumingcheng);
        helper.setVisible(R.id.tv_gongxu_name, project);
        helper.setVisible(R.id.tv_gongxu_type, project);
        helper.setVisible(R.id.tv_gongxu_content, !TextUtils.isEmpty(gongxu.neirong));
        helper.setText(R.id.tv_gongxu_name, gongxu.xiangmumingcheng);
        helper.setText(R.id.tv_gongxu_type, "项目类型：" + StringUtils.valueOrDash(gongxu.xiangmuleixing));
        helper.setText(R.id.tv_gongxu_content, gongxu.neirong);
    }
}
