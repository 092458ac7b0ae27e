package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class LabelReportFragment_ViewBinding<T extends LabelReportFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public LabelReportFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.recycler_All_Report = Utils.findRequiredViewAsType(source, R.id.recycler_all_report, "field 'recycler_All_Report'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.recycler_All_Report = null;
  }
}
