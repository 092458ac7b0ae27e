/*
 * Binds the nearby-company condition fragment. The four frames are looked up and cast into the
 * target's fields. The two condition tabs are bound to fields and also get click listeners that
 * call checkCategory and checkChoose. unbind() clears every field and removes both listeners.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class NearlyCompanyConditionFragment_ViewBinding<T extends NearlyCompanyConditionFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * The two tab views are kept here so unbind() can remove their listeners after the target's own
   * fields have been set to null.
   */
  private View categoryView;

  private View chooseView;

  @UiThread
  public NearlyCompanyConditionFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.ll_search_condition = Utils.findRequiredViewAsType(source, R.id.ll_search_condition, "field 'll_search_condition'", LinearLayout.class);
    target.fl_search_result = Utils.findRequiredViewAsType(source, R.id.fl_search_result, "field 'fl_search_result'", FrameLayout.class);
    target.fl_condition_industry = Utils.findRequiredViewAsType(source, R.id.fl_condition_industry, "field 'fl_condition_industry'", FrameLayout.class);
    target.fl_condition_choose = Utils.findRequiredViewAsType(source, R.id.fl_condition_choose, "field 'fl_condition_choose'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ct_conditin_category, "field 'ct_conditin_category' and method 'checkCategory'");
    target.ct_conditin_category = Utils.castView(view, R.id.ct_conditin_category, "field 'ct_conditin_category'", CheckedTextView.class);
    categoryView = view;
    // Debounced, so a second tap that arrives right after the first is dropped and one quick
    // double tap cannot toggle the panel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is cast to CheckedTextView before it is passed on, so checkCategory
        // toggles the tab that was actually tapped. A view of any other type makes castParam
        // throw.
        target.checkCategory(Utils.<CheckedTextView>castParam(v, "doClick", 0, "checkCategory", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_conditin_choose, "field 'ct_conditin_choose' and method 'checkChoose'");
    target.ct_conditin_choose = Utils.castView(view, R.id.ct_conditin_choose, "field 'ct_conditin_choose'", CheckedTextView.class);
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped choose tab in the same way, so checkChoose reads and flips that tab's
        // own checked state.
        target.checkChoose(Utils.<CheckedTextView>castParam(v, "doClick", 0, "checkChoose", 0, CheckedTextView.class));
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind(), so the fields below can still be cleared through this local.
    T target = this.target;
    super.unbind();

    target.ll_search_condition = null;
    target.fl_search_result = null;
    target.fl_condition_industry = null;
    target.fl_condition_choose = null;
    target.ct_conditin_category = null;
    target.ct_conditin_choose = null;

    // Listeners are removed from the stored views, not the target's fields, because those fields
    // were set to null just above.
    categoryView.setOnClickListener(null);
    categoryView = null;
    chooseView.setOnClickListener(null);
    chooseView = null;
  }
}
