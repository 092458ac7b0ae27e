/*
 * Connects CompanyReportDetailFragment to its inflated layout. The constructor looks up every
 * @BindView target in the source view and stores it in the fragment's fields. It then finds each
 * section-header view and installs a click listener that casts the clicked view to CheckedTextView
 * and calls the matching toggle method. The nine header views are kept in fields only so unbind
 * can detach their listeners. unbind reverses the constructor by nulling each fragment field and
 * clearing each listener, and both methods call the base binding first.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

/**
 * T is bound to the fragment type so target exposes its package-private fields and click methods,
 * which this class can reach because it sits in the same package.
 */
public class CompanyReportDetailFragment_ViewBinding<T extends CompanyReportDetailFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * Header views saved at bind time; unbind uses them to remove the listeners, since the
     * fragment keeps no reference to the headers themselves.
     */
    private View viewBaseInfo;
    private View viewGudongFaqirenInfo;
    private View viewWebsiteInfo;
    private View viewDuiwaiTouziInfo;
    private View viewCompanyZichanInfo;
    private View viewGudongBiangengInfo;
    private View viewXiugaiJilu;
    private View viewDuiwaiDanbaoInfo;
    private View viewXingzhengXukehao;

    @UiThread
    public CompanyReportDetailFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // Reused for each header lookup, so each anonymous listener below is set on the view just
        // found.
        View view;
        // Each lookup throws IllegalStateException, naming the quoted field in its message, when
        // the id is missing from source or the view is not of the given class. A layout change
        // that drops or retypes one of these ids therefore fails at bind time instead of later
        // with a NullPointerException.
        target.ll_base_info = Utils.findRequiredViewAsType(source, R.id.ll_base_info, "field 'll_base_info'", LinearLayout.class);
        target.tv_zhucehao = Utils.findRequiredViewAsType(source, R.id.tv_zhucehao, "field 'tv_zhucehao'", TextView.class);
        target.tv_company_jingying_status = Utils.findRequiredViewAsType(source, R.id.tv_company_jingying_status, "field 'tv_company_jingying_status'", TextView.class);
        target.tv_congye_renshu = Utils.findRequiredViewAsType(source, R.id.tv_congye_renshu, "field 'tv_congye_renshu'", TextView.class);
        target.tv_shifo_guquan_zhuanrang = Utils.findRequiredViewAsType(source, R.id.tv_shifo_guquan_zhuanrang, "field 'tv_shifo_guquan_zhuanrang'", TextView.class);
        target.tv_shifo_touzixinxi_goumaiguquan = Utils.findRequiredViewAsType(source, R.id.tv_shifo_touzixinxi_goumaiguquan, "field 'tv_shifo_touzixinxi_goumaiguquan'", TextView.class);
        target.tv_company_phone = Utils.findRequiredViewAsType(source, R.id.tv_company_phone, "field 'tv_company_phone'", TextView.class);
        target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
        target.tv_company_tongxun_email = Utils.findRequiredViewAsType(source, R.id.tv_company_tongxun_email, "field 'tv_company_tongxun_email'", TextView.class);
        target.tv_company_tongxun_address = Utils.findRequiredViewAsType(source, R.id.tv_company_tongxun_address, "field 'tv_company_tongxun_address'", TextView.class);
        target.tv_zichan_zonger = Utils.findRequiredViewAsType(source, R.id.tv_zichan_zonger, "field 'tv_zichan_zonger'", TextView.class);
        target.tv_suoyouzhe_quanyiheji = Utils.findRequiredViewAsType(source, R.id.tv_suoyouzhe_quanyiheji, "field 'tv_suoyouzhe_quanyiheji'", TextView.class);
        target.tv_yingye_zongshouru = Utils.findRequiredViewAsType(source, R.id.tv_yingye_zongshouru, "field 'tv_yingye_zongshouru'", TextView.class);
        target.tv_yingye_zongshouru_zhuying = Utils.findRequiredViewAsType(source, R.id.tv_yingye_zongshouru_zhuying, "field 'tv_yingye_zongshouru_zhuying'", TextView.class);
        target.tv_lirun_zonger = Utils.findRequiredViewAsType(source, R.id.tv_lirun_zonger, "field 'tv_lirun_zonger'", TextView.class);
        target.tv_jinglirun = Utils.findRequiredViewAsType(source, R.id.tv_jinglirun, "field 'tv_jinglirun'", TextView.class);
        target.tv_nasui_zonger = Utils.findRequiredViewAsType(source, R.id.tv_nasui_zonger, "field 'tv_nasui_zonger'", TextView.class);
        target.tv_fuzhai_zonger = Utils.findRequiredViewAsType(source, R.id.tv_fuzhai_zonger, "field 'tv_fuzhai_zonger'", TextView.class);
        // The RecyclerView fields are bound the same way; the fragment attaches adapters to them
        // later, so binding only gives it the references.
        target.recycler_view_gudong_faqiren_info = Utils.findRequiredViewAsType(source, R.id.recycler_view_gudong_faqiren_info, "field 'recycler_view_gudong_faqiren_info'", RecyclerView.class);
        target.recycler_view_website_info = Utils.findRequiredViewAsType(source, R.id.recycler_view_website_info, "field 'recycler_view_website_info'", RecyclerView.class);
        target.recycler_view_duiwai_touzi_info = Utils.findRequiredViewAsType(source, R.id.recycler_view_duiwai_touzi_info, "field 'recycler_view_duiwai_touzi_info'", RecyclerView.class);
        target.recycler_view_gudong_biangeng_info = Utils.findRequiredViewAsType(source, R.id.recycler_view_gudong_biangeng_info, "field 'recycler_view_gudong_biangeng_info'", RecyclerView.class);
        target.recycler_view_xiugai_jilu = Utils.findRequiredViewAsType(source, R.id.recycler_view_xiugai_jilu, "field 'recycler_view_xiugai_jilu'", RecyclerView.class);
        target.recycler_view_duiwai_danbao_info = Utils.findRequiredViewAsType(source, R.id.recycler_view_duiwai_danbao_info, "field 'recycler_view_duiwai_danbao_info'", RecyclerView.class);
        target.ll_gudong_faqiren_info = Utils.findRequiredViewAsType(source, R.id.ll_gudong_faqiren_info, "field 'll_gudong_faqiren_info'", LinearLayout.class);
        target.ll_website_info = Utils.findRequiredViewAsType(source, R.id.ll_website_info, "field 'll_website_info'", LinearLayout.class);
        target.ll_duiwai_touzi_info = Utils.findRequiredViewAsType(source, R.id.ll_duiwai_touzi_info, "field 'll_duiwai_touzi_info'", LinearLayout.class);
        target.ll_company_zichan_info = Utils.findRequiredViewAsType(source, R.id.ll_company_zichan_info, "field 'll_company_zichan_info'", LinearLayout.class);
        target.ll_gudong_biangeng_info = Utils.findRequiredViewAsType(source, R.id.ll_gudong_biangeng_info, "field 'll_gudong_biangeng_info'", LinearLayout.class);
        target.ll_xiugai_jilu = Utils.findRequiredViewAsType(source, R.id.ll_xiugai_jilu, "field 'll_xiugai_jilu'", LinearLayout.class);
        target.ll_duiwai_danbao_info = Utils.findRequiredViewAsType(source, R.id.ll_duiwai_danbao_info, "field 'll_duiwai_danbao_info'", LinearLayout.class);
        target.ll_xingzheng_xukehao = Utils.findRequiredViewAsType(source, R.id.ll_xingzheng_xukehao, "field 'll_xingzheng_xukehao'", LinearLayout.class);
        // Headers are looked up as plain View because only the listener needs them; the quoted
        // method name appears in the exception if the id is absent.
        view = Utils.findRequiredView(source, R.id.ctv_base_info, "method 'clickBaseInfo'");
        viewBaseInfo = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it with a posted runnable. A second tap on any header before the main thread
        // handles that post is therefore dropped, which keeps a fast double tap from flipping a
        // section twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam checks that v is a CheckedTextView before the call, and the two zeros
                // are the parameter positions in doClick and in clickBaseInfo used in its error
                // message. A header of another type throws IllegalStateException on click rather
                // than at bind time.
                target.clickBaseInfo(Utils.<CheckedTextView>castParam(v, "doClick", 0, "clickBaseInfo", 0, CheckedTextView.class));
            }
        });
        // Same pattern for each header: find it, store it in its field for unbind, and attach a
        // debounced listener that forwards to the fragment method of the same name.
        view = Utils.findRequiredView(source, R.id.ctv_gudong_faqiren_info, "method 'clickGudongFaqirenInfo'");
        viewGudongFaqirenInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickGudongFaqirenInfo(Utils.<CheckedTextView>castParam(v, "doClick", 0, "clickGudongFaqirenInfo", 0, CheckedTextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.ctv_website_info, "method 'clickWebsiteInfo'");
        viewWebsiteInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickWebsiteInfo(Utils.<CheckedTextView>castParam(v, "doClick", 0, "clickWebsiteInfo", 0, CheckedTextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.ctv_duiwai_touzi_info, "method 'clickDuiwaiTouziInfo'");
        viewDuiwaiTouziInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDuiwaiTouziInfo(Utils.<CheckedTextView>castParam(v, "doClick", 0, "clickDuiwaiTouziInfo", 0, CheckedTextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.ctv_company_zichan_info, "method 'clickCompanyZichanInfo'");
        viewCompanyZichanInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCompanyZichanInfo(Utils.<CheckedTextView>castParam(v, "doClick", 0, "clickCompanyZichanInfo", 0, CheckedTextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.ctv_gudong_biangeng_info, "method 'clickGudongBiangengInfo'");
        viewGudongBiangengInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickGudongBiangengInfo(Utils.<CheckedTextView>castParam(v, "doClick", 0, "clickGudongBiangengInfo", 0, CheckedTextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.ctv_xiugai_jilu, "method 'clickXiugaiJilu'");
        viewXiugaiJilu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickXiugaiJilu(Utils.<CheckedTextView>castParam(v, "doClick", 0, "clickXiugaiJilu", 0, CheckedTextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.ctv_duiwai_danbao_info, "method 'clickDuiwaiDanbaoInfo'");
        viewDuiwaiDanbaoInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDuiwaiDanbaoInfo(Utils.<CheckedTextView>castParam(v, "doClick", 0, "clickDuiwaiDanbaoInfo", 0, CheckedTextView.class));
            }
        });
        // Last header; adding a section means adding a bound lookup here, a matching View field
        // and a clear in unbind.
        view = Utils.findRequiredView(source, R.id.ctv_xingzheng_xukehao, "method 'clickXingzhengXukehao'");
        viewXingzhengXukehao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickXingzhengXukehao(Utils.<CheckedTextView>castParam(v, "doClick", 0, "clickXingzhengXukehao", 0, CheckedTextView.class));
            }
        });
    }

    /**
     * Must be called once, after the constructor has run; a second call would find viewBaseInfo
     * already null and throw a NullPointerException.
     */
    @Override
    public void unbind() {
        // Keeps target in a local so the clearing below works no matter what super.unbind() does
        // to this.target.
        T target = this.target;

        // The base unbind runs before the fragment's own fields are cleared, in the same order in
        // which the constructor called super first.
        super.unbind();

        // Nulling the fragment's view fields drops its references to the old view tree, so any
        // fragment method that uses these fields after unbind would throw a NullPointerException.
        target.ll_base_info = null;
        target.tv_zhucehao = null;
        target.tv_company_jingying_status = null;
        target.tv_congye_renshu = null;
        target.tv_shifo_guquan_zhuanrang = null;
        target.tv_shifo_touzixinxi_goumaiguquan = null;
        target.tv_company_phone = null;
        target.tv_email = null;
        target.tv_company_tongxun_email = null;
        target.tv_company_tongxun_address = null;
        target.tv_zichan_zonger = null;
        target.tv_suoyouzhe_quanyiheji = null;
        target.tv_yingye_zongshouru = null;
        target.tv_yingye_zongshouru_zhuying = null;
        target.tv_lirun_zonger = null;
        target.tv_jinglirun = null;
        target.tv_nasui_zonger = null;
        target.tv_fuzhai_zonger = null;
        target.recycler_view_gudong_faqiren_info = null;
        target.recycler_view_website_info = null;
        target.recycler_view_duiwai_touzi_info = null;
        target.recycler_view_gudong_biangeng_info = null;
        target.recycler_view_xiugai_jilu = null;
        target.recycler_view_duiwai_danbao_info = null;
        target.ll_gudong_faqiren_info = null;
        target.ll_website_info = null;
        target.ll_duiwai_touzi_info = null;
        target.ll_company_zichan_info = null;
        target.ll_gudong_biangeng_info = null;
        target.ll_xiugai_jilu = null;
        target.ll_duiwai_danbao_info = null;
        target.ll_xingzheng_xukehao = null;

        // Each listener is removed before the header reference is dropped. The anonymous listeners
        // capture target, so leaving them on the views would keep the fragment reachable from
        // those views.
        viewBaseInfo.setOnClickListener(null);
        viewBaseInfo = null;
        viewGudongFaqirenInfo.setOnClickListener(null);
        viewGudongFaqirenInfo = null;
        viewWebsiteInfo.setOnClickListener(null);
        viewWebsiteInfo = null;
        viewDuiwaiTouziInfo.setOnClickListener(null);
        viewDuiwaiTouziInfo = null;
        viewCompanyZichanInfo.setOnClickListener(null);
        viewCompanyZichanInfo = null;
        viewGudongBiangengInfo.setOnClickListener(null);
        viewGudongBiangengInfo = null;
        viewXiugaiJilu.setOnClickListener(null);
        viewXiugaiJilu = null;
        viewDuiwaiDanbaoInfo.setOnClickListener(null);
        viewDuiwaiDanbaoInfo = null;
        viewXingzhengXukehao.setOnClickListener(null);
        viewXingzhengXukehao = null;
    }
}
