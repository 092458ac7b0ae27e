/*
 * Binds the eight views of a supply-person screen (photo, name, duty, company, address, phone, QQ,
 * email) onto the target fragment's fields, and clears them again on unbind. The parent binding
 * runs first in both directions, so the base fragment's own views are handled before these.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class SupplyPersonFragment_ViewBinding<T extends SupplyPersonFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public SupplyPersonFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup is required: if the layout has no view with that id, or the view has another
    // type, Utils throws, and the quoted string names the field in the message.
    target.img_photo = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'img_photo'", ImageView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_Name'", TextView.class);
    target.tv_Duty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tv_Duty'", TextView.class);
    target.tv_Company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_Company'", TextView.class);
    target.tv_Address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_Address'", TextView.class);
    target.tv_Phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_Phone'", TextView.class);
    target.tv_Qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_Qq'", TextView.class);
    target.tv_Email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_Email'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the nulling below does not depend
    // on what the parent does with its own target field.
    T target = this.target;
    super.unbind();

    target.img_photo = null;
    target.tv_Name = null;
    target.tv_Duty = null;
    target.tv_Company = null;
    target.tv_Address = null;
    target.tv_Phone = null;
    target.tv_Qq = null;
    target.tv_Email = null;
  }
}
