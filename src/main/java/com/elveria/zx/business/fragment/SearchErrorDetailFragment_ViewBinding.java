/*
 * ButterKnife view binding for SearchErrorDetailFragment. After the base binding runs, the
 * constructor looks up six text views and two row containers by id from the inflated view. unbind
 * nulls every field it set.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class SearchErrorDetailFragment_ViewBinding<T extends SearchErrorDetailFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public SearchErrorDetailFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.tvYrJiguan = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_yr_jiguan, "field 'tvYrJiguan'", TextView.class);
    target.tvYrShijian = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_yr_shijian, "field 'tvYrShijian'", TextView.class);
    target.tvYrYuanyin = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_yr_yuanyin, "field 'tvYrYuanyin'", TextView.class);
    target.tvYcJiguan = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_yc_jiguan, "field 'tvYcJiguan'", TextView.class);
    target.tvYcShijian = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_yc_shijian, "field 'tvYcShijian'", TextView.class);
    // The two LinearLayouts are the containers the fragment hides when the lower group is empty.
    target.linYcJg = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.lin_yc_jg, "field 'linYcJg'", LinearLayout.class);
    target.tvYcYuanyin = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_yc_yuanyin, "field 'tvYcYuanyin'", TextView.class);
    target.linYcYy = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.lin_yc_yy, "field 'linYcYy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is held in a local before super.unbind() runs, and that local is what the fields
    // below are cleared through.
    T target = this.target;
    super.unbind();

    // Clearing each field drops the fragment's references to the views once the binding is
    // released.
    target.tvYrJiguan = null;
    target.tvYrShijian = null;
    target.tvYrYuanyin = null;
    target.tvYcJiguan = null;
    target.tvYcShijian = null;
    target.linYcJg = null;
    target.tvYcYuanyin = null;
    target.linYcYy = null;
  }
}
