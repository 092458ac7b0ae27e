/*
 * Binds the feedback fragment's two text inputs, its submit button and a clickable layout from the
 * inflated view. Button clicks go to the fragment's onClick() and layout clicks go to showed(),
 * both through debouncing listeners. The constructor runs on the UI thread after the base binding.
 * unbind() clears the fragment's view fields and detaches both listeners.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class FeedSuggestionFragment_ViewBinding<T extends FeedSuggestionFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Held only so unbind() can remove the click listener; the fragment field alone is cleared
   * without touching the listener.
   */
  private View viewBtnHandin;

  private View viewRelativeLayout2;

  @UiThread
  public FeedSuggestionFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", EditText.class);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.btn_handin, "field 'btnHandin' and method 'onClick'");
    target.btnHandin = Utils.castView(view, R.id.btn_handin, "field 'btnHandin'", Button.class);
    viewBtnHandin = view;
    // Debouncing drops a second tap that arrives while an earlier click is still being dispatched,
    // so one press submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout2, "field 'relativeLayout2' and method 'showed'");
    target.relativeLayout2 = Utils.castView(view, R.id.relativeLayout2, "field 'relativeLayout2'", LinearLayout.class);
    viewRelativeLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showed();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() so the fields below can still be
    // cleared even if the base call drops its own reference.
    T target = this.target;

    super.unbind();

    target.editText = null;
    target.edEmail = null;
    target.btnHandin = null;
    target.relativeLayout2 = null;

    // Detaching the listener stops a late click from calling into a fragment whose views are
    // already gone.
    viewBtnHandin.setOnClickListener(null);
    viewBtnHandin = null;
    viewRelativeLayout2.setOnClickListener(null);
    viewRelativeLayout2 = null;
  }
}
