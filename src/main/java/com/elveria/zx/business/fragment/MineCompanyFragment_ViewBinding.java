/*
 * Connects a company-profile fragment to its inflated layout. The constructor finds each required
 * view by id, casts it to the type of the matching fragment field and stores it there. For
 * clickable views it also keeps a private reference and installs a debouncing listener that
 * forwards to one of the fragment's handlers. Most clickable views go to onClick(View), so that
 * handler must tell them apart by the view passed in. unbind undoes the work in two passes: it
 * nulls every fragment field, then detaches each stored listener.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.widgets.LabelFlowLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MineCompanyFragment_ViewBinding<T extends MineCompanyFragment> extends BaseNoPaddingFragment_ViewBinding<T> {
  /**
   * Each private view field holds one clickable view purely so unbind can remove its listener. The
   * fragment never sees these fields.
   */
  private View viewImgMineCompanyAddPrduuct;

  private View viewBtnMinebindcompAddrenling;

  private View viewImgMineCompanyLogo;

  private View viewTvMinecompPostcode;

  private View viewTvMinecompEmail;

  private View viewTvMinecompTelephone;

  private View viewTvMinecompProfiles;

  private View viewTvMineCompanyAddress;

  private View viewLayoutMinecompBaseinfo;

  private View viewImgMineCompanyAddProlable;

  private View viewImgMineCompanyAddComplable;

  private View viewImgMineCompanyAddIndustrylable;

  private View viewImgMineCompanyAddCompaptitude;

  private View viewImgMinecompanySupplydemand;

  private View viewBtnMinebindcompReducerenling;

  /**
   * Lookups run in this fixed order, and the first missing id or wrong view type throws. Any
   * fields assigned before that point stay set on the target.
   */
  @UiThread
  public MineCompanyFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Clickable views are first found as plain Views so the same object can be cast into the
    // fragment field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.img_mine_company_add_prduuct, "field 'imgMineCompanyAddPrduuct' and method 'onClick'");
    target.imgMineCompanyAddPrduuct = Utils.castView(view, R.id.img_mine_company_add_prduuct, "field 'imgMineCompanyAddPrduuct'", ImageView.class);
    viewImgMineCompanyAddPrduuct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed through, so MineCompanyFragment.onClick can branch on its id.
        // Most clickable images and text views here share this handler.
        target.onClick(v);
      }
    });
    target.recyclerCompanyProduct = Utils.findRequiredViewAsType(source, R.id.recycler_company_product, "field 'recyclerCompanyProduct'", RecyclerView.class);
    target.recycler_supplydemand = Utils.findRequiredViewAsType(source, R.id.recycler_supplydemand, "field 'recycler_supplydemand'", RecyclerView.class);
    target.recycler_myclaim = Utils.findRequiredViewAsType(source, R.id.recycler_myclaim, "field 'recycler_myclaim'", RecyclerView.class);
    // The view with this id must really be a LinearLayout, or the type check in
    // findRequiredViewAsType throws.
    target.relativeLayoutMinecompany = Utils.findRequiredViewAsType(source, R.id.relativeLayout_minecompany, "field 'relativeLayoutMinecompany'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_minebindcomp_addrenling, "field 'btnMinebindcompAddrenling' and method 'onbtnClick'");
    target.btnMinebindcompAddrenling = Utils.castView(view, R.id.btn_minebindcomp_addrenling, "field 'btnMinebindcompAddrenling'", Button.class);
    viewBtnMinebindcompAddrenling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This button goes to onbtnClick, which takes no argument.
        target.onbtnClick();
      }
    });
    target.imgMinecompanyShare = Utils.findRequiredViewAsType(source, R.id.img_minecompany_share, "field 'imgMinecompanyShare'", ImageView.class);
    // The logo image forwards to the same onClick(View) as the add-product image. Only the view
    // argument separates them.
    view = Utils.findRequiredView(source, R.id.img_mine_company_logo, "field 'imgMineCompanyLogo' and method 'onClick'");
    target.imgMineCompanyLogo = Utils.castView(view, R.id.img_mine_company_logo, "field 'imgMineCompanyLogo'", ImageView.class);
    viewImgMineCompanyLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMineCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_mine_company_name, "field 'tvMineCompanyName'", TextView.class);
    target.tvMineCompanyIndestry = Utils.findRequiredViewAsType(source, R.id.tv_mine_company_indestry, "field 'tvMineCompanyIndestry'", TextView.class);
    target.tvMineCompanyQuote = Utils.findRequiredViewAsType(source, R.id.tv_mine_company_quote, "field 'tvMineCompanyQuote'", TextView.class);
    // Postcode, email, telephone and profile text views are all clickable and share onClick(View).
    // Size and registered address are bound for display only.
    view = Utils.findRequiredView(source, R.id.tv_minecomp_postcode, "field 'tvMinecompPostcode' and method 'onClick'");
    target.tvMinecompPostcode = Utils.castView(view, R.id.tv_minecomp_postcode, "field 'tvMinecompPostcode'", TextView.class);
    viewTvMinecompPostcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMinecompSize = Utils.findRequiredViewAsType(source, R.id.tv_minecomp_size, "field 'tvMinecompSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_minecomp_email, "field 'tvMinecompEmail' and method 'onClick'");
    target.tvMinecompEmail = Utils.castView(view, R.id.tv_minecomp_email, "field 'tvMinecompEmail'", TextView.class);
    viewTvMinecompEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_minecomp_telephone, "field 'tvMinecompTelephone' and method 'onClick'");
    target.tvMinecompTelephone = Utils.castView(view, R.id.tv_minecomp_telephone, "field 'tvMinecompTelephone'", TextView.class);
    viewTvMinecompTelephone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMinecompRegAddress = Utils.findRequiredViewAsType(source, R.id.tv_minecomp_reg_address, "field 'tvMinecompRegAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_minecomp_profiles, "field 'tvMinecompProfiles' and method 'onClick'");
    target.tvMinecompProfiles = Utils.castView(view, R.id.tv_minecomp_profiles, "field 'tvMinecompProfiles'", TextView.class);
    viewTvMinecompProfiles = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Here the fragment field, the id and the error text all use the snake-case name
    // tv_mine_company_address.
    view = Utils.findRequiredView(source, R.id.tv_mine_company_address, "field 'tv_mine_company_address' and method 'onClick'");
    target.tv_mine_company_address = Utils.castView(view, R.id.tv_mine_company_address, "field 'tv_mine_company_address'", TextView.class);
    viewTvMineCompanyAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_showempty must resolve to a LinearLayout, not a text view, or the cast check throws.
    target.tv_showempty = Utils.findRequiredViewAsType(source, R.id.tv_showempty, "field 'tv_showempty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_minecomp_baseinfo, "field 'layoutMinecompBaseinfo' and method 'onClick'");
    target.layoutMinecompBaseinfo = Utils.castView(view, R.id.layout_minecomp_baseinfo, "field 'layoutMinecompBaseinfo'", RelativeLayout.class);
    viewLayoutMinecompBaseinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The base-info layout calls the no-argument onClick overload, so it never reaches the
        // view-dispatching handler above.
        target.onClick();
      }
    });
    target.layoutMineCompInfo = Utils.findRequiredViewAsType(source, R.id.layout_mine_comp_info, "field 'layoutMineCompInfo'", LinearLayout.class);
    // The four "add" images for product, company, industry and aptitude labels each forward their
    // view to onClick(View) for dispatch.
    view = Utils.findRequiredView(source, R.id.img_mine_company_add_prolable, "field 'imgMineCompanyAddProlable' and method 'onClick'");
    target.imgMineCompanyAddProlable = Utils.castView(view, R.id.img_mine_company_add_prolable, "field 'imgMineCompanyAddProlable'", ImageView.class);
    viewImgMineCompanyAddProlable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mine_company_add_complable, "field 'imgMineCompanyAddComplable' and method 'onClick'");
    target.imgMineCompanyAddComplable = Utils.castView(view, R.id.img_mine_company_add_complable, "field 'imgMineCompanyAddComplable'", ImageView.class);
    viewImgMineCompanyAddComplable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mine_company_add_industrylable, "field 'imgMineCompanyAddIndustrylable' and method 'onClick'");
    target.imgMineCompanyAddIndustrylable = Utils.castView(view, R.id.img_mine_company_add_industrylable, "field 'imgMineCompanyAddIndustrylable'", ImageView.class);
    viewImgMineCompanyAddIndustrylable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mine_company_add_compaptitude, "field 'imgMineCompanyAddCompaptitude' and method 'onClick'");
    target.imgMineCompanyAddCompaptitude = Utils.castView(view, R.id.img_mine_company_add_compaptitude, "field 'imgMineCompanyAddCompaptitude'", ImageView.class);
    viewImgMineCompanyAddCompaptitude = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three label containers use the app's LabelFlowLayout, and the ids must point at that
    // widget type.
    target.flowlay_prod_label = Utils.findRequiredViewAsType(source, R.id.flowlay_prod_label, "field 'flowlay_prod_label'", LabelFlowLayout.class);
    target.flowlay_comp_label = Utils.findRequiredViewAsType(source, R.id.flowlay_comp_label, "field 'flowlay_comp_label'", LabelFlowLayout.class);
    target.flowlay_indestry_label = Utils.findRequiredViewAsType(source, R.id.flowlay_indestry_label, "field 'flowlay_indestry_label'", LabelFlowLayout.class);
    target.recycler_aptitude_label = Utils.findRequiredViewAsType(source, R.id.recycler_aptitude_label, "field 'recycler_aptitude_label'", RecyclerView.class);
    // The employer list must be a SwipeMenuRecyclerView from the swipe-menu library, which is
    // stricter than the plain RecyclerView fields above.
    target.recycler_view_bindemployer = Utils.findRequiredViewAsType(source, R.id.recycler_view_bindemployer, "field 'recycler_view_bindemployer'", SwipeMenuRecyclerView.class);
    // Only a click method is bound to this button, with no fragment field, so the private
    // reference is the sole handle unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.btn_minebindcomp_reducerenling, "method 'onreduceClick'");
    viewBtnMinebindcompReducerenling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls onreduceClick with no argument.
        target.onreduceClick();
      }
    });
    // This image likewise has no fragment field. It exists here only to deliver taps to
    // onaddsupplyClick.
    view = Utils.findRequiredView(source, R.id.img_minecompany_supplydemand, "method 'onaddsupplyClick'");
    viewImgMinecompanySupplydemand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onaddsupplyClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the fragment's fields can still be nulled regardless of what
    // the superclass does with this.target.
    T target = this.target;
    super.unbind();

    // Clears every field the constructor assigned, except the two click-only views that were never
    // stored on the fragment.
    target.imgMineCompanyAddPrduuct = null;
    target.recyclerCompanyProduct = null;
    target.recycler_supplydemand = null;
    target.recycler_myclaim = null;
    target.relativeLayoutMinecompany = null;
    target.btnMinebindcompAddrenling = null;
    target.imgMinecompanyShare = null;
    target.imgMineCompanyLogo = null;
    target.tvMineCompanyName = null;
    target.tvMineCompanyIndestry = null;
    target.tvMineCompanyQuote = null;
    target.tvMinecompPostcode = null;
    target.tvMinecompSize = null;
    target.tvMinecompEmail = null;
    target.tvMinecompTelephone = null;
    target.tvMinecompRegAddress = null;
    target.tvMinecompProfiles = null;
    target.tv_mine_company_address = null;
    target.tv_showempty = null;
    target.layoutMinecompBaseinfo = null;
    target.layoutMineCompInfo = null;
    target.imgMineCompanyAddProlable = null;
    target.imgMineCompanyAddComplable = null;
    target.imgMineCompanyAddIndustrylable = null;
    target.imgMineCompanyAddCompaptitude = null;
    target.flowlay_prod_label = null;
    target.flowlay_comp_label = null;
    target.flowlay_indestry_label = null;
    target.recycler_aptitude_label = null;
    target.recycler_view_bindemployer = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds the
    // anonymous listener or, through it, the fragment. All fifteen stored views must be non-null
    // here, so unbind assumes the constructor completed.
    viewImgMineCompanyAddPrduuct.setOnClickListener(null);
    viewImgMineCompanyAddPrduuct = null;
    viewBtnMinebindcompAddrenling.setOnClickListener(null);
    viewBtnMinebindcompAddrenling = null;
    viewImgMineCompanyLogo.setOnClickListener(null);
    viewImgMineCompanyLogo = null;
    viewTvMinecompPostcode.setOnClickListener(null);
    viewTvMinecompPostcode = null;
    viewTvMinecompEmail.setOnClickListener(null);
    viewTvMinecompEmail = null;
    viewTvMinecompTelephone.setOnClickListener(null);
    viewTvMinecompTelephone = null;
    viewTvMinecompProfiles.setOnClickListener(null);
    viewTvMinecompProfiles = null;
    viewTvMineCompanyAddress.setOnClickListener(null);
    viewTvMineCompanyAddress = null;
    viewLayoutMinecompBaseinfo.setOnClickListener(null);
    viewLayoutMinecompBaseinfo = null;
    viewImgMineCompanyAddProlable.setOnClickListener(null);
    viewImgMineCompanyAddProlable = null;
    viewImgMineCompanyAddComplable.setOnClickListener(null);
    viewImgMineCompanyAddComplable = null;
    viewImgMineCompanyAddIndustrylable.setOnClickListener(null);
    viewImgMineCompanyAddIndustrylable = null;
    viewImgMineCompanyAddCompaptitude.setOnClickListener(null);
    viewImgMineCompanyAddCompaptitude = null;
    viewBtnMinebindcompReducerenling.setOnClickListener(null);
    viewBtnMinebindcompReducerenling = null;
    viewImgMinecompanySupplydemand.setOnClickListener(null);
    viewImgMinecompanySupplydemand = null;
  }
}
