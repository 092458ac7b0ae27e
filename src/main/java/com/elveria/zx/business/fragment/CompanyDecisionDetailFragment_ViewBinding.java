/*
 * Connects the five TextView fields of CompanyDecisionDetailFragment to their views by id, and
 * sets them back to null on unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class CompanyDecisionDetailFragment_ViewBinding<T extends CompanyDecisionDetailFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public CompanyDecisionDetailFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup fails if the layout lacks that id or if the view there is not a TextView, so
    // fragment_company_decision_detail must contain all five.
    target.tv_panjie_wenshu = Utils.findRequiredViewAsType(source, R.id.tv_panjie_wenshu, "field 'tv_panjie_wenshu'", TextView.class);
    target.tv_anjian_type = Utils.findRequiredViewAsType(source, R.id.tv_anjian_type, "field 'tv_anjian_type'", TextView.class);
    target.tv_wenshu_no = Utils.findRequiredViewAsType(source, R.id.tv_wenshu_no, "field 'tv_wenshu_no'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_comtent = Utils.findRequiredViewAsType(source, R.id.tv_comtent, "field 'tv_comtent'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can still be cleared after super.unbind() returns.
    T target = this.target;

    super.unbind();

    // Nulling the fields drops the fragment's references to views of the released layout.
    target.tv_panjie_wenshu = null;
    target.tv_anjian_type = null;
    target.tv_wenshu_no = null;
    target.tv_area = null;
    target.tv_comtent = null;
  }
}
