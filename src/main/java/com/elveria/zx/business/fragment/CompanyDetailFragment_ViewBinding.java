/*
 * The constructor fills the fragment's view fields from the source view and gives each tappable
 * view a listener that calls one fragment method; unbind undoes both. Views that are only click
 * targets are never stored on the fragment, so this class keeps its own reference to each, and
 * unbind uses those references to remove each listener set here. Constructor and unbind must stay
 * in step: a view added to one needs its matching lines in the other.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

/**
 * Binds the company detail screen's fields and wires its row and button clicks. Every view is
 * required, so a layout without one of these ids fails when the binding is built, not later as a
 * null field. A view that is both a field and a click target is looked up once, cast, then given
 * its listener.
 */
public class CompanyDetailFragment_ViewBinding<T extends CompanyDetailFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * One field per view that has a click listener, including the views also stored on the fragment;
   * unbind reads these to clear the listeners and then nulls them.
   */
  private View viewIvConcern;

  private View viewTvPhone;

  private View viewCbCheck;

  private View viewTvCompanyCommentNum;

  private View viewMapView;

  /**
   * Fields are declared in the order the constructor assigns them, and unbind clears them in that
   * same order.
   */
  private View viewIvBack;

  private View viewRlMonitor;

  private View viewLlCompanyBiJia;

  private View viewTvCompanyCommentList;

  private View viewLlBusinessInfo;

  private View viewLlInvestRelationship;

  private View viewLlCompanyReport;

  private View viewLlCompanyAtlas;

  private View viewLlTouziZupu;

  private View viewLlGuquanJiegou;

  private View viewLlYisiGuanxi;

  private View viewLlCompanyFazhanLicheng;

  private View viewLlCompanyError;

  private View viewLlCompanyChufa;

  private View viewLlCompanyCheck;

  private View viewLlCompanyGqcz;

  private View viewLlCompanyDcdy;

  private View viewLlCompanyShixbzxr;

  private View viewLlCompanyDecision;

  private View viewLlCompanyAnnouncement;

  private View viewLlCompanyContact;

  private View viewLlCompanyProduct;

  private View viewLlCompanyDesc;

  private View viewLlCompanyDomain;

  private View viewLlCompanyNews;

  private View viewLlCompanyPatent;

  private View viewLlCompanyGongxu;

  private View viewLlCompanyFinancial;

  private View viewLlCompanyTaxation;

  private View viewLlEnterpriseQualification;

  /**
   * Runs on the UI thread, as the annotation asks, because it touches views. A required id missing
   * from the inflated layout throws here, and the message quotes the description string, naming
   * the field or method that needed it.
   */
  @UiThread
  public CompanyDetailFragment_ViewBinding(final T target, View source) {
    // The base binding is set up first, with the same target and source.
    super(target, source);

    // A scratch reference reused for each view that gets a listener, so the raw view can be kept
    // in a field and given its listener apart from any typed field cast.
    View view;
    // findRequiredViewAsType finds the id under source and casts it in one step; a view of another
    // class fails with an exception naming the field.
    target.tv_monitor = Utils.findRequiredViewAsType(source, R.id.tv_monitor, "field 'tv_monitor'", TextView.class);
    target.iv_monitor = Utils.findRequiredViewAsType(source, R.id.iv_monitor, "field 'iv_monitor'", ImageView.class);
    // The description joins field and method, as in "field 'iv_concern' and method
    // 'clickConcernList'", so an error for this id points at both uses.
    view = Utils.findRequiredView(source, R.id.iv_concern, "field 'iv_concern' and method 'clickConcernList'");
    target.iv_concern = Utils.castView(view, R.id.iv_concern, "field 'iv_concern'", ImageView.class);
    // Kept even though target.iv_concern holds the same view, because unbind nulls the fragment
    // field before it clears listeners.
    viewIvConcern = view;
    // DebouncingOnClickListener shares one enabled flag among all its instances: after a click it
    // ignores further clicks, on this or any other bound view, until a re-enable posted to the
    // main thread has run. Two rows tapped in the same frame therefore reach only the first
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured here, so the listener keeps the
        // fragment reachable until unbind removes it.
        target.clickConcernList();
      }
    });
    // These plain bindings get no listener and only need their null in unbind.
    target.iv_company_logo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'iv_company_logo'", ImageView.class);
    target.iv_renling = Utils.findRequiredViewAsType(source, R.id.iv_renling, "field 'iv_renling'", ImageView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_status_listed = Utils.findRequiredViewAsType(source, R.id.tv_status_listed, "field 'tv_status_listed'", TextView.class);
    target.tv_status_str = Utils.findRequiredViewAsType(source, R.id.tv_status_str, "field 'tv_status_str'", TextView.class);
    target.tv_fav_num = Utils.findRequiredViewAsType(source, R.id.tv_fav_num, "field 'tv_fav_num'", TextView.class);
    target.tv_concern_num = Utils.findRequiredViewAsType(source, R.id.tv_concern_num, "field 'tv_concern_num'", TextView.class);
    target.tv_last_time = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tv_last_time'", TextView.class);
    target.tv_represent = Utils.findRequiredViewAsType(source, R.id.tv_represent, "field 'tv_represent'", TextView.class);
    target.tv_regis_money = Utils.findRequiredViewAsType(source, R.id.tv_regis_money, "field 'tv_regis_money'", TextView.class);
    target.tv_setup_time = Utils.findRequiredViewAsType(source, R.id.tv_setup_time, "field 'tv_setup_time'", TextView.class);
    // tv_phone is both a field and a click target; taps run phone().
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'phone'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    viewTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phone();
      }
    });
    // None of these tv_ views gets a listener here, so clearing them in unbind is all they need.
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_website = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'tv_website'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_business_info = Utils.findRequiredViewAsType(source, R.id.tv_business_info, "field 'tv_business_info'", TextView.class);
    target.tv_investment = Utils.findRequiredViewAsType(source, R.id.tv_investment, "field 'tv_investment'", TextView.class);
    target.tv_annual_report = Utils.findRequiredViewAsType(source, R.id.tv_annual_report, "field 'tv_annual_report'", TextView.class);
    target.tv_shixin_bzxr = Utils.findRequiredViewAsType(source, R.id.tv_shixin_bzxr, "field 'tv_shixin_bzxr'", TextView.class);
    target.tv_court_decision = Utils.findRequiredViewAsType(source, R.id.tv_court_decision, "field 'tv_court_decision'", TextView.class);
    target.tv_announcement = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'tv_announcement'", TextView.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    target.tv_enterprise_qualification = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_qualification, "field 'tv_enterprise_qualification'", TextView.class);
    target.tv_patent = Utils.findRequiredViewAsType(source, R.id.tv_patent, "field 'tv_patent'", TextView.class);
    target.tv_taxation = Utils.findRequiredViewAsType(source, R.id.tv_taxation, "field 'tv_taxation'", TextView.class);
    target.tv_equity_pledge = Utils.findRequiredViewAsType(source, R.id.tv_equity_pledge, "field 'tv_equity_pledge'", TextView.class);
    target.tv_chattel_mortgage = Utils.findRequiredViewAsType(source, R.id.tv_chattel_mortgage, "field 'tv_chattel_mortgage'", TextView.class);
    target.tv_penalty = Utils.findRequiredViewAsType(source, R.id.tv_penalty, "field 'tv_penalty'", TextView.class);
    target.tv_check_info = Utils.findRequiredViewAsType(source, R.id.tv_check_info, "field 'tv_check_info'", TextView.class);
    target.tv_product_info = Utils.findRequiredViewAsType(source, R.id.tv_product_info, "field 'tv_product_info'", TextView.class);
    target.tv_domain = Utils.findRequiredViewAsType(source, R.id.tv_domain, "field 'tv_domain'", TextView.class);
    target.tv_decand_info = Utils.findRequiredViewAsType(source, R.id.tv_decand_info, "field 'tv_decand_info'", TextView.class);
    target.tv_company_news = Utils.findRequiredViewAsType(source, R.id.tv_company_news, "field 'tv_company_news'", TextView.class);
    target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    target.tv_blackname = Utils.findRequiredViewAsType(source, R.id.tv_blackname, "field 'tv_blackname'", TextView.class);
    target.tv_concern = Utils.findRequiredViewAsType(source, R.id.tv_concern, "field 'tv_concern'", TextView.class);
    target.tv_renling = Utils.findRequiredViewAsType(source, R.id.tv_renling, "field 'tv_renling'", TextView.class);
    // Each img_ view bound from here has a tv_ view with the same suffix above, except
    // img_company_info; renaming one in the layout means renaming its id here too.
    target.imgBusinessInfo = Utils.findRequiredViewAsType(source, R.id.img_business_info, "field 'imgBusinessInfo'", ImageView.class);
    target.imgInvestment = Utils.findRequiredViewAsType(source, R.id.img_investment, "field 'imgInvestment'", ImageView.class);
    target.imgAnnualReport = Utils.findRequiredViewAsType(source, R.id.img_annual_report, "field 'imgAnnualReport'", ImageView.class);
    target.imgShixinBzxr = Utils.findRequiredViewAsType(source, R.id.img_shixin_bzxr, "field 'imgShixinBzxr'", ImageView.class);
    target.imgCourtDecision = Utils.findRequiredViewAsType(source, R.id.img_court_decision, "field 'imgCourtDecision'", ImageView.class);
    target.imgAnnouncement = Utils.findRequiredViewAsType(source, R.id.img_announcement, "field 'imgAnnouncement'", ImageView.class);
    target.imgError = Utils.findRequiredViewAsType(source, R.id.img_error, "field 'imgError'", ImageView.class);
    target.imgEnterpriseQualification = Utils.findRequiredViewAsType(source, R.id.img_enterprise_qualification, "field 'imgEnterpriseQualification'", ImageView.class);
    target.imgPatent = Utils.findRequiredViewAsType(source, R.id.img_patent, "field 'imgPatent'", ImageView.class);
    target.imgTaxation = Utils.findRequiredViewAsType(source, R.id.img_taxation, "field 'imgTaxation'", ImageView.class);
    target.imgEquityPledge = Utils.findRequiredViewAsType(source, R.id.img_equity_pledge, "field 'imgEquityPledge'", ImageView.class);
    target.imgChattelMortgage = Utils.findRequiredViewAsType(source, R.id.img_chattel_mortgage, "field 'imgChattelMortgage'", ImageView.class);
    target.imgPenalty = Utils.findRequiredViewAsType(source, R.id.img_penalty, "field 'imgPenalty'", ImageView.class);
    target.imgCheckInfo = Utils.findRequiredViewAsType(source, R.id.img_check_info, "field 'imgCheckInfo'", ImageView.class);
    target.imgProductInfo = Utils.findRequiredViewAsType(source, R.id.img_product_info, "field 'imgProductInfo'", ImageView.class);
    target.imgDomain = Utils.findRequiredViewAsType(source, R.id.img_domain, "field 'imgDomain'", ImageView.class);
    target.imgDecandInfo = Utils.findRequiredViewAsType(source, R.id.img_decand_info, "field 'imgDecandInfo'", ImageView.class);
    target.imgCompanyNews = Utils.findRequiredViewAsType(source, R.id.img_company_news, "field 'imgCompanyNews'", ImageView.class);
    target.imgContact = Utils.findRequiredViewAsType(source, R.id.img_contact, "field 'imgContact'", ImageView.class);
    target.imgBlackname = Utils.findRequiredViewAsType(source, R.id.img_blackname, "field 'imgBlackname'", ImageView.class);
    target.imgCompanyInfo = Utils.findRequiredViewAsType(source, R.id.img_company_info, "field 'imgCompanyInfo'", ImageView.class);
    // cb_check is bound as a CheckedTextView; this class only forwards its taps to clickDetailInfo
    // and sets no checked state.
    view = Utils.findRequiredView(source, R.id.cb_check, "field 'cb_check' and method 'clickDetailInfo'");
    target.cb_check = Utils.castView(view, R.id.cb_check, "field 'cb_check'", CheckedTextView.class);
    viewCbCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDetailInfo();
      }
    });
    // Taps on the comment count call clickCommentList, while taps on tv_company_comment_list below
    // call clickReportList; the id alone does not tell which handler runs.
    view = Utils.findRequiredView(source, R.id.tv_company_comment_num, "field 'tv_company_comment_num' and method 'clickCommentList'");
    target.tv_company_comment_num = Utils.castView(view, R.id.tv_company_comment_num, "field 'tv_company_comment_num'", TextView.class);
    viewTvCompanyCommentNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommentList();
      }
    });
    // ll_detail_info is a field only, with no listener.
    target.ll_detail_info = Utils.findRequiredViewAsType(source, R.id.ll_detail_info, "field 'll_detail_info'", LinearLayout.class);
    // From here on the views are click targets only: the fragment gets no field for them, and the
    // description names just the method. mapView, for one, runs clickChaimAndBind.
    view = Utils.findRequiredView(source, R.id.mapView, "method 'clickChaimAndBind'");
    viewMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChaimAndBind();
      }
    });
    // iv_back runs clickHome.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickHome'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHome();
      }
    });
    // rl_monitor takes the clicks, while tv_monitor and iv_monitor bound at the top are fields
    // only.
    view = Utils.findRequiredView(source, R.id.rl_monitor, "method 'clickMonitor'");
    viewRlMonitor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMonitor();
      }
    });
    // ll_company_bi_jia calls clickNote, another handler whose name differs from its id.
    view = Utils.findRequiredView(source, R.id.ll_company_bi_jia, "method 'clickNote'");
    viewLlCompanyBiJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNote();
      }
    });
    // tv_company_comment_list calls clickReportList.
    view = Utils.findRequiredView(source, R.id.tv_company_comment_list, "method 'clickReportList'");
    viewTvCompanyCommentList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReportList();
      }
    });
    // Each ll_ row from here calls one fragment method; a row id missing from the layout stops the
    // whole binding, even if that row is never tapped.
    view = Utils.findRequiredView(source, R.id.ll_business_info, "method 'clickBusinessInfo'");
    viewLlBusinessInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBusinessInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invest_relationship, "method 'clickInvestRelationship'");
    viewLlInvestRelationship = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInvestRelationship();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_report, "method 'clickCompanyReport'");
    viewLlCompanyReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompanyReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_atlas, "method 'clickCompanyAtlas'");
    viewLlCompanyAtlas = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompanyAtlas();
      }
    });
    // Both R.id.ll_touzi_zupu and clickTouZiZuPu are compile-time references, so renaming either
    // the id or the method breaks the build here rather than at runtime.
    view = Utils.findRequiredView(source, R.id.ll_touzi_zupu, "method 'clickTouZiZuPu'");
    viewLlTouziZupu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTouZiZuPu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guquan_jiegou, "method 'clickGuQuanJieGou'");
    viewLlGuquanJiegou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGuQuanJieGou();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yisi_guanxi, "method 'clickYiSiGuanXi'");
    viewLlYisiGuanxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYiSiGuanXi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_fazhan_licheng, "method 'clickCompanyFazhanLicheng'");
    viewLlCompanyFazhanLicheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompanyFazhanLicheng();
      }
    });
    // tv_error and img_error are bound above without listeners; only this row takes the click.
    view = Utils.findRequiredView(source, R.id.ll_company_error, "method 'clickCompanyError'");
    viewLlCompanyError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompanyError();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_chufa, "method 'clickCompanyChufa'");
    viewLlCompanyChufa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompanyChufa();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_check, "method 'clickCompanyCheck'");
    viewLlCompanyCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompanyCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_gqcz, "method 'clickCompanyGqcz'");
    viewLlCompanyGqcz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompanyGqcz();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_dcdy, "method 'clickCompanyDcdy'");
    viewLlCompanyDcdy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompanyDcdy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_shixbzxr, "method 'clickCompanyShixbzxr'");
    viewLlCompanyShixbzxr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompanyShixbzxr();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_decision, "method 'clickCompanyDecision'");
    viewLlCompanyDecision = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompanyDecision();
      }
    });
    // tv_announcement and img_announcement are bound above as fields only; this row is what calls
    // clickCompanyAnnouncement.
    view = Utils.findRequiredView(source, R.id.ll_company_announcement, "method 'clickCompanyAnnouncement'");
    viewLlCompanyAnnouncement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompanyAnnouncement();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_contact, "method 'clickCompanyContact'");
    viewLlCompanyContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompanyContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_product, "method 'clickCompanyProduct'");
    viewLlCompanyProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompanyProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_desc, "method 'clickCompanyDesc'");
    viewLlCompanyDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompanyDesc();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_domain, "method 'clickCompanyDomain'");
    viewLlCompanyDomain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompanyDomain();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_news, "method 'clickCompanyNews'");
    viewLlCompanyNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompanyNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_patent, "method 'clickCompanyPatent'");
    viewLlCompanyPatent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompanyPatent();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_gongxu, "method 'clickCompanyGongxu'");
    viewLlCompanyGongxu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompanyGongxu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_financial, "method 'clickCompanyFinancial'");
    viewLlCompanyFinancial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompanyFinancial();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_taxation, "method 'clickCompanyTaxation'");
    viewLlCompanyTaxation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompanyTaxation();
      }
    });
    // A listener added after this one also needs a view field, a clear in unbind and the null
    // after it.
    view = Utils.findRequiredView(source, R.id.ll_enterprise_qualification, "method 'clickEnterpriseQualification'");
    viewLlEnterpriseQualification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEnterpriseQualification();
      }
    });
  }

  /**
   * Clears the fragment's fields first, then the listeners through this class's own references.
   */
  @Override
  public void unbind() {
    // The target is read before super.unbind(), which clears the stored reference.
    T target = this.target;
    super.unbind();

    // Nulling these drops the fragment's hold on the old view tree; fragment code that touches
    // them afterwards sees null.
    target.tv_monitor = null;
    target.iv_monitor = null;
    target.iv_concern = null;
    target.iv_company_logo = null;
    target.iv_renling = null;
    target.tv_company_name = null;
    target.tv_status_listed = null;
    target.tv_status_str = null;
    target.tv_fav_num = null;
    target.tv_concern_num = null;
    target.tv_last_time = null;
    target.tv_represent = null;
    target.tv_regis_money = null;
    target.tv_setup_time = null;
    target.tv_phone = null;
    target.tv_email = null;
    target.tv_website = null;
    target.tv_address = null;
    target.tv_business_info = null;
    target.tv_investment = null;
    target.tv_annual_report = null;
    target.tv_shixin_bzxr = null;
    target.tv_court_decision = null;
    target.tv_announcement = null;
    target.tv_error = null;
    target.tv_enterprise_qualification = null;
    target.tv_patent = null;
    target.tv_taxation = null;
    target.tv_equity_pledge = null;
    target.tv_chattel_mortgage = null;
    target.tv_penalty = null;
    target.tv_check_info = null;
    target.tv_product_info = null;
    target.tv_domain = null;
    target.tv_decand_info = null;
    target.tv_company_news = null;
    target.tv_contact = null;
    target.tv_blackname = null;
    target.tv_concern = null;
    target.tv_renling = null;
    target.imgBusinessInfo = null;
    target.imgInvestment = null;
    target.imgAnnualReport = null;
    target.imgShixinBzxr = null;
    target.imgCourtDecision = null;
    target.imgAnnouncement = null;
    target.imgError = null;
    target.imgEnterpriseQualification = null;
    target.imgPatent = null;
    target.imgTaxation = null;
    target.imgEquityPledge = null;
    target.imgChattelMortgage = null;
    target.imgPenalty = null;
    target.imgCheckInfo = null;
    target.imgProductInfo = null;
    target.imgDomain = null;
    target.imgDecandInfo = null;
    target.imgCompanyNews = null;
    target.imgContact = null;
    target.imgBlackname = null;
    target.imgCompanyInfo = null;
    target.cb_check = null;
    target.tv_company_comment_num = null;
    target.ll_detail_info = null;

    // The listeners go, so the views no longer hold the fragment through them.
    viewIvConcern.setOnClickListener(null);
    // Each reference is nulled right after its listener is cleared, so this binding also stops
    // holding the views.
    viewIvConcern = null;
    // tv_phone, cb_check and tv_company_comment_num are reached here through this class's fields,
    // as their fragment fields were already nulled above.
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewCbCheck.setOnClickListener(null);
    viewCbCheck = null;
    viewTvCompanyCommentNum.setOnClickListener(null);
    viewTvCompanyCommentNum = null;
    // The click-only views are reachable only through these fields, since the fragment never
    // stored them.
    viewMapView.setOnClickListener(null);
    viewMapView = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlMonitor.setOnClickListener(null);
    viewRlMonitor = null;
    viewLlCompanyBiJia.setOnClickListener(null);
    viewLlCompanyBiJia = null;
    viewTvCompanyCommentList.setOnClickListener(null);
    viewTvCompanyCommentList = null;
    viewLlBusinessInfo.setOnClickListener(null);
    viewLlBusinessInfo = null;
    viewLlInvestRelationship.setOnClickListener(null);
    viewLlInvestRelationship = null;
    viewLlCompanyReport.setOnClickListener(null);
    viewLlCompanyReport = null;
    viewLlCompanyAtlas.setOnClickListener(null);
    viewLlCompanyAtlas = null;
    viewLlTouziZupu.setOnClickListener(null);
    viewLlTouziZupu = null;
    viewLlGuquanJiegou.setOnClickListener(null);
    viewLlGuquanJiegou = null;
    viewLlYisiGuanxi.setOnClickListener(null);
    viewLlYisiGuanxi = null;
    viewLlCompanyFazhanLicheng.setOnClickListener(null);
    viewLlCompanyFazhanLicheng = null;
    viewLlCompanyError.setOnClickListener(null);
    viewLlCompanyError = null;
    viewLlCompanyChufa.setOnClickListener(null);
    viewLlCompanyChufa = null;
    viewLlCompanyCheck.setOnClickListener(null);
    viewLlCompanyCheck = null;
    viewLlCompanyGqcz.setOnClickListener(null);
    viewLlCompanyGqcz = null;
    viewLlCompanyDcdy.setOnClickListener(null);
    viewLlCompanyDcdy = null;
    viewLlCompanyShixbzxr.setOnClickListener(null);
    viewLlCompanyShixbzxr = null;
    viewLlCompanyDecision.setOnClickListener(null);
    viewLlCompanyDecision = null;
    viewLlCompanyAnnouncement.setOnClickListener(null);
    viewLlCompanyAnnouncement = null;
    viewLlCompanyContact.setOnClickListener(null);
    viewLlCompanyContact = null;
    viewLlCompanyProduct.setOnClickListener(null);
    viewLlCompanyProduct = null;
    viewLlCompanyDesc.setOnClickListener(null);
    viewLlCompanyDesc = null;
    viewLlCompanyDomain.setOnClickListener(null);
    viewLlCompanyDomain = null;
    viewLlCompanyNews.setOnClickListener(null);
    viewLlCompanyNews = null;
    viewLlCompanyPatent.setOnClickListener(null);
    viewLlCompanyPatent = null;
    viewLlCompanyGongxu.setOnClickListener(null);
    viewLlCompanyGongxu = null;
    viewLlCompanyFinancial.setOnClickListener(null);
    viewLlCompanyFinancial = null;
    viewLlCompanyTaxation.setOnClickListener(null);
    viewLlCompanyTaxation = null;
    // The order matches the constructor, which makes a missing pair easy to spot when a binding is
    // added or removed.
    viewLlEnterpriseQualification.setOnClickListener(null);
    viewLlEnterpriseQualification = null;
  }
}
