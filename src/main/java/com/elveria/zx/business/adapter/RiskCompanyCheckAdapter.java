/*
 * Builds the inspection row for the risk screen with its own layout. bindRiskCheck fills the same
 * fields as CompanyCheckAdapter, but passes jyjg through StringUtils.format. It also counts any
 * bhgxm containing 不 as a fail and adds a view-count line from guanzhucishu.
 */
package com.elveria.zx.business.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanySearchZhiJian;
import com.elveria.zx.utils.StringUtils;

import java.util.List;

public class RiskCompanyCheckAdapter extends BaseQuickAdapter<CompanySearchZhiJian, BaseViewHolder> {


    public RiskCompanyCheckAdapter(List<CompanySearchZhiJian> data) {
        super(R.layout.adapter_risk_search_company_check_item, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CompanySearchZhiJian companySearchZhiJian) {
        bindRiskCheck(viewHolder, companySearchZhiJian);
    }

    protected void bindRiskCheck(BaseViewHolder viewHolder, CompanySearchZhiJian companySearchZhiJian) {
        viewHolder.setText(R.id.tv_check_info_title, companySearchZhiJian.cydw);

        // jyjg is not checked here; whatever StringUtils.format returns for it, including for
        // null, is what the row shows.
        viewHolder.setText(R.id.tv_check_jiguan, StringUtils.format(companySearchZhiJian.jyjg));


        TextView tv_check_state = (TextView) viewHolder.getConvertView().findViewById(R.id.tv_check_state);
        // bhgxm must be non-null, and an empty value hides the badge. Any text containing 不 counts
        // as a fail, so both "不合格" and "不符合" get the fail badge. Only text with no 不 at all reads
        // "合格".
        if(companySearchZhiJian.bhgxm.equals("")) {
            viewHolder.setVisible(R.id.tv_check_state, false);
        }else{
            viewHolder.setVisible(R.id.tv_check_state, true);
            if(companySearchZhiJian.bhgxm.contains("不合格") || companySearchZhiJian.bhgxm.contains("不")) {
                viewHolder.setText(R.id.tv_check_state,"不合格" );
                viewHolder.setTextColor(R.id.tv_check_state, Color.parseColor("#d74e3c"));
                tv_check_state.setBackgroundResource(R.drawable.shape_border_d74e3c);
            } else{
                viewHolder.setText(R.id.tv_check_state,"合格" );
                viewHolder.setTextColor(R.id.tv_check_state, Color.parseColor("#00CECE"));
                tv_check_state.setBackgroundResource(R.drawable.bg_layout_refuse);
            }
        }

        // cpmc and type are written only when non-null, so otherwise those views keep their
        // earlier text.
        if(companySearchZhiJian.cpmc != null) {
            viewHolder.setText(R.id.tv_check_obj, companySearchZhiJian.cpmc );
        }

        if(companySearchZhiJian.type != null) {
            viewHolder.setText(R.id.tv_check_type, companySearchZhiJian.type + "名称：");
        }

        // A guanzhucishu of "12" shows "浏览12" (viewed 12). A null leaves the view unchanged.
        if(companySearchZhiJian.guanzhucishu != null) {
            viewHolder.setText(R.id.tv_check_num, "浏览" + companySearchZhiJian.guanzhucishu);
        }


    }
}
