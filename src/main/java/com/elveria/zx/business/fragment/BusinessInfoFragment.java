/*
 * Shows the business details of one company, which is passed in the arguments under the key
 * "company". initViews shows the loading state and asks the presenter for the details by compId.
 * The presenter answers through onBusinessInfo, which fills the text fields and three lists, or
 * through onEmpty, which shows the error state so that onRetry can ask again. Six section headers
 * act as toggles, and each CheckedTextView's checked state tracks whether its section is shown.
 */
package com.elveria.zx.business.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elveria.zx.R;
import com.elveria.zx.business.adapter.ChangeLogAdapter;
import com.elveria.zx.business.adapter.ManagerAdapter;
import com.elveria.zx.business.adapter.ShareholderAdapter;
import com.elveria.zx.business.bean.BusinessInfo;
import com.elveria.zx.business.bean.Company;
import com.elveria.zx.business.presenter.BusinessPresenter;
import com.elveria.zx.business.view.BusinessInfoCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;

public class BusinessInfoFragment extends BaseFragment implements BusinessInfoCallback {

  /*************************
   * UI
  ***********************/
  @BindView(R.id.tv_law_person)
  TextView tv_law_person;
  @BindView(R.id.tv_zczb_str)
  TextView tv_zczb_str;
  @BindView(R.id.tv_yyqx_begin)
  TextView tv_yyqx_begin;
  @BindView(R.id.tv_status_str)
  TextView tv_status_str;
  @BindView(R.id.tv_djjg)
  TextView tv_djjg;
  @BindView(R.id.tv_reg_companyname)
  TextView tv_reg_companyname;
  @BindView(R.id.tv_yyqx_end)
  TextView tv_yyqx_end;
  @BindView(R.id.tv_reg_address)
  TextView tv_reg_address;
  @BindView(R.id.tv_company_type)
  TextView tv_company_type;
  @BindView(R.id.tv_register_no)
  TextView tv_register_no;
  @BindView(R.id.tv_industry_code)
  TextView tv_industry_code;
  @BindView(R.id.tv_gmindustry_code)
  TextView tv_gmindustry_code;
  @BindView(R.id.tv_hyml_code_name)
  TextView tv_hyml_code_name;
  @BindView(R.id.tv_bus_project)
  TextView tv_bus_project;
  @BindView(R.id.tv_scope)
  TextView tv_scope;

  @BindView(R.id.recycler_view_shareholder)
  RecyclerView recycler_view_shareholder;
  @BindView(R.id.recycler_view_manager)
  RecyclerView recycler_view_manager;
  @BindView(R.id.recycler_view_changtlog)
  RecyclerView recycler_view_changtlog;

  @BindView(R.id.ll_base_info)
  LinearLayout ll_base_info;
  @BindView(R.id.ll_bus_project)
  LinearLayout ll_bus_project;
  @BindView(R.id.ll_scope)
  LinearLayout ll_scope;
  @BindView(R.id.ll_shareholder)
  LinearLayout ll_shareholder;
  @BindView(R.id.ll_manager)
  LinearLayout ll_manager;
  @BindView(R.id.ll_changtlog)
  LinearLayout ll_changtlog;

  /*************************
   * FIELDS
  ***********************/
  private Company company;

  @Override public BasePresenter createPresenter() {
    return newPresenter();
  }

  public BusinessPresenter newPresenter() {
    return new BusinessPresenter();
  }

  /**
   * If the arguments hold no company, no request is sent and the loading state stays up; the title
   * is set here from the company name rather than in initTitleBar.
   */
  @Override public void initViews(View view) {
    showLoading();
    company = (Company) getArguments().get("company");
    if (company != null) {
      titleText.setText(company.name);
      // The registered name comes from the passed company, not from the loaded details.
      tv_reg_companyname.setText(company.name);
      ((BusinessPresenter) presenter).loadBusinessInfo(company.compId);
    }
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_business_info;
  }

  @Override public void initTitleBar(View view) {

  }

  @Override public void onBusinessInfo(BusinessInfo businessInfo) {
    showContent();
    // showContent runs before the null check, so a null result shows the content view with
    // whatever the layout already holds.
    if (businessInfo != null) {
      tv_law_person.setText(businessInfo.lawPerson);
      tv_zczb_str.setText(businessInfo.zczbStr);
      tv_yyqx_begin.setText(businessInfo.yyqxBegin);
      tv_status_str.setText(businessInfo.statusStr);
      tv_djjg.setText(businessInfo.djjg);
      tv_yyqx_end.setText(businessInfo.yyqxEnd);
      tv_reg_address.setText(businessInfo.address);
      tv_company_type.setText(businessInfo.type);
      tv_register_no.setText(businessInfo.registerNo);
      tv_industry_code.setText(businessInfo.industryCode);
      tv_gmindustry_code.setText(businessInfo.gmIndustryCode);
      tv_hyml_code_name.setText(businessInfo.hymlCodeName);
      tv_bus_project.setText(businessInfo.busProject);
      tv_scope.setText(businessInfo.scope);

      // Each list gets a fresh adapter and layout manager on every result, and nested scrolling is
      // disabled on each so the lists do not scroll separately from their parent.
      ShareholderAdapter shareholderAdapter = new ShareholderAdapter(businessInfo.shareholderList);
      recycler_view_shareholder.setLayoutManager(new LinearLayoutManager(context));
      recycler_view_shareholder.setAdapter(shareholderAdapter);
      recycler_view_shareholder.setNestedScrollingEnabled(false);

      ManagerAdapter managerAdapter = new ManagerAdapter(businessInfo.managerList);
      recycler_view_manager.setLayoutManager(new LinearLayoutManager(context));
      recycler_view_manager.setAdapter(managerAdapter);
      recycler_view_manager.setNestedScrollingEnabled(false);

      ChangeLogAdapter changeLogAdapter = new ChangeLogAdapter(businessInfo.changeLogList);
      recycler_view_changtlog.setLayoutManager(new LinearLayoutManager(context));
      recycler_view_changtlog.setAdapter(changeLogAdapter);
      recycler_view_changtlog.setNestedScrollingEnabled(false);
    }
  }

  /**
   * Shows loading again and repeats the request for the same company; with no company it stays on
   * loading.
   */
  @Override protected void onRetry() {
    super.onRetry();
    showLoading();
    if (company != null) {
      ((BusinessPresenter) presenter).loadBusinessInfo(company.compId);
    }
  }

  /**
   * An empty result is shown as the error state, so it is handled the same way as a failed load.
   */
  @Override public void onEmpty() {
    showError();
  }

  /**
   * Flips the header's checked state and the section along with it: checked means the section is
   * shown, and GONE takes it out of the layout. The first state comes from the layout, so the
   * header and its section must start in step.
   */
  @OnClick(R.id.ctv_base_info)
  void clickBaseInfo(CheckedTextView ctv) {
    if (ctv.isChecked()) {
      ctv.setChecked(false);
      ll_base_info.setVisibility(View.GONE);
    } else {
      ctv.setChecked(true);
      ll_base_info.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Same toggle for the business project section.
   */
  @OnClick(R.id.ctv_bus_project)
  void clickBusProject(CheckedTextView ctv) {
    if (ctv.isChecked()) {
      ctv.setChecked(false);
      ll_bus_project.setVisibility(View.GONE);
    } else {
      ctv.setChecked(true);
      ll_bus_project.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Same toggle for the scope section.
   */
  @OnClick(R.id.ctv_scope)
  void clickScope(CheckedTextView ctv) {
    if (ctv.isChecked()) {
      ctv.setChecked(false);
      ll_scope.setVisibility(View.GONE);
    } else {
      ctv.setChecked(true);
      ll_scope.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Same toggle for the shareholder list section.
   */
  @OnClick(R.id.ctv_shareholder)
  void clickShareHolder(CheckedTextView ctv) {
    if (ctv.isChecked()) {
      ctv.setChecked(false);
      ll_shareholder.setVisibility(View.GONE);
    } else {
      ctv.setChecked(true);
      ll_shareholder.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Same toggle for the manager list section.
   */
  @OnClick(R.id.ctv_manager)
  void clickManager(CheckedTextView ctv) {
    if (ctv.isChecked()) {
      ctv.setChecked(false);
      ll_manager.setVisibility(View.GONE);
    } else {
      ctv.setChecked(true);
      ll_manager.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Same toggle for the change log list section.
   */
  @OnClick(R.id.ctv_changtlog)
  void clickChangeLog(CheckedTextView ctv) {
    if (ctv.isChecked()) {
      ctv.setChecked(false);
      ll_changtlog.setVisibility(View.GONE);
    } else {
      ctv.setChecked(true);
      ll_changtlog.setVisibility(View.VISIBLE);
    }
  }
}
