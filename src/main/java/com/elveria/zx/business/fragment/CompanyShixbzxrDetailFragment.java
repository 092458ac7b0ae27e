/*
 * Shows one CompanyShixbzxr entry in a fixed set of text views. Data comes from the arguments in
 * one of two ways: a serialized object, drawn at once by fillViews, or an id under "sxbzxId". The
 * id makes the presenter fetch the entry and call back onShixbzxrLoaded, which stores it and
 * redraws with fillViews. If both are given, the passed object is drawn first, then loading is
 * shown again while the fetch runs. If neither is given, the screen stays in the loading state.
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

/**
 * 失信被执行人详情
 */
public class CompanyShixbzxrDetailFragment extends BaseFragment implements CompanyShixbzxrCallback {

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_idcard)
    TextView tv_idcard;

    @BindView(R.id.tv_anhao)
    TextView tv_anhao;

    @BindView(R.id.tv_zhixingqingkuang)
    TextView tv_zhixingqingkuang;

    @BindView(R.id.tv_zhixing_fayuan)
    TextView tv_zhixing_fayuan;

    @BindView(R.id.tv_qingxing)
    TextView tv_qingxing;

    @BindView(R.id.tv_province)
    TextView tv_province;

    @BindView(R.id.tv_fabushijian)
    TextView tv_fabushijian;

    @BindView(R.id.tv_yiwu)
    TextView tv_yiwu;

    @BindView(R.id.tv_yijudanwei)
    TextView tv_yijudanwei;

    @BindView(R.id.tv_lian_shijian)
    TextView tv_lian_shijian;

    @BindView(R.id.tv_zhiixngwenhao)
    TextView tv_zhiixngwenhao;

    private CompanyShixbzxr shixbzxr;

    /**
     * Sent to the presenter with the id. initViews overwrites it with the "type" argument, which
     * Bundle.getInt reads as 0 when the key is absent.
     */
    private int type = CompanyFilterConstants.TYPE_SHIXBZXR;   //接口需要传的参数

    private String caseId;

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
        shixbzxr = (CompanyShixbzxr) getArguments().getSerializable("CompanyShixbzxr");
        type = getArguments().getInt("type");
        caseId = getArguments().getString("sxbzxId");
        if (shixbzxr != null) {
            fillViews();
        }

        // Only an id triggers a fetch; a passed object alone is shown without calling the
        // presenter.
        if(caseId != null) {
            showLoading();
            ((CompanyShixbzxrDetailPresenter) presenter).loadShixbzxrDetail(type, caseId);
        }
    }

    private void fillViews() {
        showContent();
        // The id-card row is left untouched when type is null. Type "0" goes through formatIdCard,
        // and any other value goes through formatText.
        if(shixbzxr.type != null){
            if(shixbzxr.type.equals("0")){
                tv_idcard.setText(StringUtils.formatIdCard(shixbzxr.cardno));
            }else{
                tv_idcard.setText(StringUtils.formatText(shixbzxr.cardno));
            }
        }
        // Every other row goes through formatText, so what appears is StringUtils' output for each
        // raw field.
        tv_name.setText(StringUtils.formatText(shixbzxr.name));
        tv_anhao.setText(StringUtils.formatText(shixbzxr.anhao));
        tv_zhixing_fayuan.setText(StringUtils.formatText(shixbzxr.zhixingfayuan));
        tv_fabushijian.setText(StringUtils.formatText(shixbzxr.fabushijian));
        tv_lian_shijian.setText(StringUtils.formatText(shixbzxr.lianshijian));
        tv_zhixingqingkuang.setText(StringUtils.formatText(shixbzxr.lvxingqingkuang));
        tv_qingxing.setText(StringUtils.formatText(shixbzxr.jutiqingxing));
        tv_province.setText(StringUtils.formatText(shixbzxr.province));
        tv_yiwu.setText(StringUtils.formatText(shixbzxr.yiwu));
        tv_yijudanwei.setText(StringUtils.formatText(shixbzxr.yijudanwei));
        tv_zhiixngwenhao.setText(StringUtils.formatText(shixbzxr.wenhao));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_shixbzxr_detail;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("失信被执行人");

    }

    @Override
    public void onShixbzxrLoaded(CompanyShixbzxr shixbzxr) {
        this.shixbzxr = shixbzxr;
        fillViews();
    }

    @Override
    public void onLoadingChanged(boolean toLogin) {
        // toLogin true leads to the empty state and false to the error state. Fields already drawn
        // are left as they were.
        if(toLogin){
            showEmpty();
        }else{
            showError();
        }
    }
}
