/*
 * Connects a BaseFragment to its views. The constructor finds each required view by id in source,
 * stores it in the target's fields, and attaches debouncing click listeners that call fail, empty
 * and toload. The three clicked views are also kept here so unbind can remove their listeners.
 * unbind then nulls every field it set and drops the target.
 */
package com.elveria.zx.mvp;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;

public class BaseFragment_ViewBinding<T extends BaseFragment> implements Unbinder {
  protected T target;

  private View failView;
  private View emptyView;
  private View toLoadButton;

  @UiThread
  public BaseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so the layout must contain every
    // pane and widget listed here.
    target.viewLoading = Utils.findRequiredView(source, R.id.ll_loading, "field 'viewLoading'");
    target.viewToLoad = Utils.findRequiredView(source, R.id.ll_toload, "field 'viewToLoad'");
    target.viewError = Utils.findRequiredView(source, R.id.ll_error, "field 'viewError'");
    target.viewContent = Utils.findRequiredView(source, R.id.fl_content, "field 'viewContent'");
    target.viewEmpty = Utils.findRequiredView(source, R.id.ll_empty, "field 'viewEmpty'");
    view = Utils.findRequiredView(source, R.id.iv_fail, "field 'ivFail' and method 'fail'");
    target.ivFail = Utils.castView(view, R.id.iv_fail, "field 'ivFail'", ImageView.class);
    failView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap leads to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fail();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty' and method 'empty'");
    target.ivEmpty = Utils.castView(view, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.empty();
      }
    });
    target.tv_Fail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tv_Fail'", TextView.class);
    target.tv_Empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_Empty'", TextView.class);
    // btn_to_load has no field; it is looked up only to wire toload.
    view = Utils.findRequiredView(source, R.id.btn_to_load, "method 'toload'");
    toLoadButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound only once.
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

    // Listeners are removed before the references are dropped, so clicks after unbind no longer
    // reach the fragment.
    failView.setOnClickListener(null);
    failView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
    toLoadButton.setOnClickListener(null);
    toLoadButton = null;

    this.target = null;
  }
}
