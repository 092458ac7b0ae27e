/*
 * Shows qualification certificates as rows that can be expanded. IsShow decides whether the detail
 * block is visible and whether the fold arrow points down or up. Taps on the arrow are passed to
 * the adapter's child-click listener. Dates go through StringUtils.formatDate and the
 * specification through KeyboardUtils.formatSpec before display.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyZhiZiInfo;
import com.elveria.zx.utils.StringUtils;
import com.elveria.zx.widgets.KeyboardUtils;

import java.util.List;

public class CompanyZhiZiAdapter extends BaseQuickAdapter<CompanyZhiZiInfo, BaseViewHolder> {
    public CompanyZhiZiAdapter(List<CompanyZhiZiInfo> datas) {
        super(R.layout.adapter_company_zhizi, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyZhiZiInfo item) {
        bindZhiZi(helper, item);
    }

    protected void bindZhiZi(BaseViewHolder holder, CompanyZhiZiInfo item) {
        // Registers the arrow as a child-click target, so a listener attached to the adapter
        // receives the tap with this row's position.
        holder.addOnClickListener(R.id.img_unfold);
        // IsShow must not be null here. The exact string "0" collapses the row and shows the down
        // arrow; any other value expands it and shows the up arrow.
        if (item.IsShow.equals("0")) {
            holder.setVisible(R.id.linearlayout_detail, false);
            holder.setImageResource(R.id.img_unfold, R.drawable.down);
        } else {
            holder.setVisible(R.id.linearlayout_detail, true);
            holder.setImageResource(R.id.img_unfold, R.drawable.up);
        }
        holder.setText(R.id.tv_zizhi_leibie, item.zhengshuleixing);
        holder.setText(R.id.tv_zizhi_starttime, StringUtils.formatDate(item.fazhengtime));
        holder.setText(R.id.tv_zizhi_endtime, StringUtils.formatDate(item.jiezhitime));
        holder.setText(R.id.tv_zizhi_num, item.zhengshubianhao);
        holder.setText(R.id.tv_zizhi_statue, item.zhengshustatus);
        holder.setText(R.id.tv_zizhi_name, item.chanpinmingcheng);
        String spec = KeyboardUtils.formatSpec(item.guige);
        holder.setText(R.id.tv_zizhi_type, spec);
        holder.setText(R.id.tv_zizhi_biaozhun, item.biaozhun);
        // The first-issue field shows the same fazhengtime value as the start-date field.
        holder.setText(R.id.tv_zizhi_firsttime, StringUtils.formatDate(item.fazhengtime));
    }
}
