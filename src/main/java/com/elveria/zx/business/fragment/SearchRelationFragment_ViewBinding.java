/*
 * Connects SearchRelationFragment's bound fields and click handling to its inflated layout, and
 * undoes this on unbind. The constructor looks up each id in source, casts the view to the field's
 * type and assigns it to the target. Five of these views also get a click listener that forwards
 * to the target's single onClick method, which tells them apart by id. Those five views are kept
 * in fields so that unbind can detach their listeners after clearing the target fields.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class SearchRelationFragment_ViewBinding<T extends SearchRelationFragment> extends BaseFragment_ViewBinding<T> {
  private View ctConditinCityView;

  private View ctConditinChooseView;

  private View btnAddTapView;

  private View btnRelationView;

  private View imgRelationView;

  @UiThread
  public SearchRelationFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.ct_conditin_city, "field 'ct_conditincity' and method 'onClick'");
    target.ct_conditincity = Utils.castView(view, R.id.ct_conditin_city, "field 'ct_conditincity'", CheckedTextView.class);
    ctConditinCityView = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on a later
    // main-thread message, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_conditin_choose, "field 'ct_conditinchoose' and method 'onClick'");
    target.ct_conditinchoose = Utils.castView(view, R.id.ct_conditin_choose, "field 'ct_conditinchoose'", CheckedTextView.class);
    ctConditinChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handlers are fetched and cast in one call.
    target.ll_searchcondition = Utils.findRequiredViewAsType(source, R.id.ll_search_condition, "field 'll_searchcondition'", LinearLayout.class);
    target.ll_order = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'll_order'", LinearLayout.class);
    target.fl_searchresult = Utils.findRequiredViewAsType(source, R.id.fl_search_result, "field 'fl_searchresult'", FrameLayout.class);
    target.fl_conditionlocation = Utils.findRequiredViewAsType(source, R.id.fl_condition_location, "field 'fl_conditionlocation'", FrameLayout.class);
    target.fl_conditionchoose = Utils.findRequiredViewAsType(source, R.id.fl_condition_choose, "field 'fl_conditionchoose'", FrameLayout.class);
    target.fl_relationempty = Utils.findRequiredViewAsType(source, R.id.fl_relation_empty, "field 'fl_relationempty'", FrameLayout.class);
    target.tv_relationNum = Utils.findRequiredViewAsType(source, R.id.tv_relation_num, "field 'tv_relationNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_tap, "field 'btn_addTap' and method 'onClick'");
    target.btn_addTap = Utils.castView(view, R.id.btn_add_tap, "field 'btn_addTap'", Button.class);
    btnAddTapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_relation, "field 'btn_relation' and method 'onClick'");
    target.btn_relation = Utils.castView(view, R.id.btn_relation, "field 'btn_relation'", Button.class);
    btnRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_relation, "field 'img_relation' and method 'onClick'");
    target.img_relation = Utils.castView(view, R.id.img_relation, "field 'img_relation'", ImageView.class);
    imgRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind, so its fields can still be cleared
    // whatever the base class does to its own reference.
    T target = this.target;
    super.unbind();

    target.ct_conditincity = null;
    target.ct_conditinchoose = null;
    target.ll_searchcondition = null;
    target.ll_order = null;
    target.fl_searchresult = null;
    target.fl_conditionlocation = null;
    target.fl_conditionchoose = null;
    target.fl_relationempty = null;
    target.tv_relationNum = null;
    target.btn_addTap = null;
    target.btn_relation = null;
    target.img_relation = null;

    // Listeners are removed so the views no longer call into the unbound fragment, then the
    // references are dropped.
    ctConditinCityView.setOnClickListener(null);
    ctConditinCityView = null;
    ctConditinChooseView.setOnClickListener(null);
    ctConditinChooseView = null;
    btnAddTapView.setOnClickListener(null);
    btnAddTapView = null;
    btnRelationView.setOnClickListener(null);
    btnRelationView = null;
    imgRelationView.setOnClickListener(null);
    imgRelationView = null;
  }
}
