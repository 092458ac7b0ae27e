/*
 * ButterKnife binding for the base fragment: it fills the panel, icon and text fields from the
 * inflated shell and wires the fail icon, the empty icon and the to-login button to fail, empty
 * and toload through debouncing listeners. unbind reverses this and throws if called a second
 * time. Subclass bindings call this constructor first and read target before calling super.unbind,
 * since this class clears it.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;

public class BaseNoPaddingFragment_ViewBinding<T extends BaseNoPaddingFragment> implements Unbinder
{
  protected T target;

  /**
   * Kept only so that unbind can remove the click listeners it set.
   */
  private View failClickView, emptyClickView, toLoadClickView;

  @UiThread
  public BaseNoPaddingFragment_ViewBinding(final T target, View source)
  {
    this.target = target;

    // findRequiredView throws if the id is missing from the source, naming the field in its
    // message, so the shell layout must contain every one of these ids.
    target.viewLoading = Utils.findRequiredView(source, R.id.ll_loading, "field 'viewLoading'");
    target.viewToLoad = Utils.findRequiredView(source, R.id.ll_toload, "field 'viewToLoad'");
    target.viewError = Utils.findRequiredView(source, R.id.ll_error, "field 'viewError'");
    target.viewContent = Utils.findRequiredView(source, R.id.fl_content, "field 'viewContent'");
    target.viewEmpty = Utils.findRequiredView(source, R.id.ll_empty, "field 'viewEmpty'");
    View view;
    // One lookup serves both the ivFail field, checked by castView to be an ImageView, and the
    // click wiring for fail.
    view = Utils.findRequiredView(source, R.id.iv_fail, "field 'ivFail' and method 'fail'");
    target.ivFail = Utils.castView(view, R.id.iv_fail, "field 'ivFail'", ImageView.class);
    failClickView = view;
    // The debouncing listener drops quick repeat clicks, so a double tap triggers at most one
    // retry.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.fail();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty' and method 'empty'");
    target.ivEmpty = Utils.castView(view, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    emptyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.empty();
      }
    });
    target.tv_Fail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tv_Fail'", TextView.class);
    target.tv_Empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_Empty'", TextView.class);
    // The to-login button gets only a click handler; no field holds it.
    view = Utils.findRequiredView(source, R.id.btn_to_load, "method 'toload'");
    toLoadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.toload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewLoading = null;
    target.viewToLoad = null;
    target.viewError = null;
    target.viewContent = null;
    target.viewEmpty = null;
    target.ivFail = null;
    target.ivEmpty = null;
    target.tv_Fail = null;
    target.tv_Empty = null;

    failClickView.setOnClickListener(null);
    failClickView = null;
    emptyClickView.setOnClickListener(null);
    emptyClickView = null;
    toLoadClickView.setOnClickListener(null);
    toLoadClickView = null;

    // Cleared last, so a subclass unbind must copy target before calling this method.
    this.target = null;
  }
}
