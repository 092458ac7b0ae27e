/*
 * Wires PayForVipFragment's views. Each of the six radio buttons is looked up, cast to RadioButton
 * and given a debouncing listener that forwards to onClick. The submit button gets only the
 * listener, and the phone and price TextViews are bound as plain fields. A missing id fails at
 * bind time, with the quoted field or method name in the message. Each clickable view is also kept
 * in its own field so unbind can detach its listener after clearing the fragment's fields.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class PayForVipFragment_ViewBinding<T extends PayForVipFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * One field per clickable view, kept only so unbind can remove that view's listener; the fields
   * hold views, not ids.
   */
  private View view2131690370;
  private View view2131690372;
  private View view2131690368;
  private View view2131690374;
  private View view2131690655;
  private View view2131690657;
  private View view2131690659;

  @UiThread
  public PayForVipFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // This variable is reused for each clickable lookup, and each result is saved in its own field
    // before the listener is set.
    View view;
    view = Utils.findRequiredView(source, R.id.rb_oneyear, "field 'rb_Oneyear' and method 'onClick'");
    target.rb_Oneyear = Utils.castView(view, R.id.rb_oneyear, "field 'rb_Oneyear'", RadioButton.class);
    view2131690655 = view;
    // DebouncingOnClickListener ignores a click that follows one it has just let through, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_twoyear, "field 'rb_Twoyear' and method 'onClick'");
    target.rb_Twoyear = Utils.castView(view, R.id.rb_twoyear, "field 'rb_Twoyear'", RadioButton.class);
    view2131690657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_threeyear, "field 'rb_Threeyear' and method 'onClick'");
    target.rb_Threeyear = Utils.castView(view, R.id.rb_threeyear, "field 'rb_Threeyear'", RadioButton.class);
    view2131690659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_Phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_Phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_remainder, "field 'rb_Remainder' and method 'onClick'");
    target.rb_Remainder = Utils.castView(view, R.id.rb_remainder, "field 'rb_Remainder'", RadioButton.class);
    view2131690370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_wechat, "field 'rb_Wechat' and method 'onClick'");
    target.rb_Wechat = Utils.castView(view, R.id.rb_wechat, "field 'rb_Wechat'", RadioButton.class);
    view2131690372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_alipay, "field 'rb_Alipay' and method 'onClick'");
    target.rb_Alipay = Utils.castView(view, R.id.rb_alipay, "field 'rb_Alipay'", RadioButton.class);
    view2131690368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_Price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_Price'", TextView.class);
    // The fragment has no field for the submit button, so the view is found but not cast; only the
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "method 'onClick'");
    view2131690374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind, so its fields can still be cleared afterwards.
    PayForVipFragment target = this.target;

    super.unbind();

    target.rb_Oneyear = null;
    target.rb_Twoyear = null;
    target.rb_Threeyear = null;
    target.tv_Phone = null;
    target.rb_Remainder = null;
    target.rb_Wechat = null;
    target.rb_Alipay = null;
    target.tv_Price = null;

    // Listeners are removed first, so the released views no longer hold a listener that calls into
    // the fragment; then the saved references are dropped.
    view2131690655.setOnClickListener(null);
    view2131690655 = null;
    view2131690657.setOnClickListener(null);
    view2131690657 = null;
    view2131690659.setOnClickListener(null);
    view2131690659 = null;
    view2131690370.setOnClickListener(null);
    view2131690370 = null;
    view2131690372.setOnClickListener(null);
    view2131690372 = null;
    view2131690368.setOnClickListener(null);
    view2131690368 = null;
    view2131690374.setOnClickListener(null);
    view2131690374 = null;
  }
}
