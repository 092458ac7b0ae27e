/*
 * Loads report labels through ReportLabelPresenter and shows each one as a tag in a flow layout.
 * Tapping a tag opens the fragment_label_report screen with that label's name and id. The screen
 * stays in loading until onReportLabelsLoaded shows content or the empty state, and onReset shows
 * the error state.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.ReportLabel;
import com.elveria.zx.business.presenter.ReportLabelPresenter;
import com.elveria.zx.business.view.ReportLabelCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.LabelFlowLayout;

import java.util.List;

public class ReportLabelFragment extends BaseFragment implements ReportLabelCallback {
    @BindView(R.id.flowlay)
    LabelFlowLayout flowLayout;

    public BasePresenter onViewBound() {
        return createPresenter();
    }

    public ReportLabelPresenter createPresenter() {
        return new ReportLabelPresenter();
    }

    @Override
    public void initViews(View rootView) {
        showLoading();
        ((ReportLabelPresenter) presenter).loadReportLabels();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_label;
    }

    @Override
    public void initTitleBar(View rootView) {
        titleText.setText("选择标签");
    }

    @Override
    public void onReportLabelsLoaded(List<ReportLabel> labels) {
        if (labels.size() > 0) {
            showContent();
            for (int i = 0; i < labels.size(); i++) {
                // Copied into final locals so that each tag's click listener keeps its own label's
                // name and id.
                final String labelName = labels.get(i).bq_name;
                final int labelId=labels.get(i).bgbq_id;
                TextView tv = (TextView) LayoutInflater.from(getActivity())
                        .inflate(R.layout.tv_label_report, flowLayout, false);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putString("labelName", labelName);
                        bundle.putInt("labelId", labelId);
                        // The target screen receives the "labelName" and "labelId" keys.
                        DispatcherActivity.startFragment(context, R.layout.fragment_label_report,bundle);
                    }
                });
                tv.setText(labels.get(i).bq_name);
                flowLayout.addView(tv);
            }
        } else {
            // An empty list shows the empty state instead of content.
            showEmpty();
        }
    }

    @Override
    public void onReset() {
        showError();
    }
}
