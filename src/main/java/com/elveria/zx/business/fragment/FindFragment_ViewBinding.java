package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.widgets.FocusLinearLayout;

/**
 * Binds the five discover rows of FindFragment to their fields and forwards each one's click to
 * the fragment's single onClick(View). The clicked view is passed on so onClick can switch on its
 * id. Each row's view is also kept in a private field. unbind() clears the fragment fields and
 * then detaches every listener, so no tap reaches the fragment after its views are released.
 */
public class FindFragment_ViewBinding<T extends FindFragment> extends BaseNoPaddingFragment_ViewBinding<T> {
  /**
   * Holds the row's view so unbind() can detach its listener after the fragment field has been
   * cleared.
   */
  private View viewNearCompany;

  private View viewYingyExp;

  private View viewShixRank;

  private View viewCompanyRank;

  private View viewNewCompany;

  @UiThread
  public FindFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each lookup fails if the id is missing from the layout, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.ll_near_cmpany, "field 'llNearCmpany' and method 'onClick'");
    target.llNearCmpany = Utils.castView(view, R.id.ll_near_cmpany, "field 'llNearCmpany'", FocusLinearLayout.class);
    viewNearCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through because the fragment's onClick dispatches on
        // view.getId().
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yingy_exp, "field 'llYingyExp' and method 'onClick'");
    target.llYingyExp = Utils.castView(view, R.id.ll_yingy_exp, "field 'llYingyExp'", FocusLinearLayout.class);
    viewYingyExp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shix_rank, "field 'llShixRank' and method 'onClick'");
    target.llShixRank = Utils.castView(view, R.id.ll_shix_rank, "field 'llShixRank'", FocusLinearLayout.class);
    viewShixRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_rank, "field 'llCompanyRank' and method 'onClick'");
    target.llCompanyRank = Utils.castView(view, R.id.ll_company_rank, "field 'llCompanyRank'", FocusLinearLayout.class);
    viewCompanyRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new_company, "field 'll_new_company' and method 'onClick'");
    target.ll_new_company = Utils.castView(view, R.id.ll_new_company, "field 'll_new_company'", FocusLinearLayout.class);
    viewNewCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the five fields can still be cleared on the fragment.
    T target = this.target;

    super.unbind();

    target.llNearCmpany = null;
    target.llYingyExp = null;
    target.llShixRank = null;
    target.llCompanyRank = null;
    target.ll_new_company = null;

    // Removing the debouncing listeners keeps a queued tap from calling onClick after unbinding.
    viewNearCompany.setOnClickListener(null);
    viewNearCompany = null;
    viewYingyExp.setOnClickListener(null);
    viewYingyExp = null;
    viewShixRank.setOnClickListener(null);
    viewShixRank = null;
    viewCompanyRank.setOnClickListener(null);
    viewCompanyRank = null;
    viewNewCompany.setOnClickListener(null);
    viewNewCompany = null;
  }
}
