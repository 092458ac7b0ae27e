/*
 * Hosts most of the app's screens inside one activity. A caller passes a layout resource id and a
 * Bundle through startFragment or startFragmentWithFlags, which pack both into an explicit Intent.
 * readIntent later pulls them back out of that Intent, and createFragment turns the id into a new
 * fragment that gets the Intent's extras as its arguments. The layout id is only a lookup key here
 * and is never inflated by this class. The activity also lets one listener watch every touch event
 * before normal dispatch, and it handles the result returned under the Pingpp payment request code
 * by showing toasts and closing itself on success.
 */
package com.elveria.zx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;

import com.elveria.zx.business.fragment.AboutZxFragment;
import com.elveria.zx.business.fragment.AccountInfoFragment;
import com.elveria.zx.business.fragment.AddFriendsFragment;
import com.elveria.zx.business.fragment.AddMineCardsFragment;
import com.elveria.zx.business.fragment.AttentionMyFragment;
import com.elveria.zx.business.fragment.BindPhoneFragment;
import com.elveria.zx.business.fragment.BroadcastFragment;
import com.elveria.zx.business.fragment.BusinessInfoFragment;
import com.elveria.zx.business.fragment.BuyReportFragment;
import com.elveria.zx.business.fragment.BzxrDetailFragment;
import com.elveria.zx.business.fragment.CancealPolFragment;
import com.elveria.zx.business.fragment.ChaimAndBindCompanyFragment;
import com.elveria.zx.business.fragment.CityIncreasedCompanyFragment;
import com.elveria.zx.business.fragment.CommentFragment;
import com.elveria.zx.business.fragment.CompanyAnnouncementDetailFragment;
import com.elveria.zx.business.fragment.CompanyAnnouncementFragment;
import com.elveria.zx.business.fragment.CompanyAtlasFragment;
import com.elveria.zx.business.fragment.CompanyCheckFragment;
import com.elveria.zx.business.fragment.CompanyChufaFragment;
import com.elveria.zx.business.fragment.CompanyCommentListFragment;
import com.elveria.zx.business.fragment.CompanyContactFragment;
import com.elveria.zx.business.fragment.CompanyCopyrightViewPagerFragment;
import com.elveria.zx.business.fragment.CompanyDcdyDetailFragment;
import com.elveria.zx.business.fragment.CompanyDcdyFragment;
import com.elveria.zx.business.fragment.CompanyDecisionDetailFragment;
import com.elveria.zx.business.fragment.CompanyDecisionFragment;
import com.elveria.zx.business.fragment.CompanyDescFragment;
import com.elveria.zx.business.fragment.CompanyDetailFragment;
import com.elveria.zx.business.fragment.CompanyDomainFragment;
import com.elveria.zx.business.fragment.CompanyEnterpriseZizhiFragment;
import com.elveria.zx.business.fragment.CompanyErrorFragment;
import com.elveria.zx.business.fragment.CompanyFZLCFragment;
import com.elveria.zx.business.fragment.CompanyFinancialFragment;
import com.elveria.zx.business.fragment.CompanyGongxuFragment;
import com.elveria.zx.business.fragment.CompanyGqczDetailFragment;
import com.elveria.zx.business.fragment.CompanyGqczFragment;
import com.elveria.zx.business.fragment.CompanyGuquanJiegouFragment;
import com.elveria.zx.business.fragment.CompanyJiucuoFragment;
import com.elveria.zx.business.fragment.CompanyNearFragment;
import com.elveria.zx.business.fragment.CompanyNewsFragment;
import com.elveria.zx.business.fragment.CompanyNoteFragment;
import com.elveria.zx.business.fragment.CompanyPatentDetailFragment;
import com.elveria.zx.business.fragment.CompanyPatentFragment;
import com.elveria.zx.business.fragment.CompanyProductFragment;
import com.elveria.zx.business.fragment.CompanyRankFragment;
import com.elveria.zx.business.fragment.CompanyReportDetailFragment;
import com.elveria.zx.business.fragment.CompanyReportFragment;
import com.elveria.zx.business.fragment.CompanyShixbzxrDetailFragment;
import com.elveria.zx.business.fragment.CompanyShixbzxrFragment;
import com.elveria.zx.business.fragment.CompanySupplyDemandFragment;
import com.elveria.zx.business.fragment.CompanyTaxationFragment;
import com.elveria.zx.business.fragment.CompanyTouziTupuFragment;
import com.elveria.zx.business.fragment.CompanyTrademarkDetailFragment;
import com.elveria.zx.business.fragment.CompanyTrademarkFragment;
import com.elveria.zx.business.fragment.CompanyYisiGuanxiFragment;
import com.elveria.zx.business.fragment.CompanychufaDetailFragment;
import com.elveria.zx.business.fragment.ConfirmOrderInfoFragment;
import com.elveria.zx.business.fragment.CopyRightDetailFragment;
import com.elveria.zx.business.fragment.CopyRightFragment;
import com.elveria.zx.business.fragment.CostRecodeFragment;
import com.elveria.zx.business.fragment.CredentialChildFragment;
import com.elveria.zx.business.fragment.CredentialDetailFragment;
import com.elveria.zx.business.fragment.EditServiceFragment;
import com.elveria.zx.business.fragment.ExchangeCodeFragment;
import com.elveria.zx.business.fragment.FeedSuggestionFragment;
import com.elveria.zx.business.fragment.FeelIntersetFragment;
import com.elveria.zx.business.fragment.FindRelationFragment;
import com.elveria.zx.business.fragment.HomeFragment;
import com.elveria.zx.business.fragment.IncreasedCompanySelectedFragment;
import com.elveria.zx.business.fragment.IndestrySearchReportFragment;
import com.elveria.zx.business.fragment.InvestRelationshipFragment;
import com.elveria.zx.business.fragment.InviteBidsDetailFragment;
import com.elveria.zx.business.fragment.InviteBidsFragment;
import com.elveria.zx.business.fragment.InviteFriendsFragment;
import com.elveria.zx.business.fragment.LabelReportFragment;
import com.elveria.zx.business.fragment.LeaveMessagFragment;
import com.elveria.zx.business.fragment.LoginFragment;
import com.elveria.zx.business.fragment.LookReportSimpleFragment;
import com.elveria.zx.business.fragment.LostCreditChartFragment;
import com.elveria.zx.business.fragment.LostCreditShowFragment;
import com.elveria.zx.business.fragment.MainFragment;
import com.elveria.zx.business.fragment.MemberPrivilegeFragment;
import com.elveria.zx.business.fragment.MineCardsFragment;
import com.elveria.zx.business.fragment.MineNotesFragment;
import com.elveria.zx.business.fragment.MonitorDetailFragment;
import com.elveria.zx.business.fragment.MonitorFragment;
import com.elveria.zx.business.fragment.MoreSettingFragment;
import com.elveria.zx.business.fragment.MyAttentionFragment;
import com.elveria.zx.business.fragment.MyAttentionListFragment;
import com.elveria.zx.business.fragment.MyCompanyFragment;
import com.elveria.zx.business.fragment.MyOrderFragment;
import com.elveria.zx.business.fragment.NearlyCompanyConditionFragment;
import com.elveria.zx.business.fragment.NearlyCompanyFragment;
import com.elveria.zx.business.fragment.OtherHeimingdanFragment;
import com.elveria.zx.business.fragment.PayForVipFragment;
import com.elveria.zx.business.fragment.PersonSettingFragment;
import com.elveria.zx.business.fragment.PreviewSpecimenFragment;
import com.elveria.zx.business.fragment.ProvinceIncreasedCompanyFragment;
import com.elveria.zx.business.fragment.QianshuiDetailFragment;
import com.elveria.zx.business.fragment.ReChargeFragment;
import com.elveria.zx.business.fragment.RechargeRecodeFragment;
import com.elveria.zx.business.fragment.RecruitNeedsFragment;
import com.elveria.zx.business.fragment.RegisterFragment;
import com.elveria.zx.business.fragment.RelationFragment;
import com.elveria.zx.business.fragment.RelationHistoryFragment;
import com.elveria.zx.business.fragment.ReleaseSupplyFragment;
import com.elveria.zx.business.fragment.ReportLabelFragment;
import com.elveria.zx.business.fragment.SearchCheckInfoFragment;
import com.elveria.zx.business.fragment.SearchConditionFragment;
import com.elveria.zx.business.fragment.SearchDaikaitingFragment;
import com.elveria.zx.business.fragment.SearchErrorDetailFragment;
import com.elveria.zx.business.fragment.SearchErrorResultFragment;
import com.elveria.zx.business.fragment.SearchHistoryAndHotFragment;
import com.elveria.zx.business.fragment.SearchLeidaJiankongFragment;
import com.elveria.zx.business.fragment.SearchPanjieFragment;
import com.elveria.zx.business.fragment.SearchQianshuiFragment;
import com.elveria.zx.business.fragment.SearchRelationFragment;
import com.elveria.zx.business.fragment.SearchRiskServiceFragment;
import com.elveria.zx.business.fragment.SearchShangshiFragment;
import com.elveria.zx.business.fragment.SearchShixinFragment;
import com.elveria.zx.business.fragment.SearchTequanFragment;
import com.elveria.zx.business.fragment.SearchTradeMarkDetailFragment;
import com.elveria.zx.business.fragment.SearchZhuanliFragment;
import com.elveria.zx.business.fragment.ServiceAndProductFragment;
import com.elveria.zx.business.fragment.ServiceProFragment;
import com.elveria.zx.business.fragment.ShimingCommentDetailFragment;
import com.elveria.zx.business.fragment.ShimingCommentListFragment;
import com.elveria.zx.business.fragment.ShowPdfFragment;
import com.elveria.zx.business.fragment.SubrodinateClassifyFragment;
import com.elveria.zx.business.fragment.SupplyDemandDetailFragment;
import com.elveria.zx.business.fragment.SupplyPersonFragment;
import com.elveria.zx.business.fragment.SupplySelectAddressFragment;
import com.elveria.zx.business.fragment.TopCompanyFragment;
import com.elveria.zx.business.fragment.VoiceFragment;
import com.elveria.zx.business.fragment.WebViewFragment;
import com.elveria.zx.business.fragment.ZhiJianChouChaFragment;
import com.elveria.zx.kaoshi.util.MyApplication;
import com.elveria.zx.mvp.BaseActivity;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.LoadingDialog;
import com.pingplusplus.android.Pingpp;

/**
 * Inherits its lifecycle from BaseActivity and supplies the overridden hooks readIntent and
 * createFragment. The fields fragmentId and args carry state from the first hook to the second, so
 * both must run on the same instance. readIntent must run before createFragment, or the switch
 * still sees the default id and args are null.
 */
public class DispatcherActivity extends BaseActivity {

    /**
     * Layout resource id picked by the caller and copied from the "fragmentId" extra. It keeps the
     * int default 0 until readIntent runs, and it becomes -1 when the extra is absent. Android
     * resource ids are never 0 and app layout ids are positive, so neither value matches a case in
     * createFragment.
     */
    private int fragmentId;
    /**
     * Whole extras Bundle of the launching Intent, handed unchanged to the new fragment. It still
     * holds the "fragmentId" entry, so a fragment calling getArguments() sees that key next to
     * whatever the caller put in args. It is never null after a launch through startFragment,
     * because that method always puts fragmentId.
     */
    private Bundle args;
    /**
     * Single observer of raw touch events. Only one reference is held, so a later setTouchListener
     * call replaces the earlier listener instead of adding a second one.
     */
    private TouchListener touchListener;



    /**
     * Callback for watching touch events at activity level, before any view receives them. onTouch
     * returns void, so an implementation can observe an event but cannot consume or cancel it.
     */
    public interface TouchListener {
        public void onTouch(MotionEvent ev);
    }

    /**
     * Application object cast to MyApplication in onCreate. That cast throws ClassCastException
     * unless the manifest declares MyApplication, or a subclass of it, as the application class.
     */
    private MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (MyApplication) getApplication();
        // Adds this instance to the activity tracking kept by MyApplication. This runs on every
        // onCreate, including when the system re-creates the activity after a configuration
        // change. Each startFragment call that creates a new DispatcherActivity therefore adds one
        // more entry.
        application.addActivity(this);

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The null check lets the activity work with no listener at all; nothing is forwarded
        // until setTouchListener supplies one.
        if (touchListener != null) {
            touchListener.onTouch(ev);
        }
        // The event always goes on to normal view dispatch and its return value is reported
        // unchanged. The listener's presence therefore never changes which view handles the touch
        // or whether it counts as consumed.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Passing null detaches the current listener. The activity keeps a strong reference, so a
     * listener tied to a fragment stays reachable until it is replaced or the activity itself is
     * gone.
     */
    public void setTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }

    @Override
    public void readIntent(Bundle extras) {
        // The request is read from the activity's current Intent, not from the extras parameter,
        // so fragmentId and args always reflect that Intent.
        Intent intent = getIntent();
        if (intent != null) {
            // Initialises the shared LoadingDialog singleton with this activity before the
            // fragment for this screen exists. Code in the created fragment can then use it
            // against this activity.
            LoadingDialog.getInstance().init(this);
            // -1 is the fallback when the extra is missing or is not an int. With it, no case in
            // the switch matches and createFragment returns null.
            fragmentId = intent.getIntExtra("fragmentId", -1);
            // Keeps the entire extras Bundle, including the "fragmentId" entry just read, instead
            // of copying the caller's keys out one by one.
            args = intent.getExtras();
        }
    }

    @Override
    public Fragment createFragment() {
        // Starts as null, so an id without a case falls through the switch and null is returned.
        Fragment fragment = null;
        // Each case label is a layout resource id that a caller passed as fragmentId. Java
        // requires case labels to be distinct compile-time constants, so adding a screen means one
        // new import and one new case with an id no other case uses. Every match builds a fresh
        // instance, so two launches with the same id give two independent fragments.
        switch (fragmentId) {
            case R.layout.fragment_about_zx:
                fragment = new AboutZxFragment();
                break;
            case R.layout.fragment_account_info:
                fragment = new AccountInfoFragment();
                break;
            case R.layout.fragment_add_friends:
                fragment = new AddFriendsFragment();
                break;
            case R.layout.fragment_add_mine_cards:
                fragment = new AddMineCardsFragment();
                break;
            case R.layout.fragment_attention_my:
                fragment = new AttentionMyFragment();
                break;
            case R.layout.fragment_bind_phone:
                fragment = new BindPhoneFragment();
                break;
            case R.layout.fragment_broadcast:
                fragment = new BroadcastFragment();
                break;
            case R.layout.fragment_business_info:
                fragment = new BusinessInfoFragment();
                break;
            case R.layout.fragment_buy_report:
                fragment = new BuyReportFragment();
                break;
            // BzxrDetailFragment and CompanyShixbzxrDetailFragment further down have separate
            // layout ids. A caller reaches one or the other only by passing that exact id.
            case R.layout.fragment_bzxr_detail:
                fragment = new BzxrDetailFragment();
                break;
            case R.layout.fragment_canceal_pol:
                fragment = new CancealPolFragment();
                break;
            case R.layout.fragment_chaim_and_bind_company:
                fragment = new ChaimAndBindCompanyFragment();
                break;
            case R.layout.fragment_city_increased_company:
                fragment = new CityIncreasedCompanyFragment();
                break;
            case R.layout.fragment_comment:
                fragment = new CommentFragment();
                break;
            case R.layout.fragment_company_announcement:
                fragment = new CompanyAnnouncementFragment();
                break;
            case R.layout.fragment_company_announcement_detail:
                fragment = new CompanyAnnouncementDetailFragment();
                break;
            case R.layout.fragment_company_atlas:
                fragment = new CompanyAtlasFragment();
                break;
            case R.layout.fragment_company_check:
                fragment = new CompanyCheckFragment();
                break;
            case R.layout.fragment_company_chufa:
                fragment = new CompanyChufaFragment();
                break;
            case R.layout.fragment_company_comment_list:
                fragment = new CompanyCommentListFragment();
                break;
            case R.layout.fragment_company_contact:
                fragment = new CompanyContactFragment();
                break;
            case R.layout.fragment_company_copyright_viewpager:
                fragment = new CompanyCopyrightViewPagerFragment();
                break;
            case R.layout.fragment_company_dcdy:
                fragment = new CompanyDcdyFragment();
                break;
            case R.layout.fragment_company_dcdy_detail:
                fragment = new CompanyDcdyDetailFragment();
                break;
            case R.layout.fragment_company_decision:
                fragment = new CompanyDecisionFragment();
                break;
            case R.layout.fragment_company_decision_detail:
                fragment = new CompanyDecisionDetailFragment();
                break;
            case R.layout.fragment_company_desc:
                fragment = new CompanyDescFragment();
                break;
            case R.layout.fragment_company_detail:
                fragment = new CompanyDetailFragment();
                break;
            case R.layout.fragment_company_domain:
                fragment = new CompanyDomainFragment();
                break;
            case R.layout.fragment_company_enterprise_zizhi:
                fragment = new CompanyEnterpriseZizhiFragment();
                break;
            case R.layout.fragment_company_error:
                fragment = new CompanyErrorFragment();
                break;
            case R.layout.fragment_company_financial:
                fragment = new CompanyFinancialFragment();
                break;
            // The layout key is all lower case (fragment_company_fzlc) while the class name has
            // FZLC in capitals. Searching the ids by the class name's spelling will not find this
            // entry.
            case R.layout.fragment_company_fzlc:
                fragment = new CompanyFZLCFragment();
                break;
            case R.layout.fragment_company_gongxu:
                fragment = new CompanyGongxuFragment();
                break;
            case R.layout.fragment_company_gqcz:
                fragment = new CompanyGqczFragment();
                break;
            case R.layout.fragment_company_gqcz_detail:
                fragment = new CompanyGqczDetailFragment();
                break;
            case R.layout.fragment_company_guquan_jiegou:
                fragment = new CompanyGuquanJiegouFragment();
                break;
            case R.layout.fragment_company_jiucuo:
                fragment = new CompanyJiucuoFragment();
                break;
            case R.layout.fragment_company_near:
                fragment = new CompanyNearFragment();
                break;
            case R.layout.fragment_company_news:
                fragment = new CompanyNewsFragment();
                break;
            case R.layout.fragment_company_note:
                fragment = new CompanyNoteFragment();
                break;
            case R.layout.fragment_company_patent:
                fragment = new CompanyPatentFragment();
                break;
            case R.layout.fragment_company_patent_detail:
                fragment = new CompanyPatentDetailFragment();
                break;
            case R.layout.fragment_company_product:
                fragment = new CompanyProductFragment();
                break;
            case R.layout.fragment_company_rank:
                fragment = new CompanyRankFragment();
                break;
            case R.layout.fragment_company_report:
                fragment = new CompanyReportFragment();
                break;
            case R.layout.fragment_company_report_detail:
                fragment = new CompanyReportDetailFragment();
                break;
            case R.layout.fragment_company_shixbzxr:
                fragment = new CompanyShixbzxrFragment();
                break;
            case R.layout.fragment_company_shixbzxr_detail:
                fragment = new CompanyShixbzxrDetailFragment();
                break;
            case R.layout.fragment_company_supply_demand:
                fragment = new CompanySupplyDemandFragment();
                break;
            case R.layout.fragment_company_taxation:
                fragment = new CompanyTaxationFragment();
                break;
            case R.layout.fragment_company_touzi_tupu:
                fragment = new CompanyTouziTupuFragment();
                break;
            case R.layout.fragment_company_trademark:
                fragment = new CompanyTrademarkFragment();
                break;
            // Company trademark detail; SearchTradeMarkDetailFragment is a different class under
            // fragment_search_trade_mark_detail, so the two detail screens are not
            // interchangeable.
            case R.layout.fragment_company_trademark_detail:
                fragment = new CompanyTrademarkDetailFragment();
                break;
            case R.layout.fragment_company_yisi_guanxi:
                fragment = new CompanyYisiGuanxiFragment();
                break;
            // The key is fragment_companychufa_detail with no underscore after company, unlike
            // fragment_company_chufa above, which opens CompanyChufaFragment.
            case R.layout.fragment_companychufa_detail:
                fragment = new CompanychufaDetailFragment();
                break;
            case R.layout.fragment_confirm_order_info:
                fragment = new ConfirmOrderInfoFragment();
                break;
            case R.layout.fragment_copy_right:
                fragment = new CopyRightFragment();
                break;
            case R.layout.fragment_copy_right_detail:
                fragment = new CopyRightDetailFragment();
                break;
            case R.layout.fragment_cost_recode:
                fragment = new CostRecodeFragment();
                break;
            case R.layout.fragment_credential_child:
                fragment = new CredentialChildFragment();
                break;
            case R.layout.fragment_credential_detail:
                fragment = new CredentialDetailFragment();
                break;
            // The key here is fragment_edit while the class is EditServiceFragment. To open this
            // screen a caller must pass R.layout.fragment_edit.
            case R.layout.fragment_edit:
                fragment = new EditServiceFragment();
                break;
            case R.layout.fragment_exchange_code:
                fragment = new ExchangeCodeFragment();
                break;
            case R.layout.fragment_feed_suggestion:
                fragment = new FeedSuggestionFragment();
                break;
            case R.layout.fragment_feel_interset:
                fragment = new FeelIntersetFragment();
                break;
            case R.layout.fragment_find_relation:
                fragment = new FindRelationFragment();
                break;
            // HomeFragment and MainFragment below sit under separate ids (fragment_home and
            // fragment_main), so each id always builds its own class.
            case R.layout.fragment_home:
                fragment = new HomeFragment();
                break;
            case R.layout.fragment_increased_company_selected:
                fragment = new IncreasedCompanySelectedFragment();
                break;
            case R.layout.fragment_indestry_search_report:
                fragment = new IndestrySearchReportFragment();
                break;
            case R.layout.fragment_invest_relationship:
                fragment = new InvestRelationshipFragment();
                break;
            case R.layout.fragment_invite_bids:
                fragment = new InviteBidsFragment();
                break;
            case R.layout.fragment_invite_bids_detail:
                fragment = new InviteBidsDetailFragment();
                break;
            case R.layout.fragment_invite_friends:
                fragment = new InviteFriendsFragment();
                break;
            case R.layout.fragment_label_report:
                fragment = new LabelReportFragment();
                break;
            case R.layout.fragment_leave_messag:
                fragment = new LeaveMessagFragment();
                break;
            case R.layout.fragment_login:
                fragment = new LoginFragment();
                break;
            case R.layout.fragment_look_report_simple:
                fragment = new LookReportSimpleFragment();
                break;
            case R.layout.fragment_lost_credit_chart:
                fragment = new LostCreditChartFragment();
                break;
            case R.layout.fragment_lost_credit_show:
                fragment = new LostCreditShowFragment();
                break;
            case R.layout.fragment_main:
                fragment = new MainFragment();
                break;
            case R.layout.fragment_member_privilege:
                fragment = new MemberPrivilegeFragment();
                break;
            case R.layout.fragment_mine_cards:
                fragment = new MineCardsFragment();
                break;
            case R.layout.fragment_mine_notes:
                fragment = new MineNotesFragment();
                break;
            case R.layout.fragment_monitor:
                fragment = new MonitorFragment();
                break;
            case R.layout.fragment_monitor_detail:
                fragment = new MonitorDetailFragment();
                break;
            case R.layout.fragment_more_setting:
                fragment = new MoreSettingFragment();
                break;
            case R.layout.fragment_my_attention:
                fragment = new MyAttentionFragment();
                break;
            case R.layout.fragment_my_attention_list:
                fragment = new MyAttentionListFragment();
                break;
            case R.layout.fragment_my_company:
                fragment = new MyCompanyFragment();
                break;
            case R.layout.fragment_my_order:
                fragment = new MyOrderFragment();
                break;
            case R.layout.fragment_nearly_company:
                fragment = new NearlyCompanyFragment();
                break;
            case R.layout.fragment_nearly_company_condition:
                fragment = new NearlyCompanyConditionFragment();
                break;
            case R.layout.fragment_other_heimingdan:
                fragment = new OtherHeimingdanFragment();
                break;
            case R.layout.fragment_pay_for_vip:
                fragment = new PayForVipFragment();
                break;
            case R.layout.fragment_person_setting:
                fragment = new PersonSettingFragment();
                break;
            case R.layout.fragment_preview_specimen:
                fragment = new PreviewSpecimenFragment();
                break;
            case R.layout.fragment_province_increased_company:
                fragment = new ProvinceIncreasedCompanyFragment();
                break;
            case R.layout.fragment_qianshui_detail:
                fragment = new QianshuiDetailFragment();
                break;
            case R.layout.fragment_re_charge:
                fragment = new ReChargeFragment();
                break;
            case R.layout.fragment_recharge_recode:
                fragment = new RechargeRecodeFragment();
                break;
            case R.layout.fragment_recruit_needs:
                fragment = new RecruitNeedsFragment();
                break;
            case R.layout.fragment_register:
                fragment = new RegisterFragment();
                break;
            case R.layout.fragment_relation:
                fragment = new RelationFragment();
                break;
            case R.layout.fragment_relation_history:
                fragment = new RelationHistoryFragment();
                break;
            case R.layout.fragment_release_supply:
                fragment = new ReleaseSupplyFragment();
                break;
            case R.layout.fragment_report_label:
                fragment = new ReportLabelFragment();
                break;
            case R.layout.fragment_search_check_info:
                fragment = new SearchCheckInfoFragment();
                break;
            case R.layout.fragment_search_condition:
                fragment = new SearchConditionFragment();
                break;
            case R.layout.fragment_search_daikaiting:
                fragment = new SearchDaikaitingFragment();
                break;
            case R.layout.fragment_search_error_detail:
                fragment = new SearchErrorDetailFragment();
                break;
            case R.layout.fragment_search_error_result:
                fragment = new SearchErrorResultFragment();
                break;
            case R.layout.fragment_search_history_and_hot:
                fragment = new SearchHistoryAndHotFragment();
                break;
            case R.layout.fragment_search_leida_jiankong:
                fragment = new SearchLeidaJiankongFragment();
                break;
            case R.layout.fragment_search_panjie:
                fragment = new SearchPanjieFragment();
                break;
            case R.layout.fragment_search_qianshui:
                fragment = new SearchQianshuiFragment();
                break;
            case R.layout.fragment_search_relation:
                fragment = new SearchRelationFragment();
                break;
            case R.layout.fragment_search_risk_service:
                fragment = new SearchRiskServiceFragment();
                break;
            case R.layout.fragment_search_shangshi:
                fragment = new SearchShangshiFragment();
                break;
            case R.layout.fragment_search_shixin:
                fragment = new SearchShixinFragment();
                break;
            case R.layout.fragment_search_tequan:
                fragment = new SearchTequanFragment();
                break;
            case R.layout.fragment_search_trade_mark_detail:
                fragment = new SearchTradeMarkDetailFragment();
                break;
            case R.layout.fragment_search_zhuanli:
                fragment = new SearchZhuanliFragment();
                break;
            // fragment_service opens ServiceProFragment, while the next key,
            // fragment_service_and_product, opens ServiceAndProductFragment. The two similar ids
            // lead to different classes.
            case R.layout.fragment_service:
                fragment = new ServiceProFragment();
                break;
            case R.layout.fragment_service_and_product:
                fragment = new ServiceAndProductFragment();
                break;
            case R.layout.fragment_shiming_comment_detail:
                fragment = new ShimingCommentDetailFragment();
                break;
            case R.layout.fragment_shiming_comment_list:
                fragment = new ShimingCommentListFragment();
                break;
            case R.layout.fragment_show_pdf:
                fragment = new ShowPdfFragment();
                break;
            case R.layout.fragment_subrodinate_classify:
                fragment = new SubrodinateClassifyFragment();
                break;
            case R.layout.fragment_supply_demand_detail:
                fragment = new SupplyDemandDetailFragment();
                break;
            case R.layout.fragment_supply_person:
                fragment = new SupplyPersonFragment();
                break;
            case R.layout.fragment_supply_select_address:
                fragment = new SupplySelectAddressFragment();
                break;
            case R.layout.fragment_top_company:
                fragment = new TopCompanyFragment();
                break;
            case R.layout.fragment_voice:
                fragment = new VoiceFragment();
                break;
            case R.layout.fragment_web_view:
                fragment = new WebViewFragment();
                break;
            // Last mapping; any id not listed, such as the -1 fallback or the default 0, leaves
            // fragment null.
            case R.layout.fragment_zhi_jian_chou_cha:
                fragment = new ZhiJianChouChaFragment();
                break;
        }
        // Arguments are attached only to a real fragment and only when extras exist. Setting them
        // here, before the fragment is handed back, matters because Fragment.setArguments throws
        // once the fragment is added and its state saved.
        if (fragment != null && args != null) {
            fragment.setArguments(args);
        }
        // For example, startFragment(ctx, R.layout.fragment_login, b) ends here with a new
        // LoginFragment whose arguments hold b's keys plus fragmentId. An unknown id returns null
        // to the caller of createFragment.
        return fragment;
    }

    /**
     * Builds an explicit Intent for this activity and launches it, so with no flags each call
     * opens a new DispatcherActivity instance on top of the caller.
     */
    public static void startFragment(Context context, int fragmentId, Bundle args) {
        Intent intent = new Intent(context, DispatcherActivity.class);
        // The id is put before args are merged, and putExtras copies every key from args over
        // existing ones. An args entry named "fragmentId" therefore replaces this id and decides
        // the screen, and if that entry is not an int, readIntent falls back to -1.
        intent.putExtra("fragmentId", fragmentId);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    /**
     * Same launch as startFragment plus Intent flags. The id-then-args order is the same, so the
     * same "fragmentId" override rule applies.
     */
    public static void startFragmentWithFlags(Context context, int fragmentId, Bundle args, int flags) {
        Intent intent = new Intent(context, DispatcherActivity.class);
        intent.putExtra("fragmentId", fragmentId);
        intent.putExtras(args);
        // setFlags sets the Intent's flags to exactly this value, so callers combine what they
        // need with |. For example, pass FLAG_ACTIVITY_NEW_TASK when context is not an Activity,
        // or FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK to start a fresh task.
        intent.setFlags(flags);
        context.startActivity(intent);
    }


    /**
     * Results under Pingpp.REQUEST_CODE_PAYMENT are handled here and are not passed to the
     * superclass. Every other request code goes straight to super, so results for fragment or
     * other requests keep the base handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // The outcome string is read only when resultCode is RESULT_OK. For any other result
            // code a payment result ends here with no toast and no call to super.
            if (resultCode == Activity.RESULT_OK) {
                // The outcome arrives as a string under the "pay_result" key of the returned
                // Intent's extras.
                String result = data.getExtras().getString("pay_result");
                /* 处理返回值
                 * "success" - 支付成功
                 * "fail"    - 支付失败
                 * "cancel"  - 取消支付
                 * "invalid" - 微信客户端未安装
                 */
                ToastUtils.showToast(this, "" + result);
                // The raw value has just been shown as a toast, and these checks add a readable
                // message after it. The ifs are independent rather than else-if, but the values
                // are distinct strings, so at most one matches. An unlisted value gets only the
                // raw toast.
                if(result.equals("success")){
                    ToastUtils.showToast(this, "支付成功");
                    // Success is the only outcome that calls finish(). This closes this
                    // DispatcherActivity and returns to whatever activity is below it in the task.
                    finish();
                }
                // Failure only adds a message; the activity stays open, as it also does for cancel
                // and invalid below.
                if(result.equals("fail")){
                    ToastUtils.showToast(this, "支付失败");
                }
                if(result.equals("cancel")){
                    ToastUtils.showToast(this, "取消支付");
                }
                if(result.equals("invalid")){
                    ToastUtils.showToast(this, "微信客户端未安装");
                }

            }
        } else {
            // Non-payment request codes are delegated unchanged, including their resultCode and
            // data.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
