/*
 * Binds and releases the twelve detail TextViews of ZhiJianChouChaFragment by resource id,
 * following ButterKnife's binding pattern. The constructor lets the base binding run first, then
 * assigns each field from the source view. unbind lets the base release its part, then nulls each
 * field so the fragment keeps no view references. Fields and ids here must stay in step with the
 * @BindView annotations in the fragment.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class ZhiJianChouChaFragment_ViewBinding<T extends ZhiJianChouChaFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Must run on the UI thread. findRequiredViewAsType throws if an id is absent from source or the
   * view is not a TextView, so a layout missing any of these ids fails when the fragment binds.
   */
  @UiThread
  public ZhiJianChouChaFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_Name'", TextView.class);
    target.tv_Jiguan = Utils.findRequiredViewAsType(source, R.id.tv_jiguan, "field 'tv_Jiguan'", TextView.class);
    target.tv_Jianyanleixing = Utils.findRequiredViewAsType(source, R.id.tv_jianyanleixing, "field 'tv_Jianyanleixing'", TextView.class);
    target.tv_Shipinmingcheng = Utils.findRequiredViewAsType(source, R.id.tv_shipinmingcheng, "field 'tv_Shipinmingcheng'", TextView.class);
    target.tv_Guige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tv_Guige'", TextView.class);
    target.tv_Shengchanriqi = Utils.findRequiredViewAsType(source, R.id.tv_shengchanriqi, "field 'tv_Shengchanriqi'", TextView.class);
    target.tv_Chouyangdizhi = Utils.findRequiredViewAsType(source, R.id.tv_chouyangdizhi, "field 'tv_Chouyangdizhi'", TextView.class);
    target.tv_Chouyangdanwei = Utils.findRequiredViewAsType(source, R.id.tv_chouyangdanwei, "field 'tv_Chouyangdanwei'", TextView.class);
    target.tv_Shipinglaiyuan = Utils.findRequiredViewAsType(source, R.id.tv_shipinglaiyuan, "field 'tv_Shipinglaiyuan'", TextView.class);
    target.tv_Guojiayaoqiu = Utils.findRequiredViewAsType(source, R.id.tv_guojiayaoqiu, "field 'tv_Guojiayaoqiu'", TextView.class);
    // This id has no tv_ prefix, and it matches the R.id.jianyanjieguo used on the fragment's
    // field.
    target.tv_jianyanjieguo = Utils.findRequiredViewAsType(source, R.id.jianyanjieguo, "field 'tv_jianyanjieguo'", TextView.class);
    target.tv_Xiangqingxinxi = Utils.findRequiredViewAsType(source, R.id.tv_xiangqingxinxi, "field 'tv_Xiangqingxinxi'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, so the clears below use the
    // reference held on entry.
    T target = this.target;

    super.unbind();

    // With the fields nulled, the fragment no longer holds views from a layout that is being torn
    // down.
    target.tv_Name = null;
    target.tv_Jiguan = null;
    target.tv_Jianyanleixing = null;
    target.tv_Shipinmingcheng = null;
    target.tv_Guige = null;
    target.tv_Shengchanriqi = null;
    target.tv_Chouyangdizhi = null;
    target.tv_Chouyangdanwei = null;
    target.tv_Shipinglaiyuan = null;
    target.tv_Guojiayaoqiu = null;
    target.tv_jianyanjieguo = null;
    target.tv_Xiangqingxinxi = null;

  }
}
