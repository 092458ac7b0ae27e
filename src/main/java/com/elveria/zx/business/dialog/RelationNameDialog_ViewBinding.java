/*
 * Wires RelationNameDialog to its inflated layout for ButterKnife. The constructor looks up both
 * name labels and both buttons, stores the labels in the dialog's fields, and routes every click
 * to the dialog's single onClick(View). DebouncingOnClickListener guards against repeated taps in
 * quick succession, so one burst of taps runs onClick once. unbind detaches the listeners and
 * drops every reference.
 */
package com.elveria.zx.business.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;

/**
 * target is held until unbind; the four View fields keep the click sources so their listeners can
 * be cleared later.
 */
public class RelationNameDialog_ViewBinding<T extends RelationNameDialog> implements Unbinder {
  protected T target;

  private View tvName1View;

  private View tvName2View;

  private View cancelView;

  private View sureView;

  @UiThread
  public RelationNameDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_name1, "field 'tv_Name1' and method 'onClick'");
    target.tv_Name1 = Utils.castView(view, R.id.tv_name1, "field 'tv_Name1'", TextView.class);
    tvName1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view on lets onClick switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name2, "field 'tv_Name2' and method 'onClick'");
    target.tv_Name2 = Utils.castView(view, R.id.tv_name2, "field 'tv_Name2'", TextView.class);
    tvName2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and checks it, so a second unbind fails fast with
    // IllegalStateException instead of touching cleared views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_Name1 = null;
    target.tv_Name2 = null;

    tvName1View.setOnClickListener(null);
    tvName1View = null;
    tvName2View.setOnClickListener(null);
    tvName2View = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    // Clearing target last marks the binding as spent.
    this.target = null;
  }
}
