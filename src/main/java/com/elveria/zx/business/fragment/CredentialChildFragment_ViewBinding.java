/*
 * Looks up the eight text views of CredentialChildFragment by id and stores them in its fields,
 * failing if any is missing from the layout. unbind sets each field back to null after the base
 * class unbinds.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class CredentialChildFragment_ViewBinding<T extends CredentialChildFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public CredentialChildFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Each third argument names the field in the error raised when the view is absent or of
    // another type.
    target.tvZhengshumingcheng = Utils.findRequiredViewAsType(source, R.id.tv_zhengshumingcheng, "field 'tvZhengshumingcheng'", TextView.class);
    target.tvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tvBianhao'", TextView.class);
    target.tvShenqingren = Utils.findRequiredViewAsType(source, R.id.tv_shenqingren, "field 'tvShenqingren'", TextView.class);
    target.tvZhizaoshang = Utils.findRequiredViewAsType(source, R.id.tv_zhizaoshang, "field 'tvZhizaoshang'", TextView.class);
    target.tvShengchanshang = Utils.findRequiredViewAsType(source, R.id.tv_shengchanshang, "field 'tvShengchanshang'", TextView.class);
    target.tvChanpingmingcheng = Utils.findRequiredViewAsType(source, R.id.tv_chanpingmingcheng, "field 'tvChanpingmingcheng'", TextView.class);
    target.tvXinghao = Utils.findRequiredViewAsType(source, R.id.tv_xinghao, "field 'tvXinghao'", TextView.class);
    target.tvBiaozhun = Utils.findRequiredViewAsType(source, R.id.tv_biaozhun, "field 'tvBiaozhun'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taken before super.unbind so the fields can still be reached afterwards.
    T target = this.target;

    super.unbind();

    target.tvZhengshumingcheng = null;
    target.tvBianhao = null;
    target.tvShenqingren = null;
    target.tvZhizaoshang = null;
    target.tvShengchanshang = null;
    target.tvChanpingmingcheng = null;
    target.tvXinghao = null;
    target.tvBiaozhun = null;
  }
}
