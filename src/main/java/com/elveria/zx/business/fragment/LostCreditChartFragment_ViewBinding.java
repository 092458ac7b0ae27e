/*
 * Connects both ranking rows of LostCreditChartFragment to its single onClick(View) handler, which
 * tells the rows apart by view id. Each row is kept in a field so that unbind can remove its
 * listener.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class LostCreditChartFragment_ViewBinding<T extends LostCreditChartFragment> extends BaseFragment_ViewBinding<T> {
  private View relativeLayout2View;

  private View relativeLayout3View;

  @UiThread
  public LostCreditChartFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.relativeLayout2, "method 'onClick'");
    relativeLayout2View = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap opens the ranking
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout3, "method 'onClick'");
    relativeLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // This binding sets no target fields, so unbind only removes the two row listeners.
    super.unbind();

    relativeLayout2View.setOnClickListener(null);
    relativeLayout2View = null;
    relativeLayout3View.setOnClickListener(null);
    relativeLayout3View = null;
  }
}
