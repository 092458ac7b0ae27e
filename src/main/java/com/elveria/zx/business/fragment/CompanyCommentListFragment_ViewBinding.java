/*
 * Wires CompanyCommentListFragment to its layout. Each required view is looked up and cast into
 * the fragment's fields, the three rating boxes are routed to onClick, and the send button is
 * routed to clickComment. The clickable views are also kept in this object's own fields, because
 * unbind needs them to detach the listeners after the fragment's fields have been nulled.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;
import com.elveria.zx.widgets.CompanyCommentViewPager;

public class CompanyCommentListFragment_ViewBinding<T extends CompanyCommentListFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * These four references exist for unbind. The fragment has no field for the send button, so
   * commentButtonView is the handle used to detach its listener.
   */
  private View goodCommentView;

  private View normalCommentView;

  private View badCommentView;

  private View commentButtonView;

  @UiThread
  public CompanyCommentListFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView fails at bind time if the id is missing from the layout, and castView fails
    // if the view is not a CheckedTextView, so a layout mismatch shows up here and not later as a
    // null field.
    view = Utils.findRequiredView(source, R.id.cb_good_comment, "field 'cb_Good_Comment' and method 'onClick'");
    target.cb_Good_Comment = Utils.castView(view, R.id.cb_good_comment, "field 'cb_Good_Comment'", CheckedTextView.class);
    goodCommentView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_normal_comment, "field 'cb_Normal_Comment' and method 'onClick'");
    target.cb_Normal_Comment = Utils.castView(view, R.id.cb_normal_comment, "field 'cb_Normal_Comment'", CheckedTextView.class);
    normalCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_bad_comment, "field 'cb_Bad_Comment' and method 'onClick'");
    target.cb_Bad_Comment = Utils.castView(view, R.id.cb_bad_comment, "field 'cb_Bad_Comment'", CheckedTextView.class);
    badCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.tablayout_Comment = Utils.findRequiredViewAsType(source, R.id.tablayout_comment, "field 'tablayout_Comment'", TabLayout.class);
    target.vp_Comment = Utils.findRequiredViewAsType(source, R.id.vp_comment, "field 'vp_Comment'", CompanyCommentViewPager.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);

    // Only a method is bound for btn_comment, so the view is not cast. A quick double tap submits
    // once.
    view = Utils.findRequiredView(source, R.id.btn_comment, "method 'clickComment'");
    commentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickComment();
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind() so the fragment's fields below are still cleared on
    // the same target, whatever the base binding does with its own reference.
    T target = this.target;
    super.unbind();

    target.cb_Good_Comment = null;
    target.cb_Normal_Comment = null;
    target.cb_Bad_Comment = null;
    target.tablayout_Comment = null;
    target.vp_Comment = null;
    target.et_comment = null;

    // Removing the listeners drops the target they captured, so these views no longer keep the
    // fragment reachable.
    goodCommentView.setOnClickListener(null);
    goodCommentView = null;
    normalCommentView.setOnClickListener(null);
    normalCommentView = null;
    badCommentView.setOnClickListener(null);
    badCommentView = null;
    commentButtonView.setOnClickListener(null);
    commentButtonView = null;
  }
}
