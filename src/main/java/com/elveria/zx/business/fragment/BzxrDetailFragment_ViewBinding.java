/*
 * ButterKnife view binding for BzxrDetailFragment: the constructor finds six required TextViews by
 * id in the source view and assigns them to the fragment's fields. unbind runs the base unbind
 * first and then nulls the same six fields.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class BzxrDetailFragment_ViewBinding<T extends BzxrDetailFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public BzxrDetailFragment_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the layout lacks an id or the view there is not a TextView,
    // so the layout must contain all six.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
    target.tv_anhao = Utils.findRequiredViewAsType(source, R.id.tv_anhao, "field 'tv_anhao'", TextView.class);
    target.tv_biaodi = Utils.findRequiredViewAsType(source, R.id.tv_biaodi, "field 'tv_biaodi'", TextView.class);
    target.tv_zhixing_fayuan = Utils.findRequiredViewAsType(source, R.id.tv_zhixing_fayuan, "field 'tv_zhixing_fayuan'", TextView.class);
    target.tv_lian_shijian = Utils.findRequiredViewAsType(source, R.id.tv_lian_shijian, "field 'tv_lian_shijian'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.tv_name = null;
    target.tv_idcard = null;
    target.tv_anhao = null;
    target.tv_biaodi = null;
    target.tv_zhixing_fayuan = null;
    target.tv_lian_shijian = null;
  }
}
