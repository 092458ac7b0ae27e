/*
 * Connects ReleaseSupplyFragment's annotated fields to views in the inflated layout and routes
 * clicks on the two checkboxes, the two selector texts and the take-picture image to the
 * fragment's onClick. unbind reverses all of it: it nulls every field and detaches the five
 * listeners.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;
import com.elveria.zx.widgets.LabelFlowLayout;

public class ReleaseSupplyFragment_ViewBinding<T extends ReleaseSupplyFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * These views are kept only so that unbind can remove the click listeners set in the
   * constructor.
   */
  private View rbtSupplyView;
  private View rbtDemandView;
  private View selectAddressView;
  private View selectIndustryView;
  private View takePhotoView;

  /**
   * The binding must run on the UI thread, after the layout is inflated, because each lookup
   * requires the id to exist in source.
   */
  @UiThread public ReleaseSupplyFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.rbt_supply, "field 'rbt_Supply' and method 'onClick'");
    target.rbt_Supply = Utils.castView(view, R.id.rbt_supply, "field 'rbt_Supply'", CheckBox.class);
    rbtSupplyView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so the fragment's onClick runs once per
    // burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_demand, "field 'rbt_Demand' and method 'onClick'");
    target.rbt_Demand = Utils.castView(view, R.id.rbt_demand, "field 'rbt_Demand'", CheckBox.class);
    rbtDemandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tv_Select_Address' and method 'onClick'");
    target.tv_Select_Address = Utils.castView(view, R.id.tv_select_address, "field 'tv_Select_Address'", TextView.class);
    selectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_indestry, "field 'tv_Select_Indestry' and method 'onClick'");
    target.tv_Select_Indestry = Utils.castView(view, R.id.tv_select_indestry, "field 'tv_Select_Indestry'", TextView.class);
    selectIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These fields have no click handler, so a typed lookup is enough.
    target.ed_Select_Num = Utils.findRequiredViewAsType(source, R.id.ed_select_num, "field 'ed_Select_Num'", EditText.class);
    target.ed_Select_Unit = Utils.findRequiredViewAsType(source, R.id.ed_select_unit, "field 'ed_Select_Unit'", EditText.class);
    target.ed_Select_Price = Utils.findRequiredViewAsType(source, R.id.ed_select_price, "field 'ed_Select_Price'", EditText.class);
    target.ed_Supply_Title = Utils.findRequiredViewAsType(source, R.id.ed_supply_title, "field 'ed_Supply_Title'", EditText.class);
    target.ed_Supply_Content = Utils.findRequiredViewAsType(source, R.id.ed_supply_content, "field 'ed_Supply_Content'", EditText.class);
    target.img_Add_Supply1 = Utils.findRequiredViewAsType(source, R.id.img_add_supply1, "field 'img_Add_Supply1'", ImageView.class);
    target.img_Add_Supply2 = Utils.findRequiredViewAsType(source, R.id.img_add_supply2, "field 'img_Add_Supply2'", ImageView.class);
    target.img_Add_Supply3 = Utils.findRequiredViewAsType(source, R.id.img_add_supply3, "field 'img_Add_Supply3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_take_picture, "field 'img_take_picture' and method 'onClick'");
    target.img_take_picture = Utils.castView(view, R.id.img_take_picture, "field 'img_take_picture'", ImageView.class);
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.flowlayout_classify = Utils.findRequiredViewAsType(source, R.id.flowlayout_classify, "field 'flowlayout_classify'", LabelFlowLayout.class);
    target.flowlayout_select_address = Utils.findRequiredViewAsType(source, R.id.flowlayout_select_address, "field 'flowlayout_select_address'", LabelFlowLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind so it is still available for the nulling below.
    ReleaseSupplyFragment target = (ReleaseSupplyFragment) this.target;
    super.unbind();

    // Nulling the fields keeps the fragment from holding views after unbind.
    target.rbt_Supply = null;
    target.rbt_Demand = null;
    target.tv_Select_Address = null;
    target.tv_Select_Indestry = null;
    target.ed_Select_Num = null;
    target.ed_Select_Unit = null;
    target.ed_Select_Price = null;
    target.ed_Supply_Title = null;
    target.ed_Supply_Content = null;
    target.img_Add_Supply1 = null;
    target.img_Add_Supply2 = null;
    target.img_Add_Supply3 = null;
    target.img_take_picture = null;
    target.flowlayout_classify = null;
    target.flowlayout_select_address = null;

    // Detaching the listeners drops their references to the fragment, and then the kept views are
    // released.
    rbtSupplyView.setOnClickListener(null);
    rbtSupplyView = null;
    rbtDemandView.setOnClickListener(null);
    rbtDemandView = null;
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
    selectIndustryView.setOnClickListener(null);
    selectIndustryView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
  }
}
