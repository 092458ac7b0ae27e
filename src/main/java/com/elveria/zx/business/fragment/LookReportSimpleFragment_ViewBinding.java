/*
 * Attaches the preview ImageView to LookReportSimpleFragment by id and clears it on unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class LookReportSimpleFragment_ViewBinding<T extends LookReportSimpleFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public LookReportSimpleFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Throws at bind time if R.id.iv_preview is missing or is not an ImageView.
    target.iv_preview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'iv_preview'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.iv_preview = null;
  }
}
