/*
 * Binds a MineFragment's views by resource id and sends clicks on ten of them to the fragment's
 * setTosetting method, each through a debouncing listener. The constructor first lets the base
 * binding run, then assigns four views to fields on the target. It keeps each clickable view in a
 * private field of this binding. unbind uses those fields to detach every click listener and null
 * every reference it set, after the base unbind has run.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;

public class MineFragment_ViewBinding<T extends MineFragment> extends BaseNoPaddingFragment_ViewBinding<T> {
  /**
   * These ten fields hold the clickable views found in the constructor, and they are read only in
   * unbind, where each view's listener is removed and the reference dropped.
   */
  private View viewMoreSuggestion;

  private View viewMineSetting;

  private View viewMineMyorder;

  private View viewMineMycomp;

  private View viewMineMoresetting;

  private View viewMineShare;

  private View viewMcbk;

  private View viewKsda;

  private View viewXxda;

  private View viewLdjk;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted text names the field or method in that error, so the layout must contain every id
    // bound here.
    target.imgMinePhoto = Utils.findRequiredViewAsType(source, R.id.img_mine_photo, "field 'imgMinePhoto'", ImageView.class);
    // The phone text is bound through the id textView3, so renaming that id in the layout breaks
    // this binding.
    target.tvMinePhone = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'tvMinePhone'", TextView.class);
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    // This view is both a field and a click source, so it is looked up once and then cast to
    // RelativeLayout, and both uses share the same instance.
    view = Utils.findRequiredView(source, R.id.layout_more_sugggestion, "field 'layoutMoreSugggestion' and method 'setTosetting'");
    target.layoutMoreSugggestion = Utils.castView(view, R.id.layout_more_sugggestion, "field 'layoutMoreSugggestion'", RelativeLayout.class);
    viewMoreSuggestion = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so a fast double
    // tap reaches setTosetting once; the anonymous listener keeps a reference to target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTosetting(v);
      }
    });
    // The remaining nine views are only click sources and set no field on target; they all call
    // setTosetting(v), so the fragment has to tell them apart by the id of v.
    view = Utils.findRequiredView(source, R.id.layout_mine_setting, "method 'setTosetting'");
    viewMineSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTosetting(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_myorder, "method 'setTosetting'");
    viewMineMyorder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTosetting(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_mycomp, "method 'setTosetting'");
    viewMineMycomp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTosetting(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_moresetting, "method 'setTosetting'");
    viewMineMoresetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTosetting(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_share, "method 'setTosetting'");
    viewMineShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTosetting(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mcbk, "method 'setTosetting'");
    viewMcbk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTosetting(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ksda, "method 'setTosetting'");
    viewKsda = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTosetting(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xxda, "method 'setTosetting'");
    viewXxda = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTosetting(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ldjk, "method 'setTosetting'");
    viewLdjk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTosetting(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind() so the fields below can still be
    // cleared however the base class treats its own reference.
    T target = this.target;
    super.unbind();

    target.imgMinePhoto = null;
    target.tvMinePhone = null;
    target.tvMineName = null;
    target.layoutMoreSugggestion = null;

    // The listeners are removed before the references are nulled because each one holds target,
    // and a view that outlives the binding would otherwise keep the fragment reachable.
    viewMoreSuggestion.setOnClickListener(null);
    viewMoreSuggestion = null;
    viewMineSetting.setOnClickListener(null);
    viewMineSetting = null;
    viewMineMyorder.setOnClickListener(null);
    viewMineMyorder = null;
    viewMineMycomp.setOnClickListener(null);
    viewMineMycomp = null;
    viewMineMoresetting.setOnClickListener(null);
    viewMineMoresetting = null;
    viewMineShare.setOnClickListener(null);
    viewMineShare = null;
    viewMcbk.setOnClickListener(null);
    viewMcbk = null;
    viewKsda.setOnClickListener(null);
    viewKsda = null;
    viewXxda.setOnClickListener(null);
    viewXxda = null;
    viewLdjk.setOnClickListener(null);
    viewLdjk = null;
  }
}
