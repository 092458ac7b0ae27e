/*
 * Butter Knife view binding for ChaimAndBindCompanyFragment. The constructor finds each bound view
 * by id, throwing if an id is missing or the view has the wrong type, and routes clicks on the
 * submit button and the image to clickChaimAndBind and ChaimAndBind. unbind clears those fields
 * and detaches both click listeners after the base binding unbinds.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class ChaimAndBindCompanyFragment_ViewBinding<T extends ChaimAndBindCompanyFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Kept so unbind can detach the click listeners even after the target's view fields have been
   * set to null.
   */
  private View viewSubmitApply;

  private View viewImgInfo;

  @UiThread
  public ChaimAndBindCompanyFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tv_img_info = Utils.findRequiredViewAsType(source, R.id.tv_img_info, "field 'tv_img_info'", TextView.class);
    target.et_chaim_and_bind_compname = Utils.findRequiredViewAsType(source, R.id.et_chaim_and_bind_compname, "field 'et_chaim_and_bind_compname'", TextView.class);
    target.et_chaim_and_bind_name = Utils.findRequiredViewAsType(source, R.id.et_chaim_and_bind_name, "field 'et_chaim_and_bind_name'", TextView.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_apply, "field 'btn_submit_apply' and method 'clickChaimAndBind'");
    target.btn_submit_apply = Utils.castView(view, R.id.btn_submit_apply, "field 'btn_submit_apply'", Button.class);
    viewSubmitApply = view;
    // DebouncingOnClickListener ignores a click that follows another before its reset is posted,
    // so a quick double tap runs the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickChaimAndBind();
      }
    });
    target.et_phone_card = Utils.findRequiredViewAsType(source, R.id.et_phone_card, "field 'et_phone_card'", TextView.class);
    target.et_offphone = Utils.findRequiredViewAsType(source, R.id.et_offphone, "field 'et_offphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_img_info, "field 'iv_img_info' and method 'ChaimAndBind'");
    target.iv_img_info = Utils.castView(view, R.id.iv_img_info, "field 'iv_img_info'", ImageView.class);
    viewImgInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ChaimAndBind();
      }
    });
    target.linearlayout_offphone = Utils.findRequiredViewAsType(source, R.id.linearlayout_offphone, "field 'linearlayout_offphone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind so the subclass fields can still be cleared
    // afterwards.
    T target = this.target;

    super.unbind();

    target.tv_img_info = null;
    target.et_chaim_and_bind_compname = null;
    target.et_chaim_and_bind_name = null;
    target.et_email = null;
    target.btn_submit_apply = null;
    target.et_phone_card = null;
    target.et_offphone = null;
    target.iv_img_info = null;
    target.linearlayout_offphone = null;

    viewSubmitApply.setOnClickListener(null);
    viewSubmitApply = null;
    viewImgInfo.setOnClickListener(null);
    viewImgInfo = null;
  }
}
