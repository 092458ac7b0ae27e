/*
 * Binds ReportLabelFragment's flowLayout to R.id.flowlay, throwing if the id is missing, and nulls
 * it again in unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;
import com.elveria.zx.widgets.LabelFlowLayout;

public class ReportLabelFragment_ViewBinding<T extends ReportLabelFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread public ReportLabelFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowlay, "field 'flowLayout'", LabelFlowLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind so that its field can still be cleared afterwards.
    ReportLabelFragment target = (ReportLabelFragment) this.target;
    super.unbind();

    target.flowLayout = null;
  }
}
