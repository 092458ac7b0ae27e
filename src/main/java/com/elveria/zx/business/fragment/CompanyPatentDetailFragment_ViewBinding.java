/*
 * Butter Knife view binding for CompanyPatentDetailFragment. The constructor looks up the view for
 * each @BindView field in the inflated layout by id and assigns it, and unbind clears those fields
 * again. BaseFragment_ViewBinding handles the inherited bindings in both directions.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class CompanyPatentDetailFragment_ViewBinding<T extends CompanyPatentDetailFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public CompanyPatentDetailFragment_ViewBinding(T target, View source) {
    // The base constructor runs first, so inherited bindings exist before these fields are filled.
    super(target, source);

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, naming the field in the message. A layout without any of these ids therefore
    // fails at bind time instead of at first use.
    target.tv_apply_no = Utils.findRequiredViewAsType(source, R.id.tv_apply_no, "field 'tv_apply_no'", TextView.class);
    target.tv_apply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    target.tv_apply_time = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tv_apply_time'", TextView.class);
    target.tv_patent_type = Utils.findRequiredViewAsType(source, R.id.tv_patent_type, "field 'tv_patent_type'", TextView.class);
    target.tv_sqgbh = Utils.findRequiredViewAsType(source, R.id.tv_sqgbh, "field 'tv_sqgbh'", TextView.class);
    target.tv_gongbu_time = Utils.findRequiredViewAsType(source, R.id.tv_gongbu_time, "field 'tv_gongbu_time'", TextView.class);
    target.tv_famingren = Utils.findRequiredViewAsType(source, R.id.tv_famingren, "field 'tv_famingren'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_dailiren = Utils.findRequiredViewAsType(source, R.id.tv_dailiren, "field 'tv_dailiren'", TextView.class);
    target.tv_daili_jigou = Utils.findRequiredViewAsType(source, R.id.tv_daili_jigou, "field 'tv_daili_jigou'", TextView.class);
    target.tv_comtent = Utils.findRequiredViewAsType(source, R.id.tv_comtent, "field 'tv_comtent'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind runs, and the fields below are cleared
    // through that local.
    CompanyPatentDetailFragment target = (CompanyPatentDetailFragment) this.target;

    super.unbind();

    // Nulling these lets the fragment drop its references to views of a destroyed layout.
    target.tv_apply_no = null;
    target.tv_apply = null;
    target.tv_apply_time = null;
    target.tv_patent_type = null;
    target.tv_sqgbh = null;
    target.tv_gongbu_time = null;
    target.tv_famingren = null;
    target.tv_name = null;
    target.tv_dailiren = null;
    target.tv_daili_jigou = null;
    target.tv_comtent = null;
    target.iv_img = null;
  }
}
