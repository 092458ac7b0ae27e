/*
 * Shows one record's detail as an upper group of three text views and a lower group whose rows are
 * hidden when its first value is empty. The record arrives either whole as a CompanySearchError
 * argument and is drawn from onResume, or as an id alone. With only an id, the presenter loads a
 * CompanyError and answers through onCompanyErrorLoaded or setLoading. Both sources fill the same
 * views, so the two display paths must stay in step.
 */
package com.elveria.zx.business.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyError;
import com.elveria.zx.business.bean.CompanySearchError;
import com.elveria.zx.business.presenter.CompanyErrorPresenter2;
import com.elveria.zx.business.view.CompanyErrorCallback2;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;

public class SearchErrorDetailFragment extends BaseFragment implements CompanyErrorCallback2 {

    @BindView(R.id.tv_yr_jiguan)
    TextView tvYrJiguan;
    @BindView(R.id.tv_yr_shijian)
    TextView tvYrShijian;
    @BindView(R.id.tv_yr_yuanyin)
    TextView tvYrYuanyin;
    @BindView(R.id.tv_yc_jiguan)
    TextView tvYcJiguan;
    @BindView(R.id.tv_yc_shijian)
    TextView tvYcShijian;
    @BindView(R.id.lin_yc_jg)
    LinearLayout linYcJg;
    @BindView(R.id.tv_yc_yuanyin)
    TextView tvYcYuanyin;
    @BindView(R.id.lin_yc_yy)
    LinearLayout linYcYy;
    /**
     * Non-null only when the caller passed the whole record; it then suppresses the network load.
     */
    private CompanySearchError searchError;
    /**
     * title is used as the screen title only for a record loaded by id.
     */
    private String id, title;


    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public CompanyErrorPresenter2 onViewBound() {
        return new CompanyErrorPresenter2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_error_detail;
    }

    /**
     * Left empty because the title text is set later, once the record is known.
     */
    @Override
    public void initTitleBar(View titleView) {

    }

    @Override
    public void initViews(View contentView) {
        // Shows content at once so a record passed in whole never sits behind a loading view.
        showContent();
        searchError = (CompanySearchError) getArguments().getSerializable("CompanySearchError");
        id = getArguments().getString("id");
        title = getArguments().getString("title");

        // 只有id时从网络加载详情
        if(id!=null&&searchError==null){
            // The loading view stays up until the presenter calls onCompanyErrorLoaded or
            // setLoading.
            showLoading();
            ((CompanyErrorPresenter2) presenter).loadCompanyError(id);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawn on every resume; a record loaded by id is drawn only by the callback.
        if (searchError != null) {
            showDetail();
        }
    }

    private void showDetail() {
        if (searchError != null) {
            titleText.setText(searchError.compName);
            // The yc_ fields fill the tvYr views and the rm_ fields fill the tvYc views.
            tvYrJiguan.setText(searchError.yc_jiguan);
            tvYrShijian.setText(searchError.yc_time);
            tvYrYuanyin.setText(searchError.yc_yuanyin);
            if (searchError.rm_jiguan.equals("")) {
                // An empty rm_jiguan hides both lower rows, leaving only the upper group.
                linYcJg.setVisibility(View.GONE);
                linYcYy.setVisibility(View.GONE);
            } else {
                tvYcJiguan.setText(searchError.rm_jiguan);
                tvYcShijian.setText(searchError.rm_time);
                tvYcYuanyin.setText(searchError.rm_yuanyin);
            }
        }
    }

    @Override
    public void onCompanyErrorLoaded(CompanyError data) {
        showContent();
        if (data != null) {
            if (data != null) {
                // The title comes from the arguments, not from the loaded data.
                titleText.setText(title);
            }
            tvYrJiguan.setText(data.inAuthority);
            tvYrShijian.setText(data.inDate);
            tvYrYuanyin.setText(data.inReason);
            // Same rule as showDetail: an empty outAuthority hides both lower rows.
            if (data.outAuthority.equals("")) {
                linYcJg.setVisibility(View.GONE);
                linYcYy.setVisibility(View.GONE);
            } else {
                tvYcJiguan.setText(data.outAuthority);
                tvYcShijian.setText(data.outDate);
                tvYcYuanyin.setText(data.outReason);
            }
        }

    }

    @Override
    public void setLoading(boolean isEmpty) {
        // isEmpty chooses the empty view; any other failure shows the error view.
        if (isEmpty) {
            showEmpty();
        } else {
            showError();
        }
    }

}
