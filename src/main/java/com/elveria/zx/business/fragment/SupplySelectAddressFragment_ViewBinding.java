/*
 * Binds the all-country label and the region grid onto the target fragment, and routes clicks on
 * the label to target.onClick() through a debouncing listener. The label view is kept in
 * viewAllCountry so that unbind can detach that listener before dropping the reference.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class SupplySelectAddressFragment_ViewBinding<T extends SupplySelectAddressFragment> extends BaseFragment_ViewBinding<T> {
  private View viewAllCountry;

  @UiThread
  public SupplySelectAddressFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The view is looked up once and then cast, since the same view serves both the field and the
    // click handler.
    view = Utils.findRequiredView(source, R.id.tv_all_country, "field 'tv_AllCountry' and method 'onClick'");
    target.tv_AllCountry = Utils.castView(view, R.id.tv_all_country, "field 'tv_AllCountry'", TextView.class);
    viewAllCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.recycler_Address = Utils.findRequiredViewAsType(source, R.id.recycler_address, "field 'recycler_Address'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tv_AllCountry = null;
    target.recycler_Address = null;

    // Clearing the listener drops the anonymous class's hold on target.
    viewAllCountry.setOnClickListener(null);
    viewAllCountry = null;
  }
}
