/*
 * Shows the discover tab as a grid of entry rows, each opening another page through
 * DispatcherActivity. The nearby-companies row first asks for location, phone and storage
 * permissions on API 23 and above. It opens its page only when none of them is denied. The other
 * rows open their pages at once, one with a search type argument. Views are bound in onCreateView,
 * and all row clicks share one onClick method that switches on the view id.
 */
package com.elveria.zx.business.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.business.presenter.FeedbackDetailPresenter;
import com.elveria.zx.business.view.FindView;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.FocusLinearLayout;
import com.elveria.zx.widgets.PermissionHelper;

import java.util.List;

/**
 * 发现fragment
 */
public class FindFragment extends BaseNoPaddingFragment implements FindView {

    @BindView(R.id.ll_near_cmpany)
    FocusLinearLayout llNearCmpany;
    @BindView(R.id.ll_yingy_exp)
    FocusLinearLayout llYingyExp;
    @BindView(R.id.ll_shix_rank)
    FocusLinearLayout llShixRank;
    @BindView(R.id.ll_company_rank)
    FocusLinearLayout llCompanyRank;
    @BindView(R.id.ll_new_company)
    FocusLinearLayout ll_new_company;


    /**
     * The presenter is built through initBase(); this screen calls none of its methods.
     */
    @Override
    public BasePresenter createPresenter() {
        return initBase();
    }

    public FeedbackDetailPresenter initBase() {
        return new FeedbackDetailPresenter();
    }

    /**
     * Shows content directly, since nothing here is loaded from the presenter.
     */
    @Override
    public void initContent(View view) {

        showContent();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void initTitle(View title) {
        // INVISIBLE, not GONE, keeps the left slot's width so the title stays centred.
        title.findViewById(R.id.ll_title_left).setVisibility(View.INVISIBLE);
        titleText.setText("发现");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base class inflates the layout; binding after that call fills the @BindView fields
        // from the returned view.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.ll_near_cmpany, R.id.ll_yingy_exp, R.id.ll_shix_rank, R.id.ll_company_rank, R.id.ll_new_company})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_near_cmpany:
                // 动态权限申请
                if(Build.VERSION.SDK_INT >= 23){
                    // 必须是Android6.0动态权限申请
                    Dexter.checkPermissions(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // The page opens only when the list from report.getDeniedPermissionResponses() is empty. Any
                            // entry shows a toast asking the user to grant the permissions.
                            if(report.getDeniedPermissionResponses().size() == 0){
                                // 权限都已获取，打开附近企业页面
                                DispatcherActivity.startFragment(context, R.layout.fragment_nearly_company_condition, new Bundle());


                            }else{
                                // 未获取权限，提示设置权限
                                ToastUtils.showToast(context, "未获取相应权限，请设置权限");
                            }
                        }

                        // Only the first request in the list is passed to the helper, with the
                        // token that continues or cancels the permission flow.
                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            PermissionHelper.showPermissionDenied(context, permissions.get(0), token);
                        }
                    }, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_PHONE_STATE,android.Manifest.permission.ACCESS_FINE_LOCATION,android.Manifest.permission.READ_EXTERNAL_STORAGE);
                }else{
                    // 低于android6.0之前的版本
                    DispatcherActivity.startFragment(context, R.layout.fragment_nearly_company_condition, new Bundle());
                }


                break;
            case R.id.ll_new_company:
                DispatcherActivity.startFragment(context, R.layout.fragment_increased_company_selected, new Bundle());
                break;
            case R.id.ll_yingy_exp:
                Bundle bundle = new Bundle();
                // The search page receives a search type marking this row's query as abnormal
                // operation.
                bundle.putInt("searchType", CompanyFilterConstants.SEARCH_TYPE_ABNORMAL_OPERATION);//经营异常
                DispatcherActivity.startFragment(context, R.layout.fragment_search_risk_service, bundle);
                break;
            case R.id.ll_shix_rank:
                DispatcherActivity.startFragment(context, R.layout.fragment_lost_credit_chart, new Bundle());
                break;
            case R.id.ll_company_rank:
                DispatcherActivity.startFragment(context, R.layout.fragment_company_rank, new Bundle());
                break;
        }
    }

}
