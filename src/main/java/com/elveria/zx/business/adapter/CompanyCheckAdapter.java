/*
 * Fills one row per CompanySearchZhiJian inspection record. bindCheck writes the title from cydw
 * and the inspecting body from jyjg. It then derives a pass or fail badge from bhgxm and fills the
 * object name from cpmc and a caption built from type.
 */
package com.elveria.zx.business.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanySearchZhiJian;

import java.util.List;

public class CompanyCheckAdapter extends BaseQuickAdapter<CompanySearchZhiJian, BaseViewHolder> {


    public CompanyCheckAdapter(List<CompanySearchZhiJian> data) {
        super(R.layout.adapter_search_company_check_item, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CompanySearchZhiJian companySearchZhiJian) {
        bindCheck(viewHolder, companySearchZhiJian);
    }

    protected void bindCheck(BaseViewHolder viewHolder, CompanySearchZhiJian companySearchZhiJian) {
        // String.valueOf turns a null cydw into the text "null" rather than throwing.
        viewHolder.setText(R.id.tv_check_info_title, String.valueOf(companySearchZhiJian.cydw));

        // A missing jyjg is shown as "-".
        if(companySearchZhiJian.jyjg == null) {
            viewHolder.setText(R.id.tv_check_jiguan, "-");
        }else{
            viewHolder.setText(R.id.tv_check_jiguan, companySearchZhiJian.jyjg);
        }

        TextView tv_check_state = (TextView) viewHolder.getConvertView().findViewById(R.id.tv_check_state);
        // bhgxm must be non-null. An empty value hides the badge. Text containing "不合格" (fail)
        // gets the fail badge, and any other text gets "合格" (pass) with the other color and
        // background. For example, "铅超标 不合格" gives the fail badge.
        if(companySearchZhiJian.bhgxm.equals("")) {
            viewHolder.setVisible(R.id.tv_check_state, false);
        }else{
            viewHolder.setVisible(R.id.tv_check_state, true);
            if(companySearchZhiJian.bhgxm.contains("不合格")) {
                viewHolder.setText(R.id.tv_check_state,"不合格" );
                viewHolder.setTextColor(R.id.tv_check_state, Color.parseColor("#d74e3c"));
                tv_check_state.setBackgroundResource(R.drawable.shape_border_d74e3c);
            } else{
                viewHolder.setText(R.id.tv_check_state,"合格" );
                viewHolder.setTextColor(R.id.tv_check_state, Color.parseColor("#00CECE"));
                tv_check_state.setBackgroundResource(R.drawable.bg_layout_refuse);
            }
        }

        // cpmc is written only when non-null; otherwise the view keeps the text it already had.
        if(companySearchZhiJian.cpmc != null) {
            viewHolder.setText(R.id.tv_check_obj, companySearchZhiJian.cpmc );
        }

        // The caption appends "名称：" to type, so a type of "产品" reads "产品名称：".
        if(companySearchZhiJian.type != null) {
            viewHolder.setText(R.id.tv_check_type, companySearchZhiJian.type + "名称：");
        }


    }
}
