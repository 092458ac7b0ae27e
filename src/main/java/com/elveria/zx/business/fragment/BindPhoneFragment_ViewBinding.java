/*
 * ButterKnife binding for the bind-phone screen, on top of BaseFragment_ViewBinding. It binds the
 * two inputs and two buttons and routes clicks on textView47 and btn_sure to the same onClick,
 * which tells them apart by view id; unbind clears the fields and removes both listeners.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class BindPhoneFragment_ViewBinding<T extends BindPhoneFragment> extends BaseFragment_ViewBinding<T>
{
  /**
   * Held only so unbind can remove the click listeners.
   */
  private View textView47ClickView, btnSureClickView;

  @UiThread
  public BindPhoneFragment_ViewBinding(final T target, View source)
  {
    super(target, source);

    target.edGetCode = Utils.findRequiredViewAsType(source, R.id.ed_get_code, "field 'edGetCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.textView47, "field 'textView47' and method 'onClick'");
    target.textView47 = Utils.castView(view, R.id.textView47, "field 'textView47'", TextView.class);
    textView47ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        // The clicked view is passed through so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.edPhoneNum = Utils.findRequiredViewAsType(source, R.id.ed_phone_num, "field 'edPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind()
  {
    // target is copied first so the fields can still be cleared after super.unbind runs.
    T target = this.target;
    super.unbind();

    target.edGetCode = null;
    target.textView47 = null;
    target.edPhoneNum = null;
    target.btnSure = null;

    // Removing the listeners drops their references to the fragment.
    textView47ClickView.setOnClickListener(null);
    textView47ClickView = null;
    btnSureClickView.setOnClickListener(null);
    btnSureClickView = null;
  }
}
