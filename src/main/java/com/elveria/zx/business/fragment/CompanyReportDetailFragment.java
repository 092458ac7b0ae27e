/*
 * Shows one company's report for a single year: initViews reads "compId" and "year" from the
 * fragment arguments, sets the title and asks CompanyReportDetailPresenter to load the report. The
 * presenter answers through the CompanyReportDetailCallback methods onReportLoaded or onEmpty.
 * onReportLoaded copies the report's scalar fields into text views and builds a vertical
 * RecyclerView for each list that is non-null. Each section header is a CheckedTextView whose
 * click flips its checked state and shows or hides the matching container. compId and year are
 * kept so onRetry can repeat the same request after the error state.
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
import com.elveria.zx.business.adapter.CompanyDanbaoAdapter;
import com.elveria.zx.business.adapter.ChangeLogAdapter;
import com.elveria.zx.business.adapter.CompanyWebsiteAdapter;
import com.elveria.zx.business.adapter.ForeignInvestAdapter;
import com.elveria.zx.business.adapter.ShareHolderAdapter;
import com.elveria.zx.business.bean.CompanyReportDetail;
import com.elveria.zx.business.presenter.CompanyReportDetailPresenter;
import com.elveria.zx.business.view.CompanyReportDetailCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.widgets.SpaceItemDecoration;

public class CompanyReportDetailFragment extends BaseFragment implements CompanyReportDetailCallback {

  /**
   * Set from the arguments in initViews and reused unchanged by onRetry, so a retry always asks
   * for the same company and year.
   */
  private String compId;
  private String year;

  /**
   * The views below are filled in by the binding class's constructor through the R.id named in
   * each annotation; they are null before binding and again after unbind.
   */
  @BindView(R.id.ll_base_info)
  LinearLayout ll_base_info;
  @BindView(R.id.tv_zhucehao)
  TextView tv_zhucehao;
  @BindView(R.id.tv_company_jingying_status)
  TextView tv_company_jingying_status;
  @BindView(R.id.tv_congye_renshu)
  TextView tv_congye_renshu;
  @BindView(R.id.tv_shifo_guquan_zhuanrang)
  TextView tv_shifo_guquan_zhuanrang;
  @BindView(R.id.tv_shifo_touzixinxi_goumaiguquan)
  TextView tv_shifo_touzixinxi_goumaiguquan;
  @BindView(R.id.tv_company_phone)
  TextView tv_company_phone;
  @BindView(R.id.tv_email)
  TextView tv_email;
  @BindView(R.id.tv_company_tongxun_email)
  TextView tv_company_tongxun_email;
  @BindView(R.id.tv_company_tongxun_address)
  TextView tv_company_tongxun_address;

  /**
   * Filled only when onReportLoaded gets a non-null report; until then they keep whatever text the
   * layout gives them.
   */
  @BindView(R.id.tv_zichan_zonger)
  TextView tv_zichan_zonger;
  @BindView(R.id.tv_suoyouzhe_quanyiheji)
  TextView tv_suoyouzhe_quanyiheji;
  @BindView(R.id.tv_yingye_zongshouru)
  TextView tv_yingye_zongshouru;
  @BindView(R.id.tv_yingye_zongshouru_zhuying)
  TextView tv_yingye_zongshouru_zhuying;
  @BindView(R.id.tv_lirun_zonger)
  TextView tv_lirun_zonger;
  @BindView(R.id.tv_jinglirun)
  TextView tv_jinglirun;
  @BindView(R.id.tv_nasui_zonger)
  TextView tv_nasui_zonger;
  @BindView(R.id.tv_fuzhai_zonger)
  TextView tv_fuzhai_zonger;

  /**
   * Each list gets a layout manager and adapter only in onReportLoaded, and only when the matching
   * list in the report is non-null, so a null list leaves its RecyclerView with no adapter and
   * nothing drawn.
   */
  @BindView(R.id.recycler_view_gudong_faqiren_info)
  RecyclerView recycler_view_gudong_faqiren_info;
  @BindView(R.id.recycler_view_website_info)
  RecyclerView recycler_view_website_info;
  @BindView(R.id.recycler_view_duiwai_touzi_info)
  RecyclerView recycler_view_duiwai_touzi_info;
  @BindView(R.id.recycler_view_gudong_biangeng_info)
  RecyclerView recycler_view_gudong_biangeng_info;
  @BindView(R.id.recycler_view_xiugai_jilu)
  RecyclerView recycler_view_xiugai_jilu;
  @BindView(R.id.recycler_view_duiwai_danbao_info)
  RecyclerView recycler_view_duiwai_danbao_info;
  /**
   * Containers that the header click handlers show or hide; ll_base_info above is toggled the same
   * way.
   */
  @BindView(R.id.ll_gudong_faqiren_info)
  LinearLayout ll_gudong_faqiren_info;
  @BindView(R.id.ll_website_info)
  LinearLayout ll_website_info;
  @BindView(R.id.ll_duiwai_touzi_info)
  LinearLayout ll_duiwai_touzi_info;
  @BindView(R.id.ll_company_zichan_info)
  LinearLayout ll_company_zichan_info;
  @BindView(R.id.ll_gudong_biangeng_info)
  LinearLayout ll_gudong_biangeng_info;
  @BindView(R.id.ll_xiugai_jilu)
  LinearLayout ll_xiugai_jilu;
  @BindView(R.id.ll_duiwai_danbao_info)
  LinearLayout ll_duiwai_danbao_info;
  @BindView(R.id.ll_xingzheng_xukehao)
  LinearLayout ll_xingzheng_xukehao;

  /**
   * Flips the header's checked state first and then reads it back, so visibility follows the new
   * state: a checked header becomes unchecked and its section goes GONE, an unchecked one becomes
   * checked and VISIBLE. Swapping the two lines would invert the link between the check mark and
   * the section. GONE, unlike INVISIBLE, also frees the section's space in the layout.
   */
  @OnClick(R.id.ctv_base_info)
  void clickBaseInfo(CheckedTextView ctv_base_info) {
    ctv_base_info.setChecked(!ctv_base_info.isChecked());
    ll_base_info.setVisibility(ctv_base_info.isChecked() ? View.VISIBLE : View.GONE);
  }

  /**
   * Same flip-then-read toggle as clickBaseInfo, applied to ll_gudong_faqiren_info.
   */
  @OnClick(R.id.ctv_gudong_faqiren_info)
  void clickGudongFaqirenInfo(CheckedTextView ctv_gudong_faqiren_info) {
    ctv_gudong_faqiren_info.setChecked(!ctv_gudong_faqiren_info.isChecked());
    ll_gudong_faqiren_info.setVisibility(
        ctv_gudong_faqiren_info.isChecked() ? View.VISIBLE : View.GONE);
  }

  @OnClick(R.id.ctv_website_info)
  void clickWebsiteInfo(CheckedTextView ctv_website_info) {
    ctv_website_info.setChecked(!ctv_website_info.isChecked());
    ll_website_info.setVisibility(ctv_website_info.isChecked() ? View.VISIBLE : View.GONE);
  }

  @OnClick(R.id.ctv_duiwai_touzi_info)
  void clickDuiwaiTouziInfo(CheckedTextView ctv_duiwai_touzi_info) {
    ctv_duiwai_touzi_info.setChecked(!ctv_duiwai_touzi_info.isChecked());
    ll_duiwai_touzi_info.setVisibility(
        ctv_duiwai_touzi_info.isChecked() ? View.VISIBLE : View.GONE);
  }

  @OnClick(R.id.ctv_company_zichan_info)
  void clickCompanyZichanInfo(CheckedTextView ctv_company_zichan_info) {
    ctv_company_zichan_info.setChecked(!ctv_company_zichan_info.isChecked());
    ll_company_zichan_info.setVisibility(
        ctv_company_zichan_info.isChecked() ? View.VISIBLE : View.GONE);
  }

  @OnClick(R.id.ctv_gudong_biangeng_info)
  void clickGudongBiangengInfo(CheckedTextView ctv_gudong_biangeng_info) {
    ctv_gudong_biangeng_info.setChecked(!ctv_gudong_biangeng_info.isChecked());
    ll_gudong_biangeng_info.setVisibility(
        ctv_gudong_biangeng_info.isChecked() ? View.VISIBLE : View.GONE);
  }

  @OnClick(R.id.ctv_xiugai_jilu)
  void clickXiugaiJilu(CheckedTextView ctv_xiugai_jilu) {
    ctv_xiugai_jilu.setChecked(!ctv_xiugai_jilu.isChecked());
    ll_xiugai_jilu.setVisibility(ctv_xiugai_jilu.isChecked() ? View.VISIBLE : View.GONE);
  }

  @OnClick(R.id.ctv_duiwai_danbao_info)
  void clickDuiwaiDanbaoInfo(CheckedTextView ctv_duiwai_danbao_info) {
    ctv_duiwai_danbao_info.setChecked(!ctv_duiwai_danbao_info.isChecked());
    ll_duiwai_danbao_info.setVisibility(
        ctv_duiwai_danbao_info.isChecked() ? View.VISIBLE : View.GONE);
  }

  /**
   * Same toggle again, for ll_xingzheng_xukehao.
   */
  @OnClick(R.id.ctv_xingzheng_xukehao)
  void clickXingzhengXukehao(CheckedTextView ctv_xingzheng_xukehao) {
    ctv_xingzheng_xukehao.setChecked(!ctv_xingzheng_xukehao.isChecked());
    ll_xingzheng_xukehao.setVisibility(
        ctv_xingzheng_xukehao.isChecked() ? View.VISIBLE : View.GONE);
  }

  /**
   * Returns a new presenter on each call; initViews and onRetry cast the presenter field back to
   * this type, so the two must stay in step.
   */
  @Override public CompanyReportDetailPresenter createPresenter() {
    return new CompanyReportDetailPresenter();
  }

  /**
   * Requires the fragment to have been created with arguments holding "compId" and "year"; if
   * getArguments() returns null, the first getString throws a NullPointerException. The load
   * request is issued last, after both fields are set, because onRetry depends on them.
   */
  @Override public void initViews(View rootView) {
    showContent();
    compId = getArguments().getString("compId");
    year = getArguments().getString("year");
    // The title is the year string followed by 年度, so a year value y gives y年度; a null year gives
    // null年度, because string concatenation prints null that way.
    titleText.setText(year + "年度");
    ((CompanyReportDetailPresenter) presenter).loadReportDetail(compId, year);
  }

  /**
   * This layout must contain every R.id that the binding class looks up, since each of those
   * lookups is required.
   */
  @Override public int getLayoutId() {
    return R.layout.fragment_company_report_detail;
  }

  @Override public void initTitleBar(View rootView) {

  }

  /**
   * Shows content before checking data, so a null report still leaves the loading state and simply
   * keeps the views' existing text.
   */
  @Override public void onReportLoaded(CompanyReportDetail data) {
    showContent();
    if (data != null) {
      tv_zhucehao.setText(data.registerNo);
      tv_company_jingying_status.setText(data.statusStr);
      tv_congye_renshu.setText(data.employeeStr);
      tv_shifo_guquan_zhuanrang.setText(data.isShareholderChange);
      tv_shifo_touzixinxi_goumaiguquan.setText(data.isInvestStr);
      tv_company_phone.setText(data.tel);
      tv_email.setText(data.email);
      tv_company_tongxun_email.setText(data.postcode);
      tv_company_tongxun_address.setText(data.address);
      tv_zichan_zonger.setText(data.zichanTotal);
      tv_suoyouzhe_quanyiheji.setText(data.quanyiTotal);
      tv_yingye_zongshouru.setText(data.incomeTotal);
      tv_yingye_zongshouru_zhuying.setText(data.zhuyingTotal);
      tv_lirun_zonger.setText(data.lirunTotal);
      tv_jinglirun.setText(data.jinglirunTotal);
      tv_nasui_zonger.setText(data.nashuiTotal);
      tv_fuzhai_zonger.setText(data.fuzhaiTotal);

      // A single decoration instance is added to every list that gets built below.
      SpaceItemDecoration decoration =
          new SpaceItemDecoration(1, false, false, false, true);

      // Each block checks only its own list, so a report can fill some sections and leave others
      // untouched. Every RecyclerView gets a fresh LinearLayoutManager, because a layout manager
      // can be attached to only one RecyclerView at a time.
      if (data.shareholderList != null) {
        ShareHolderAdapter shareHolderAdapter = new ShareHolderAdapter(data.shareholderList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recycler_view_gudong_faqiren_info.setLayoutManager(layoutManager);
        recycler_view_gudong_faqiren_info.setAdapter(shareHolderAdapter);
        recycler_view_gudong_faqiren_info.addItemDecoration(decoration);
      }

      if (data.websiteList != null) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        CompanyWebsiteAdapter websiteAdapter = new CompanyWebsiteAdapter(data.websiteList);
        recycler_view_website_info.setLayoutManager(layoutManager);
        recycler_view_website_info.setAdapter(websiteAdapter);
        recycler_view_website_info.addItemDecoration(decoration);
      }

      if (data.investCompList != null) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        ForeignInvestAdapter investAdapter = new ForeignInvestAdapter(data.investCompList);
        recycler_view_duiwai_touzi_info.setLayoutManager(layoutManager);
        recycler_view_duiwai_touzi_info.setAdapter(investAdapter);
        recycler_view_duiwai_touzi_info.addItemDecoration(decoration);
      }

      if (data.changeLogList != null) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        ChangeLogAdapter changeLogAdapter = new ChangeLogAdapter(data.changeLogList, true);
        recycler_view_gudong_biangeng_info.setLayoutManager(layoutManager);
        recycler_view_gudong_biangeng_info.setAdapter(changeLogAdapter);
        recycler_view_gudong_biangeng_info.addItemDecoration(decoration);
      }

      if (data.danbaoList != null) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        CompanyDanbaoAdapter danbaoAdapter = new CompanyDanbaoAdapter(data.danbaoList);
        recycler_view_duiwai_danbao_info.setLayoutManager(layoutManager);
        recycler_view_duiwai_danbao_info.setAdapter(danbaoAdapter);
        recycler_view_duiwai_danbao_info.addItemDecoration(decoration);
      }
    }
  }

  /**
   * An empty result switches to showError rather than showContent, and no view fields are touched.
   */
  @Override public void onEmpty() {
    showError();
  }

  /**
   * Shows loading and repeats the load with the compId and year stored by initViews; it relies on
   * initViews having run, since otherwise both would be null.
   */
  @Override protected void onRetry() {
    super.onRetry();
    showLoading();
    ((CompanyReportDetailPresenter) presenter).loadReportDetail(compId, year);
  }
}
