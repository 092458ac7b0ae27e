/*
 * Shows one CompanySearchZhiJian record on a detail screen by filling twelve TextViews. The record
 * arrives either ready-made in the fragment arguments under "CompanySearchZhiJian", or as an "id"
 * argument that initViews passes to CompanySearchZhiJianPresenter. A record loaded that way comes
 * back through onCompanySearchItemLoaded. Both paths end in fillDetails, which swaps the loading
 * state for content. onResume refills from the record already held, so a record passed in the
 * arguments appears once the fragment resumes.
 */
package com.elveria.zx.business.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanySearchZhiJian;
import com.elveria.zx.business.presenter.CompanySearchZhiJianPresenter;
import com.elveria.zx.business.view.CompanySearchItemCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;

public class ZhiJianChouChaFragment extends BaseFragment implements CompanySearchItemCallback {

    private CompanySearchZhiJian companySearch;

    private String searchId;

    @BindView(R.id.tv_name)
    TextView tv_Name;
    @BindView(R.id.tv_jiguan)
    TextView tv_Jiguan;
    @BindView(R.id.tv_jianyanleixing)
    TextView tv_Jianyanleixing;
    @BindView(R.id.tv_shipinmingcheng)
    TextView tv_Shipinmingcheng;
    @BindView(R.id.tv_guige)
    TextView tv_Guige;
    @BindView(R.id.tv_shengchanriqi)
    TextView tv_Shengchanriqi;
    @BindView(R.id.tv_chouyangdizhi)
    TextView tv_Chouyangdizhi;
    @BindView(R.id.tv_chouyangdanwei)
    TextView tv_Chouyangdanwei;
    @BindView(R.id.tv_shipinglaiyuan)
    TextView tv_Shipinglaiyuan;
    @BindView(R.id.tv_guojiayaoqiu)
    TextView tv_Guojiayaoqiu;
    @BindView(R.id.jianyanjieguo)
    TextView tv_jianyanjieguo;
    @BindView(R.id.tv_xiangqingxinxi)
    TextView tv_Xiangqingxinxi;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to onViewBound, so the presenter is always a CompanySearchZhiJianPresenter;
        // the cast in initViews relies on that.
        return onViewBound();
    }

    /**
     * Builds a new presenter on each call and caches nothing.
     */
    public CompanySearchZhiJianPresenter onViewBound() {
        CompanySearchZhiJianPresenter presenter = new CompanySearchZhiJianPresenter();
        return presenter;
    }

    @Override
    public void initViews(View rootView) {

        // The loading state stays until fillDetails calls showContent. If the arguments hold
        // neither a record nor an id, nothing replaces it.
        showLoading();

        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // Bundle; a missing key only yields null.
        companySearch = (CompanySearchZhiJian) getArguments().getSerializable("CompanySearchZhiJian");

        // When both arguments are present, the passed record is used and the id takes no part in
        // the check below.
        searchId =  (String) getArguments().getString("id");

        // Only fetch the detail when the caller passed an id instead of the item itself
        if(searchId != null && companySearch == null) {
            ((CompanySearchZhiJianPresenter) presenter).loadCompanySearchDetail(searchId);
        }

    }

    @Override
    public void onResume() {

        super.onResume();
        // A record is held here only if it came from the arguments or an earlier load; the id path
        // fills later through onCompanySearchItemLoaded.
        if(companySearch != null) {
            fillDetails();
        }

    }

    /**
     * Each non-null field overwrites its TextView, and a null field leaves whatever text the
     * layout or an earlier fill set. cydw feeds both tv_Name and tv_Chouyangdanwei.
     */
    private void fillDetails() {
        showContent();
        if (companySearch.cydw != null) {
            tv_Name.setText(companySearch.cydw);
        }
        if(companySearch.jyjg != null){
            tv_Jiguan.setText(companySearch.jyjg);
        }
        if(companySearch.type != null){
            tv_Jianyanleixing.setText(companySearch.type);
        }
        if(companySearch.cpmc != null){
            tv_Shipinmingcheng.setText(companySearch.cpmc);
        }
        if (companySearch.xhgg != null) {
            tv_Guige.setText(companySearch.xhgg);
        }
        if (companySearch.scrq_ph != null) {
            tv_Shengchanriqi.setText(companySearch.scrq_ph);
        }
        if (companySearch.cydz != null) {
            tv_Chouyangdizhi.setText(companySearch.cydz);
        }
        if (companySearch.cydw != null) {
            tv_Chouyangdanwei.setText(companySearch.cydw);
        }
        if (companySearch.jply != null) {
            tv_Shipinglaiyuan.setText(companySearch.jply);
        }
        if (companySearch.zxbzyq != null) {
            tv_Guojiayaoqiu.setText(companySearch.zxbzyq);
        }
        if (companySearch.bhgxm != null) {
            tv_jianyanjieguo.setText(companySearch.bhgxm);
        }
        if (companySearch.bz != null) {
            tv_Xiangqingxinxi.setText(companySearch.bz);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zhi_jian_chou_cha;
    }

    @Override
    public void initTitleBar(View titleTab) {
        titleText.setText("质监抽查");
    }

    @Override
    public void onCompanySearchItemLoaded(CompanySearchZhiJian companySearch) {
        // Keeping the record lets a later onResume refill the same data when the fragment comes
        // back.
        this.companySearch = companySearch;
        fillDetails();

    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            showEmpty();
        } else {
            showError();
        }
    }
}
