/*
 * Shows the detail page for one company, identified by the "compId" string in the fragment
 * arguments. initViews hands that id to a CompanyMonitorPresenter, which reports back through the
 * CompanyDetailCallback methods. onCompanyLoaded stores the result in the shared company field,
 * fills the labels and grays out icons whose counts are zero. Until that callback runs, company is
 * null, so most click handlers only log. Most navigation first passes checkLogin, which reads the
 * "isLoaded" preference and may redirect to the login page. Follow and monitor clicks send
 * presenter requests whose callbacks rewrite both company and the matching labels, and the
 * title-bar share button requests permissions on Android 6.0 and later before opening the share
 * board.
 */
package com.elveria.zx.business.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.Company;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.business.dialog.ConcernDialog;
import com.elveria.zx.business.dialog.UpgradeVipDialog;
import com.elveria.zx.business.presenter.CompanyMonitorPresenter;
import com.elveria.zx.business.view.CompanyDetailCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.GlideUtils;
import com.elveria.zx.utils.LogUtils;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.LoadingDialog;
import com.elveria.zx.widgets.PermissionHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import org.litepal.crud.DataSupport;

import java.util.List;

/**
 * Also acts as the ConcernDialog listener, so a follow made in that dialog comes back through
 * onConcerned.
 */
public class CompanyDetailFragment extends BaseFragment implements CompanyDetailCallback, ConcernDialog.OnConcernListener {
    /**
     * Read from the arguments in initViews and passed unchanged, as a string, to the presenter and
     * to ConcernDialog. Elsewhere the numeric company.compId is used instead.
     */
    private String companyId;
    /**
     * Overwritten from preferences on every checkLogin call that checks login, so it only mirrors
     * the most recent check.
     */
    private boolean loaded = false;
    @BindView(R.id.tv_monitor)
    TextView tv_monitor;
    @BindView(R.id.iv_monitor)
    ImageView iv_monitor;
    @BindView(R.id.iv_concern)
    ImageView iv_concern;
    @BindView(R.id.iv_company_logo)
    ImageView iv_company_logo;
    @BindView(R.id.iv_renling)
    ImageView iv_renling;


    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_status_listed)
    TextView tv_status_listed;
    @BindView(R.id.tv_status_str)
    TextView tv_status_str;
    @BindView(R.id.tv_fav_num)
    TextView tv_fav_num;
    @BindView(R.id.tv_concern_num)
    TextView tv_concern_num;
    @BindView(R.id.tv_last_time)
    TextView tv_last_time;
    @BindView(R.id.tv_represent)
    TextView tv_represent;
    @BindView(R.id.tv_regis_money)
    TextView tv_regis_money;
    @BindView(R.id.tv_setup_time)
    TextView tv_setup_time;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_website)
    TextView tv_website;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_business_info)
    TextView tv_business_info;
    @BindView(R.id.tv_investment)
    TextView tv_investment;
    @BindView(R.id.tv_annual_report)
    TextView tv_annual_report;
    @BindView(R.id.tv_shixin_bzxr)
    TextView tv_shixin_bzxr;
    @BindView(R.id.tv_court_decision)
    TextView tv_court_decision;
    @BindView(R.id.tv_announcement)
    TextView tv_announcement;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.tv_enterprise_qualification)
    TextView tv_enterprise_qualification;
    @BindView(R.id.tv_patent)
    TextView tv_patent;
    @BindView(R.id.tv_taxation)
    TextView tv_taxation;
    @BindView(R.id.tv_equity_pledge)
    TextView tv_equity_pledge;
    @BindView(R.id.tv_chattel_mortgage)
    TextView tv_chattel_mortgage;
    @BindView(R.id.tv_penalty)
    TextView tv_penalty;
    @BindView(R.id.tv_check_info)
    TextView tv_check_info;
    @BindView(R.id.tv_product_info)
    TextView tv_product_info;
    @BindView(R.id.tv_domain)
    TextView tv_domain;
    @BindView(R.id.tv_decand_info)
    TextView tv_decand_info;
    @BindView(R.id.tv_company_news)
    TextView tv_company_news;
    @BindView(R.id.tv_contact)
    TextView tv_contact;


    @BindView(R.id.tv_blackname)
    TextView tv_blackname;
    @BindView(R.id.tv_concern)
    TextView tv_concern;
    @BindView(R.id.tv_renling)
    TextView tv_renling;
    @BindView(R.id.img_business_info)
    ImageView imgBusinessInfo;
    @BindView(R.id.img_investment)
    ImageView imgInvestment;
    @BindView(R.id.img_annual_report)
    ImageView imgAnnualReport;
    @BindView(R.id.img_shixin_bzxr)
    ImageView imgShixinBzxr;
    @BindView(R.id.img_court_decision)
    ImageView imgCourtDecision;
    @BindView(R.id.img_announcement)
    ImageView imgAnnouncement;
    @BindView(R.id.img_error)
    ImageView imgError;
    @BindView(R.id.img_enterprise_qualification)
    ImageView imgEnterpriseQualification;
    @BindView(R.id.img_patent)
    ImageView imgPatent;
    @BindView(R.id.img_taxation)
    ImageView imgTaxation;
    @BindView(R.id.img_equity_pledge)
    ImageView imgEquityPledge;
    @BindView(R.id.img_chattel_mortgage)
    ImageView imgChattelMortgage;
    @BindView(R.id.img_penalty)
    ImageView imgPenalty;
    @BindView(R.id.img_check_info)
    ImageView imgCheckInfo;
    @BindView(R.id.img_product_info)
    ImageView imgProductInfo;
    @BindView(R.id.img_domain)
    ImageView imgDomain;
    @BindView(R.id.img_decand_info)
    ImageView imgDecandInfo;
    @BindView(R.id.img_company_news)
    ImageView imgCompanyNews;
    @BindView(R.id.img_contact)
    ImageView imgContact;
    @BindView(R.id.img_blackname)
    ImageView imgBlackname;
    @BindView(R.id.img_company_info)
    ImageView imgCompanyInfo;
    /**
     * Its checked state and the visibility of ll_detail_info are flipped together in
     * clickDetailInfo, so the two must start out consistent in the layout.
     */
    @BindView(R.id.cb_check)
    CheckedTextView cb_check;
    @BindView(R.id.tv_company_comment_num)
    TextView tv_company_comment_num;
    @BindView(R.id.ll_detail_info)
    LinearLayout ll_detail_info;
    /**
     * Null until onCompanyLoaded runs, and null again if that callback delivers null. The monitor
     * and follow callbacks mutate its isMonitored and isFavor fields in place, so later clicks act
     * on the updated state.
     */
    Company company;

    /**
     * Returns the CompanyMonitorPresenter from newPresenter. Every cast of presenter to
     * CompanyMonitorPresenter in this class depends on this.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Picks the apply type for the claim/bind page. An already claimed company (isClaim == 1) gets
     * TYPE_BIND. Otherwise TYPE_CLAIM is allowed only when the first stored UserInfo has non-null
     * name and email; empty strings still pass. Without such a record, a dialog is shown and no
     * page opens.
     */
    @OnClick(R.id.mapView)
    void clickChaimAndBind() {
        if (company != null) {
            Bundle bundle = new Bundle();
            if (company.isClaim == 1) {
                bundle.putInt("applyType", ChaimAndBindCompanyFragment.TYPE_BIND);
            } else {
                UserInfo userInfo = DataSupport.findFirst(UserInfo.class);
                if (userInfo != null
                        && userInfo.name != null
                        && userInfo.email != null) {
                    bundle.putInt("applyType", ChaimAndBindCompanyFragment.TYPE_CLAIM);
                } else {
                    // A plain untitled dialog whose single button only dismisses it. Touches
                    // outside it are ignored, so the button is the way out.
                    final Dialog dialog = new Dialog(getContext());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    View.OnClickListener okListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    };
                    View view = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_show, null);
                    dialog.setContentView(view);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    view.findViewById(R.id.btn_sure).setOnClickListener(okListener);
                    // Returning here skips the navigation below, so no claim page opens without
                    // the profile data.
                    return;
                }
            }
            // Both apply types share these two arguments. The login check happens only afterwards,
            // inside startFragmentWithArgs, so the profile check above runs even for a logged-out
            // user.
            bundle.putInt("compId", company.compId);
            bundle.putString("compName", company.name);
            startFragmentWithArgs(R.layout.fragment_chaim_and_bind_company, true, bundle);
        }
    }

    /**
     * Dismisses the shared loading dialog first so it does not stay on screen. It then returns to
     * the main page with FLAG_ACTIVITY_CLEAR_TOP.
     */
    @OnClick({R.id.iv_back})
    void clickHome() {
        LoadingDialog.getInstance().dismiss();
        DispatcherActivity.startFragmentWithFlags(context, R.layout.fragment_main, new Bundle(), Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * With isFavor above zero, a click asks the presenter to unfollow by companyId. Otherwise it
     * opens ConcernDialog for this id, and the dialog reports a successful follow through
     * onConcerned. Nothing happens before the company has loaded.
     */
    @OnClick(R.id.iv_concern)
    void clickConcernList() {
        if (checkLogin(true)) {
            return;
        }
        if (company != null) {
            if (company.isFavor > 0) {
                ((CompanyMonitorPresenter) presenter).followCompany(companyId, null, false);
            } else {
                ConcernDialog concernDialog = new ConcernDialog();
                Bundle bundle = new Bundle();
                bundle.putString("compId", companyId);
                concernDialog.setArguments(bundle);
                concernDialog.show(getFragmentManager(), "concernDialog");
                // The listener is attached after show() is called. It is in place before the user
                // can interact with the dialog, because the dialog's view is created later on the
                // main thread.
                concernDialog.setListener(this);
            }
        }
    }

    /**
     * Toggles monitoring based on the current isMonitored string. The outcome arrives through
     * onComplete or onError2.
     */
    @OnClick(R.id.rl_monitor)
    void clickMonitor() {
        if (checkLogin(true)) {
            return;
        }
        if (company != null) {

            // A null or "0" value starts monitoring. The two checks exclude each other, so one
            // click sends at most one request. A value other than null, "0" or "1" sends none.
            if (company.isMonitored == null || company.isMonitored.equals("0")) {
                ((CompanyMonitorPresenter) presenter).addMonitor(company.compId + "");
            }

            if ("1".equals(company.isMonitored)) {
                ((CompanyMonitorPresenter) presenter).cancelMonitor(company.compId);
            }
        } else {
            LogUtils.log("Company detail fragment mCompany = null");
        }
    }

    /**
     * This and the similar handlers below all go through startFragment with a login check. They
     * pass the loaded company, or only log when it is still null.
     */
    @OnClick(R.id.tv_company_comment_num)
    void clickCommentList() {
        startFragment(R.layout.fragment_company_comment_list, true);
    }

    @OnClick(R.id.ll_company_bi_jia)
    void clickNote() {
        startFragment(R.layout.fragment_company_note, true);
    }

    @OnClick(R.id.tv_company_comment_list)
    void clickReportList() {
        startFragment(R.layout.fragment_buy_report, true);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed. An empty tel does nothing.
     */
    @OnClick(R.id.tv_phone)
    void phone() {
        if (!TextUtils.isEmpty(company.tel)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + company.tel));
            startActivity(intent);
        }
    }

    /**
     * Flips the checkbox and the extra detail block together: checked means the block is visible.
     */
    @OnClick(R.id.cb_check)
    void clickDetailInfo() {
        if (cb_check.isChecked()) {
            cb_check.setChecked(false);
            ll_detail_info.setVisibility(View.GONE);
        } else {
            cb_check.setChecked(true);
            ll_detail_info.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike startFragment, this skips the login check and passes only the serialized company.
     */
    @OnClick(R.id.ll_business_info)
    void clickBusinessInfo() {
        if (company != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("company", company);
            DispatcherActivity.startFragment(context, R.layout.fragment_business_info, bundle);
        } else {
            LogUtils.log("Company detail fragment mCompany = null");
        }
    }

    @OnClick(R.id.ll_invest_relationship)
    void clickInvestRelationship() {
        startFragment(R.layout.fragment_invest_relationship, true);
    }

    @OnClick(R.id.ll_company_report)
    void clickCompanyReport() {
        startFragment(R.layout.fragment_company_report, true);
    }

    /**
     * Needs a login and a loaded company. The page URL appends compId to the query, so compId 42
     * gives "...qytp.html?id=42".
     */
    @OnClick(R.id.ll_company_atlas)
    void clickCompanyAtlas() {
        if (!checkLogin(true)) {
            if (company != null) {
                Bundle bundle = new Bundle();
                bundle.putString("companyname", company.name);
                bundle.putString("url", "https://h5.example/app/qytp.html?id=" + String.valueOf(company.compId));
                DispatcherActivity.startFragment(context, R.layout.fragment_company_atlas, bundle);
            } else {
                LogUtils.log("Company detail fragment mCompany = null");
            }
        }
    }

    /**
     * Same pattern as the atlas page, with a different page path. The compId is appended by string
     * concatenation instead of String.valueOf, with the same result.
     */
    @OnClick(R.id.ll_touzi_zupu)
    void clickTouZiZuPu() {
        if (!checkLogin(true)) {
            if (company != null) {
                Bundle bundle = new Bundle();
                bundle.putString("companyname", company.name);
                bundle.putString("url", "https://h5.example/app/tztp.html?id=" + company.compId);
                DispatcherActivity.startFragment(context, R.layout.fragment_company_touzi_tupu, bundle);
            } else {
                LogUtils.log("Company detail fragment mCompany = null");
            }
        }
    }


    @OnClick(R.id.ll_guquan_jiegou)
    void clickGuQuanJieGou() {
        startFragment(R.layout.fragment_company_guquan_jiegou, true);
    }

    @OnClick(R.id.ll_yisi_guanxi)
    void clickYiSiGuanXi() {
        startFragment(R.layout.fragment_company_yisi_guanxi, true);
    }

    @OnClick(R.id.ll_company_fazhan_licheng)
    void clickCompanyFazhanLicheng() {
        startFragment(R.layout.fragment_company_fzlc, true);
    }

    @OnClick(R.id.ll_company_error)
    void clickCompanyError() {
        startFragment(R.layout.fragment_company_error, true);
    }

    @OnClick(R.id.ll_company_chufa)
    void clickCompanyChufa() {
        startFragment(R.layout.fragment_company_chufa, true);
    }

    @OnClick(R.id.ll_company_check)
    void clickCompanyCheck() {
        startFragment(R.layout.fragment_company_check, true);
    }

    @OnClick(R.id.ll_company_gqcz)
    void clickCompanyGqcz() {
        startFragment(R.layout.fragment_company_gqcz, true);
    }

    @OnClick(R.id.ll_company_dcdy)
    void clickCompanyDcdy() {
        startFragment(R.layout.fragment_company_dcdy, true);
    }

    @OnClick(R.id.ll_company_shixbzxr)
    void clickCompanyShixbzxr() {
        startFragment(R.layout.fragment_company_shixbzxr, true);
    }

    @OnClick(R.id.ll_company_decision)
    void clickCompanyDecision() {
        startFragment(R.layout.fragment_company_decision, true);
    }

    @OnClick(R.id.ll_company_announcement)
    void clickCompanyAnnouncement() {
        startFragment(R.layout.fragment_company_announcement, true);
    }

    /**
     * Opens the contact page without a login check, passing only the serialized company.
     */
    @OnClick(R.id.ll_company_contact)
    void clickCompanyContact() {
        if (company != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("company", company);
            DispatcherActivity.startFragment(context, R.layout.fragment_company_contact, bundle);
        } else {
            LogUtils.log("Company detail fragment mCompany = null");
        }
    }

    @OnClick(R.id.ll_company_product)
    void clickCompanyProduct() {
        startFragment(R.layout.fragment_company_product, true);
    }

    @OnClick(R.id.ll_company_desc)
    void clickCompanyDesc() {
        startFragment(R.layout.fragment_company_desc, true);
    }

    @OnClick(R.id.ll_company_domain)
    void clickCompanyDomain() {
        startFragment(R.layout.fragment_company_domain, true);
    }

    @OnClick(R.id.ll_company_news)
    void clickCompanyNews() {
        startFragment(R.layout.fragment_company_news, true);
    }

    @OnClick(R.id.ll_company_patent)
    void clickCompanyPatent() {
        startFragment(R.layout.fragment_company_patent, true);
    }

    @OnClick(R.id.ll_company_gongxu)
    void clickCompanyGongxu() {
        startFragment(R.layout.fragment_company_gongxu, true);
    }

    /**
     * Opens the fragment_other_heimingdan layout, not a page whose name matches this handler.
     */
    @OnClick(R.id.ll_company_financial)
    void clickCompanyFinancial() {
        startFragment(R.layout.fragment_other_heimingdan, true);
    }

    @OnClick(R.id.ll_company_taxation)
    void clickCompanyTaxation() {
        startFragment(R.layout.fragment_company_taxation, true);
    }

    @OnClick(R.id.ll_enterprise_qualification)
    void clickEnterpriseQualification() {
        startFragment(R.layout.fragment_company_enterprise_zizhi, true);
    }

    /**
     * Creates a fresh presenter on each call; createPresenter is the path the base class uses.
     */
    public CompanyMonitorPresenter newPresenter() {
        return new CompanyMonitorPresenter();
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so state comes in only
     * through setArguments.
     */
    public CompanyDetailFragment() {
    }


    /**
     * Shows the loading state, then sends two presenter requests: monitor status first, then the
     * company itself. The arguments must be set, or getString fails on a null bundle. With an
     * empty or missing compId, no request is sent, so the loading state is never replaced from
     * here.
     */
    @Override
    public void initViews(View view) {
        showLoading();
        Bundle bundle = getArguments();
        companyId = bundle.getString("compId");
        if (!TextUtils.isEmpty(companyId)) {
            ((CompanyMonitorPresenter) presenter).queryMonitorStatus(companyId);
            ((CompanyMonitorPresenter) presenter).loadCompany(companyId);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_detail;
    }

    /**
     * Puts a share icon on the right title text and sets the page title. On Android 6.0 and later,
     * sharing waits on runtime permissions; on older versions it starts at once.
     */
    @Override
    public void initTitleBar(View view) {

        titleRightText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.share, 0, 0, 0);
        titleRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // All three permissions listed below are requested together, and
                    // onPermissionsChecked receives the combined report.
                    Dexter.checkPermissions(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // Sharing proceeds only when the list returned by report.getDeniedPermissionResponses() is empty.
                            // Otherwise a toast asks the user to grant the permissions in
                            // settings.
                            if (report.getDeniedPermissionResponses().size() == 0) {
                                share();
                            } else {
                                ToastUtils.show(context, "未获取读取或短信权限，请设置权限");
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            PermissionHelper.showRationale(context, permissions.get(0), token);
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE);
                } else {
                    share();
                }
            }

            // Does nothing until the company has loaded. The shared text and the target URL are
            // the same link, built by appending compId, so compId 42 yields ".../42". The board
            // offers six destinations, and results go to shareListener.
            final void share() {
                if (company == null) {
                    return;
                }
                ShareAction shareAction = new ShareAction(getActivity())
                        .withTitle(company.name)
                        .withText("http://share.example/" + company.compId)
                        .withTargetUrl("http://share.example/" + company.compId)
                        .withMedia(new UMImage(context, R.drawable.logo87))
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SMS, SHARE_MEDIA.EMAIL)
                        .setCallback(shareListener);
                // Hides the board's cancel button and title and drops item backgrounds before it
                // opens.
                ShareBoardConfig shareBoardConfig = new ShareBoardConfig();
                shareBoardConfig.setCancelButtonVisibility(false);
                shareBoardConfig.setTitleVisibility(false);
                shareBoardConfig.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                shareAction.open(shareBoardConfig);
            }
        });
        titleText.setText("公司详情");
    }

    /**
     * Share results, errors and cancellations are all received and ignored, so the user gets no
     * feedback after sharing.
     */
    UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    /**
     * Switches from loading to content even when company is null, and then leaves every field
     * unchanged.
     */
    @Override
    public void onCompanyLoaded(Company company) {
        this.company = company;
        showContent();
        if (this.company != null) {
            if (!TextUtils.isEmpty(this.company.logoUrl)) {
                GlideUtils.loadRoundedImage(this, context, this.company.logoUrl, iv_company_logo);
            }
            // The claim badge shows only when isClaim is exactly 1.
            iv_renling.setVisibility(this.company.isClaim == 1 ? View.VISIBLE : View.GONE);
            tv_company_name.setText(this.company.name);

            tv_status_str.setText(this.company.statusStr);
            tv_fav_num.setText(this.company.favorCount + "");
            tv_concern_num.setText(this.company.viewCount + "");
            // Keeps at most the first 10 characters. A 19-character timestamp is cut to its first
            // 10, while a 7-character value is shown whole.
            if (this.company.updateTime.length() >= 10) {
                tv_last_time.setText(this.company.updateTime.substring(0, 10));
            } else {
                tv_last_time.setText(this.company.updateTime);
            }
            tv_represent.setText(this.company.lawPerson);
            // A zero amount shows a dash. Any other double is appended in its default string form,
            // so 500.0 is shown as "500.0 万元".
            if (this.company.zczbStr == 0.0d) {
                tv_regis_money.setText("- 万元");
            } else {
                tv_regis_money.setText(this.company.zczbStr + " 万元");
            }

            // Shows the first 10 characters of regTime. An empty or null regTime leaves the label
            // as it was.
            if (!TextUtils.isEmpty(this.company.regTime)) {
                tv_setup_time.setText(this.company.regTime.substring(0, 10));
            }

            tv_phone.setText(this.company.tel);
            tv_email.setText(company.email);
            tv_website.setText(company.website);
            tv_address.setText(company.address);
            // Fills the label using changeCount, but unlike the counts below, no icon is grayed
            // for zero here.
            tv_business_info.setText("有" + this.company.changeCount + "次变更记录");
            tv_investment.setText(this.company.investCount + "个对外投资");
            // Icons are only ever switched to their gray variant when a count is zero; nothing
            // here switches them back. The same pattern repeats for each count below.
            if (this.company.investCount == 0) {
                imgInvestment.setImageResource(R.drawable.investment_gray);
            }

            tv_annual_report.setText(this.company.reportStr);
            // Here, an empty report string, rather than a zero count, grays the icon.
            if (this.company.reportStr.equals("")) {
                imgAnnualReport.setImageResource(R.drawable.annual_report_gray);
            }

            tv_shixin_bzxr.setText("共" + this.company.shixinCount + "条");
            if (this.company.shixinCount == 0) {
                imgShixinBzxr.setImageResource(R.drawable.shixin_bzxr_gray);
            }
            tv_court_decision.setText("共" + this.company.panjueCount + "条");
            if (this.company.panjueCount == 0) {
                imgCourtDecision.setImageResource(R.drawable.court_decision_gray);
            }

            tv_announcement.setText("共" + this.company.kaitingCount + "条");
            if (this.company.kaitingCount == 0) {
                imgAnnouncement.setImageResource(R.drawable.announcement_gray);
            }
            tv_error.setText("共" + this.company.jyycCount + "条");
            if (this.company.jyycCount == 0) {
                imgError.setImageResource(R.drawable.error_gray);
            }

            tv_penalty.setText("共" + this.company.chufaCount + "条");
            if (this.company.chufaCount == 0) {
                imgPenalty.setImageResource(R.drawable.penalty_gray);
            }
            tv_check_info.setText("共" + this.company.checkCount + "条");
            if (this.company.checkCount == 0) {
                imgCheckInfo.setImageResource(R.drawable.check_info_gray);
            }

            tv_patent.setText("共" + this.company.zhuanliCount + "条");
            if (this.company.zhuanliCount == 0) {
                imgPatent.setImageResource(R.drawable.patent_gray);
            }
            tv_enterprise_qualification.setText("共" + this.company.qyzzCount + "条");
            if (this.company.qyzzCount == 0) {
                imgEnterpriseQualification.setImageResource(R.drawable.enterprise_qualification_gray);
            }
            tv_taxation.setText("共" + this.company.cwxyCount + "条");
            if (this.company.cwxyCount == 0) {
                imgTaxation.setImageResource(R.drawable.taxation_gray);
            }
            tv_equity_pledge.setText("共" + this.company.gqczCount + "条");
            if (this.company.gqczCount == 0) {
                imgEquityPledge.setImageResource(R.drawable.equity_pledge_gray);
            }
            tv_chattel_mortgage.setText("共" + this.company.dcdyCount + "条");
            if (this.company.dcdyCount == 0) {
                imgChattelMortgage.setImageResource(R.drawable.chattel_mortgage_gray);
            }

            // detailCount only decides the icon; it has no text label of its own.
            if (this.company.detailCount == 0) {
                imgCompanyInfo.setImageResource(R.drawable.company_info_gray);
            }
            tv_product_info.setText("共" + this.company.productCount + "条");
            if (this.company.productCount == 0) {
                imgProductInfo.setImageResource(R.drawable.product_info_gray);
            }
            tv_domain.setText("共" + this.company.domainCount + "条");
            if (this.company.domainCount == 0) {
                imgDomain.setImageResource(R.drawable.domain_gray);
            }
            tv_decand_info.setText("共" + this.company.demandCount + "条");
            if (this.company.demandCount == 0) {
                imgDecandInfo.setImageResource(R.drawable.decand_info_gray);
            }
            tv_company_news.setText("共" + this.company.newsCount + "条");
            if (this.company.newsCount == 0) {
                imgCompanyNews.setImageResource(R.drawable.company_news_gray);
            }
            tv_contact.setText("共" + this.company.contactCount + "条");
            if (this.company.contactCount == 0) {
                imgContact.setImageResource(R.drawable.contact_gray);
            }

            tv_company_comment_num.setText(this.company.commentCount + "");

            // Any positive isFavor counts as followed and gets the highlight color. The unfollowed
            // branch leaves the text color at whatever it was.
            if (this.company.isFavor > 0) {
                tv_concern.setText("已关注");
                tv_concern.setTextColor(Color.parseColor("#D74E3C"));
                iv_concern.setImageResource(R.drawable.zx_isfavored);
            } else {
                tv_concern.setText("关注");
                iv_concern.setImageResource(R.drawable.detail_concern);
            }

            // Only the exact string "1" counts as monitored. Null, "0" and anything else show the
            // plain state.
            if ("1".equals(this.company.isMonitored)) {
                tv_monitor.setText("已监控");
                tv_monitor.setTextColor(Color.parseColor("#D74E3C"));
                iv_monitor.setImageResource(R.drawable.zx_ismonitored);
            } else {
                tv_monitor.setText("监控");
                iv_monitor.setImageResource(R.drawable.detail_monitor);
            }

            // Matches the apply type chosen in clickChaimAndBind: a claimed company offers
            // binding, others offer claiming.
            if (company.isClaim == 1) {
                tv_renling.setText("绑定公司");
            } else {
                tv_renling.setText("认领公司");
            }

        }
    }

    /**
     * Any load failure replaces the page with the base class error view.
     */
    @Override
    public void onLoadFailed() {
        showError();
    }


    /**
     * Resets the local follow state to 0 and shows the unfollowed label, icon and grey text.
     * Nothing happens before the company loads.
     */
    @Override
    public void onTabSelected(int tabIndex) {
        if (company != null) {
            company.isFavor = 0;
            tv_concern.setText("关注");
            tv_concern.setTextColor(Color.parseColor("#666666"));
            iv_concern.setImageResource(R.drawable.detail_concern);
        }
    }


    /**
     * Marks the company monitored so the next monitor click cancels instead of adding. The
     * highlight color here differs from the one set in onCompanyLoaded.
     */
    @Override
    public void onComplete() {
        company.isMonitored = "1";
        tv_monitor.setText("已监控");
        tv_monitor.setTextColor(Color.parseColor("#fd404a"));
        iv_monitor.setImageResource(R.drawable.zx_ismonitored);
    }


    /**
     * Sets isMonitored back to "0" so the next monitor click sends addMonitor again, and restores
     * the plain label, grey color and icon.
     */
    @Override
    public void onError2() {
        company.isMonitored = "0";
        tv_monitor.setText("监控");
        tv_monitor.setTextColor(Color.parseColor("#666666"));
        iv_monitor.setImageResource(R.drawable.detail_monitor);
    }

    /**
     * Shows the VIP upgrade dialog, with no other state change.
     */
    @Override
    public void onRefresh() {
        new UpgradeVipDialog().show(getFragmentManager(), "upgradeVipDialog");
    }

    /**
     * Stores the value from ConcernDialog and always shows the followed state, whatever value
     * arrives. A stored value of 0 would make the next click open the dialog again rather than
     * unfollow.
     */
    @Override
    public void onConcerned(int isFavor) {
        if (company != null) {
            company.isFavor = isFavor;
            tv_concern.setText("已关注");
            tv_concern.setTextColor(Color.parseColor("#fd404a"));
            iv_concern.setImageResource(R.drawable.zx_isfavored);
        }
    }


    /**
     * @param layoutID     跳页面标记ID
     * @param isCheckLogin true是否需要检查登录  false是否不需要检查登录
     */
    public void startFragment(int layoutID, boolean isCheckLogin) {
        // Returns early once checkLogin has opened the login page. Every target page receives the
        // same three entries: the serialized company, its name under "companyname", and compId as
        // a string.
        if (checkLogin(isCheckLogin)) {
            return;
        }
        if (company != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("company", company);
            bundle.putString("companyname", company.name);
            bundle.putString("compId", String.valueOf(company.compId));
            DispatcherActivity.startFragment(context, layoutID, bundle);
        } else {
            LogUtils.log("Company detail fragment mCompany = null");
        }
    }

    /**
     * @param layoutID     跳页面标记ID
     * @param isCheckLogin true是否需要检查登录  false是否不需要检查登录
     */
    public void startFragmentWithArgs(int layoutID, boolean isCheckLogin, Bundle args) {
        // Passes the caller's bundle as is. A null bundle is only logged, and no page opens.
        if (checkLogin(isCheckLogin)) {
            return;
        }
        if (args != null) {
            DispatcherActivity.startFragment(context, layoutID, args);
        } else {
            LogUtils.log("Company detail fragment bundle = null");
        }
    }

    /**
     * A true result means the login page has been opened and the caller must stop. With
     * isCheckLogin false, preferences are not read and the result is false. Login pages opened
     * from here carry isLoginIntercept = 1.
     */
    public boolean checkLogin(boolean isCheckLogin) {
        boolean isExit = false;
        if (isCheckLogin) {
            loaded = preferences.getBoolean("isLoaded", false);
            if (!loaded) {
                Bundle bundle = new Bundle();
                bundle.putInt("isLoginIntercept", 1);
                DispatcherActivity.startFragment(context, R.layout.fragment_login, bundle);
                return true;
            }
        }
        return isExit;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }


}
