/*
 * Shows a company's abnormal-operation records. Each row always shows the listing reason,
 * authority and date, each behind a black HTML label. The removal section appears only when all
 * three removal fields are non-empty. A CheckedTextView opens and closes the inner removal panel,
 * and its checked state mirrors that panel's visibility.
 */
package com.elveria.zx.business.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyError;

import java.util.List;

public class CompanyErrorAdapter extends BaseQuickAdapter<CompanyError, BaseViewHolder> {

    public CompanyErrorAdapter(List<CompanyError> data) {
        super(R.layout.adapter_company_error_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, CompanyError companyError) {
        bindError(holder, companyError);
    }

    protected void bindError(final BaseViewHolder holder, CompanyError companyError) {
        // Html.fromHtml renders the font tag, so the label is black while the value keeps the
        // view's default color.
        holder.setText(R.id.tv_error_reason, Html.fromHtml("<font color='#000000'>异  常  原  因：</font>" + companyError.inReason));
        holder.setText(R.id.tv_error_jiguan, Html.fromHtml("<font color='#000000'>列入异常机关：</font>" + companyError.inAuthority));
        holder.setText(R.id.tv_error_time, Html.fromHtml("<font color='#000000'>列入异常时间：</font>" + companyError.inDate));
        // The listener is reattached on every bind and looks its views up by id at click time, so
        // it acts on the row's current views.
        holder.getView(R.id.ctv_out_part).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckedTextView checkedTextView = (CheckedTextView) holder.getView(R.id.ctv_out_part);
                boolean flag = checkedTextView.isChecked();
                // Checked means expanded: a click on an expanded row hides ll_out_part, and a
                // click on a collapsed one shows it.
                if (flag) {
                    checkedTextView.setChecked(false);
                    holder.getView(R.id.ll_out_part).setVisibility(View.GONE);
                } else {
                    checkedTextView.setChecked(true);
                    holder.getView(R.id.ll_out_part).setVisibility(View.VISIBLE);
                }
            }
        });
        CheckedTextView checkedTextView = (CheckedTextView) holder.getView(R.id.ctv_out_part);

        // If any removal field is empty, the whole outer section is hidden and the toggle is
        // unchecked. This overwrites any state left from a reused row.
        if (TextUtils.isEmpty(companyError.outReason) || TextUtils.isEmpty(companyError.outAuthority) || TextUtils.isEmpty(companyError.outDate)) {
            holder.getView(R.id.ll_out_part_all).setVisibility(View.GONE);
            checkedTextView.setChecked(false);
        } else {
            // With complete removal data the row starts expanded, so the toggle and the inner
            // panel are both reset to open.
            checkedTextView.setChecked(true);
            holder.getView(R.id.ll_out_part).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_out_part_all).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_del_error_reason, Html.fromHtml("<font color='#000000'>移除异常原因：</font>" + companyError.outReason));
            holder.setText(R.id.tv_del_error_jiguan, Html.fromHtml("<font color='#000000'>移除异常机关：</font>" + companyError.outAuthority));
            holder.setText(R.id.tv_del_error_time, Html.fromHtml("<font color='#000000'>移除异常时间：</font>" + companyError.outDate));
        }
    }

}
