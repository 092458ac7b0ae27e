/*
 * Binds the six text views of CompanyDcdyDetailFragment from the layout, each lookup failing at
 * bind time if its id is missing or is not a TextView. unbind nulls all six fields after the base
 * binding has run.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class CompanyDcdyDetailFragment_ViewBinding<T extends CompanyDcdyDetailFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public CompanyDcdyDetailFragment_ViewBinding(T target, View source) {
    super(target, source);

    // The description strings only feed the error message raised when a lookup fails.
    target.tv_dengji_jiguan = Utils.findRequiredViewAsType(source, R.id.tv_dengji_jiguan, "field 'tv_dengji_jiguan'", TextView.class);
    target.tv_dengji_time = Utils.findRequiredViewAsType(source, R.id.tv_dengji_time, "field 'tv_dengji_time'", TextView.class);
    target.tv_status_flag = Utils.findRequiredViewAsType(source, R.id.tv_status_flag, "field 'tv_status_flag'", TextView.class);
    target.tv_dengji_no = Utils.findRequiredViewAsType(source, R.id.tv_dengji_no, "field 'tv_dengji_no'", TextView.class);
    target.tv_diya_reason = Utils.findRequiredViewAsType(source, R.id.tv_diya_reason, "field 'tv_diya_reason'", TextView.class);
    target.tv_bdbzzq_num = Utils.findRequiredViewAsType(source, R.id.tv_bdbzzq_num, "field 'tv_bdbzzq_num'", TextView.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the fields below are cleared on the same fragment,
    // whatever the base binding does with its own reference.
    T target = this.target;
    super.unbind();

    target.tv_dengji_jiguan = null;
    target.tv_dengji_time = null;
    target.tv_status_flag = null;
    target.tv_dengji_no = null;
    target.tv_diya_reason = null;
    target.tv_bdbzzq_num = null;
  }
}
