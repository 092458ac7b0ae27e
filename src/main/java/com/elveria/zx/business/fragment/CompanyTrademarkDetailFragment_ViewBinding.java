/*
 * Binds the thirteen detail views of CompanyTrademarkDetailFragment (one ImageView and twelve
 * TextViews) by id from the source view, and resets all of them to null on unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class CompanyTrademarkDetailFragment_ViewBinding<T extends CompanyTrademarkDetailFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public CompanyTrademarkDetailFragment_ViewBinding(T target, View source) {
    // The base binding runs first, then each field is looked up by its id and type;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or the view has a different type, so the layout must contain every id listed
    // here.
    super(target, source);

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_sb_name = Utils.findRequiredViewAsType(source, R.id.tv_sb_name, "field 'tv_sb_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_sb_type = Utils.findRequiredViewAsType(source, R.id.tv_sb_type, "field 'tv_sb_type'", TextView.class);
    target.tv_apply_time = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tv_apply_time'", TextView.class);
    target.tv_zhuce_time = Utils.findRequiredViewAsType(source, R.id.tv_zhuce_time, "field 'tv_zhuce_time'", TextView.class);
    target.tv_english_name = Utils.findRequiredViewAsType(source, R.id.tv_english_name, "field 'tv_english_name'", TextView.class);
    target.tv_old_zhuceren = Utils.findRequiredViewAsType(source, R.id.tv_old_zhuceren, "field 'tv_old_zhuceren'", TextView.class);
    target.tv_sb_status = Utils.findRequiredViewAsType(source, R.id.tv_sb_status, "field 'tv_sb_status'", TextView.class);
    target.tv_zhuce_addr = Utils.findRequiredViewAsType(source, R.id.tv_zhuce_addr, "field 'tv_zhuce_addr'", TextView.class);
    target.tv_daili = Utils.findRequiredViewAsType(source, R.id.tv_daili, "field 'tv_daili'", TextView.class);
    target.tv_use_product = Utils.findRequiredViewAsType(source, R.id.tv_use_product, "field 'tv_use_product'", TextView.class);
    target.tv_xiangsi_group = Utils.findRequiredViewAsType(source, R.id.tv_xiangsi_group, "field 'tv_xiangsi_group'", TextView.class);
  }

  @Override
  public void unbind() {
    // this.target is copied into a local before super.unbind(), and the local is used to clear the
    // fields afterwards.
    T target = this.target;
    super.unbind();

    // Every field set in the constructor is reset here, so the fragment keeps no reference to
    // views from its destroyed layout.
    target.iv_img = null;
    target.tv_sb_name = null;
    target.tv_type = null;
    target.tv_sb_type = null;
    target.tv_apply_time = null;
    target.tv_zhuce_time = null;
    target.tv_english_name = null;
    target.tv_old_zhuceren = null;
    target.tv_sb_status = null;
    target.tv_zhuce_addr = null;
    target.tv_daili = null;
    target.tv_use_product = null;
    target.tv_xiangsi_group = null;
  }
}
