/*
 * Fills six text fields with one 失信被执行人 record taken from either of two sources. A CompanyShixbzxr
 * passed in the arguments is shown at once. A bzxId in the arguments makes the presenter fetch the
 * record, which arrives in onShixbzxrLoaded and goes through the same fillDetailFields. If both
 * are given, the passed record is shown first and then replaced by the loaded one.
 */
package com.elveria.zx.business.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyShixbzxr;
import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.business.presenter.CompanyShixbzxrDetailPresenter;
import com.elveria.zx.business.view.CompanyShixbzxrCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.StringUtils;
import com.elveria.zx.utils.TimeUtils;

public class BzxrDetailFragment extends BaseFragment implements CompanyShixbzxrCallback {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_idcard)
    TextView tv_idcard;
    @BindView(R.id.tv_anhao)
    TextView tv_anhao;
    @BindView(R.id.tv_biaodi)
    TextView tv_biaodi;
    @BindView(R.id.tv_zhixing_fayuan)
    TextView tv_zhixing_fayuan;
    @BindView(R.id.tv_lian_shijian)
    TextView tv_lian_shijian;

    private CompanyShixbzxr bzxrInfo;
    /**
     * Overwritten in initViews by getInt("type"), which yields 0 when the key is absent, so this
     * initial OPTION_5 never reaches the presenter.
     */
    private int type = CompanyFilterConstants.OPTION_5;

    // 如果传入 失信被执行人ID, 请求失信被执行人详情
    private String bzxId;


    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public CompanyShixbzxrDetailPresenter onViewBound() {
        return new CompanyShixbzxrDetailPresenter();
    }


    @Override
    public void initViews(View view) {
        showLoading();
        bzxrInfo = (CompanyShixbzxr) getArguments().getSerializable("CompanyShixbzxr");
        type = getArguments().getInt("type");
        bzxId = getArguments().getString("bzxId");

        // With neither argument set, nothing leaves the loading state.
        if (bzxrInfo != null) {
            fillDetailFields();
        }

        if (bzxId != null) {
            // Called again because fillDetailFields above may already have switched to content
            // while the fetch is still pending.
            showLoading();
            ((CompanyShixbzxrDetailPresenter) presenter).loadShixbzxrDetail(type, bzxId);
        }
    }

    private void fillDetailFields() {
        showContent();
        // Each field has two possible sources: the first is used unless it is null, otherwise the
        // alternative is used. For example, name null and pname "X" shows "X"; safeText wraps the
        // chosen value.
        tv_idcard.setText(StringUtils.safeText(bzxrInfo.cardno == null ? bzxrInfo.idcardNo : bzxrInfo.cardno));
        tv_name.setText(StringUtils.safeText(bzxrInfo.name == null ? bzxrInfo.pname : bzxrInfo.name));
        tv_anhao.setText(StringUtils.safeText(bzxrInfo.anhao == null ? bzxrInfo.caseNo : bzxrInfo.anhao));
        tv_zhixing_fayuan.setText(StringUtils.safeText(bzxrInfo.zhixingfayuan == null ? bzxrInfo.court : bzxrInfo.zhixingfayuan));
        // The time falls back to sortTime formatted by TimeUtils.formatDateTimeOffset, and the
        // amount below falls back to String.valueOf(execMoney).
        tv_lian_shijian.setText(StringUtils.safeText(bzxrInfo.lianshijian == null ? TimeUtils.formatDateTimeOffset(bzxrInfo.sortTime) : bzxrInfo.lianshijian));
        tv_biaodi.setText(StringUtils.safeText(bzxrInfo.zhixingbiaodi == null ? String.valueOf(bzxrInfo.execMoney) : bzxrInfo.zhixingbiaodi));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bzxr_detail;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("失信被执行人");
    }

    @Override
    public void onShixbzxrLoaded(CompanyShixbzxr company) {
        this.bzxrInfo = company;
        fillDetailFields();
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        // true maps to the empty state and false to the error state.
        if (loading) {
            showEmpty();
        } else {
            showError();
        }
    }
}
