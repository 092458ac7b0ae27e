package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

/**
 * Wires FindRelationFragment's three body views to its onClick(View) without storing them in the
 * fragment, since it declares no fields for them. The constructor runs after the base binding.
 * Each listener hands the tapped view to onClick so it can switch on the id. unbind() detaches the
 * three listeners after the base unbind.
 */
public class FindRelationFragment_ViewBinding<T extends FindRelationFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Kept only so unbind() can remove this view's click listener.
   */
  private View viewRelationHistory;

  private View viewRelationExample;

  private View viewRelation;

  @UiThread
  public FindRelationFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The description mentions only the method because the fragment has no matching field; the
    // view is still required in the layout.
    view = Utils.findRequiredView(source, R.id.tv_relation_history, "method 'onClick'");
    viewRelationHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relation_example, "method 'onClick'");
    viewRelationExample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_relation, "method 'onClick'");
    viewRelation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // No target fields are set by this binding, so unlike the other bindings the target is not
    // read before the base unbind.
    super.unbind();

    viewRelationHistory.setOnClickListener(null);
    viewRelationHistory = null;
    viewRelationExample.setOnClickListener(null);
    viewRelationExample = null;
    viewRelation.setOnClickListener(null);
    viewRelation = null;
  }
}
