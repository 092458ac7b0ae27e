/*
 * Binds LoginFragment's views. It finds the phone and password EditTexts by id and connects the
 * register, forget and login views to the matching fragment methods through debouncing click
 * listeners. The three clickable views are kept in fields so that unbind can remove their
 * listeners and clear every reference held by the binding and by the fragment.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class LoginFragment_ViewBinding<T extends LoginFragment> extends BaseFragment_ViewBinding<T> {
  private View registerView;

  private View forgetView;

  private View loginView;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws if the id is missing or is of another type; the description
    // string names the field in that error.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'register'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'forget'");
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forget();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind runs, so the fragment fields below can
    // still be nulled.
    T target = this.target;
    super.unbind();

    target.et_phone = null;
    target.et_password = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the fragment.
    registerView.setOnClickListener(null);
    registerView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
