/*
 * Lists the reports a company can buy and starts either a free order or the paid order flow.
 * initViews asks the presenter for the list, and the presenter answers through onReports (the
 * list) or onRefreshing (empty or error state). Taps on an item's child views are routed by view
 * id. The sample button opens a preview page. The buy button either posts a free order at once or
 * opens the order confirmation page. Both order paths use compId from the fragment arguments, so
 * the arguments must carry it.
 */
package com.elveria.zx.business.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.BuyReportAdapter;
import com.elveria.zx.business.bean.BuyReport;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.presenter.BuyReportPresenter;
import com.elveria.zx.business.view.BuyReportCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 购买报告入口界面
 */
public class BuyReportFragment extends BaseFragment implements BuyReportCallback {
    /**
     * Company id read from the arguments in initViews; sent as compId by the free order request
     * and passed on to the confirmation page.
     */
    private String compId;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private BuyReportAdapter reportAdapter;


    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public BuyReportPresenter onViewBound() {
        return new BuyReportPresenter();
    }

    @Override
    public void initViews(View view) {
        showLoading();
        ((BuyReportPresenter) presenter).loadBuyReports();

        // getArguments() must be non-null, since compId and companyname are read without checks;
        // the title is then set to companyname.
        compId = getArguments().getString("compId");
        String companyname = getArguments().getString("companyname");
        titleText.setText(companyname);

        recycler_view.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int positon) {
                final BuyReport buyReport = (BuyReport) adapter.getData().get(positon);
                if (view.getId() == R.id.tv_look_simple) {
                    Bundle bundle = new Bundle();
                    // stid 1 previews the professional sample and stid 0 the free one; any other
                    // stid leaves previewstyle unset in the bundle.
                    if (buyReport.stid==1){
                        bundle.putString("previewstyle", "PROFESSIONAL");
                    }
                    if (buyReport.stid==0){
                        bundle.putString("previewstyle", "FREE");
                    }
                    DispatcherActivity.startFragment(context, R.layout.fragment_preview_specimen, bundle);
                } else if (view.getId() == R.id.tv_buy_report) {

                    // stid 0 为免费报告, 直接下单
                    if (buyReport.stid == 0) {
                        placeOrder();
                    } else {
                        // Paid reports go to the confirmation page, with the price passed as the
                        // string form of money (money + "").
                        Bundle bundle = new Bundle();
                        bundle.putString("compId", compId);
                        bundle.putString("reportName", buyReport.shop_name);
                        bundle.putString("reportPrice", buyReport.money + "");
                        DispatcherActivity.startFragment(context, R.layout.fragment_confirm_order_info, bundle);
                    }


                }
            }

            // Posts compId with type=free to xf/readyPay; no report field is sent. The loading
            // dialog shown here is dismissed in each of the three callbacks below.
            private void placeOrder() {
                HashMap<String, String> params = new HashMap<>();
                params.put("compId", compId);
                params.put("type", "free");

                LoadingDialog2.show(context, "正在下单...");
                HttpUtils.post(ApiUrl.buildUrl("xf/readyPay"), params, new JsonCallback<BaseEntryBean<HashMap<String, String>>>(context) {
                    @Override
                    public void handleSuccess(BaseEntryBean<HashMap<String, String>> response, int id) {
                        LoadingDialog2.dismiss();
                        // The response body is not read; success only opens the my-orders page
                        // with an empty bundle.
                        Bundle args = new Bundle();
                        DispatcherActivity.startFragment(BuyReportFragment.this.context, R.layout.fragment_my_order, args);

                    }

                    @Override
                    public void onBusinessError(BaseEntryBean<HashMap<String, String>> response, int id) {
                        super.onBusinessError(response, id);
                        LoadingDialog2.dismiss();
                        // Shows the server's errorMessage, with 下单失败 passed as the fallback text.
                        ToastUtils.showOrDefault(BuyReportFragment.this.context, response.errorMessage, "下单失败");
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        LoadingDialog2.dismiss();
                        ToastUtils.show(BuyReportFragment.this.context, "下单失败");
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_buy_report;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("报告");
        titleRightText.setTextColor(Color.parseColor("#fd404a"));
        // The right title text opens the same my-orders page that a successful free order leads
        // to.
        titleRightText.setText("我的订单");
        titleRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DispatcherActivity.startFragment(context, R.layout.fragment_my_order, new Bundle());
            }
        });
    }

    @Override
    public void onReports(List<BuyReport> reports) {
        // A null or empty list goes straight to the empty state; the basic free report is appended
        // only when the server sent at least one entry.
        if (reports != null && reports.size() > 0) {
            // Entries with a null description are removed in place from the list passed in; i--
            // re-checks the index that the next entry shifted into. Example: [A null, B null, C]
            // removes A at i=0, steps back to 0, removes B, then keeps C.
            for (int i = 0; i < reports.size(); i++) {
                if (reports.get(i).description==null){
                    reports.remove(reports.get(i));
                    i--;
                }
            }
            // Content is shown even if every entry was filtered out, because the report added next
            // keeps the list non-empty.
            showContent();
            // Appended last with stid 0, so its buy button takes the free placeOrder path and its
            // sample button opens the FREE preview.
            reports.add(new BuyReport("企业信用报告—基础班","包含内容：\n1.基本工商信息，诉讼风险信息\n2.知识产权，企业年报及经营异常等信息",0.0, 0));

            reportAdapter = new BuyReportAdapter(reports);
            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            recycler_view.setAdapter(reportAdapter);

            // item 之间的间隔
            int itemSpace = 10;
            SpaceItemDecoration spaceDecoration = new SpaceItemDecoration(itemSpace, false, false, false, true);
            recycler_view.addItemDecoration(spaceDecoration);
        } else {
            showEmpty();
        }
    }

    @Override
    public void onRefreshing(boolean refreshing) {
        // true maps to the empty state and false to the error state.
        if (refreshing) {
            showEmpty();
        } else {
            showError();
        }
    }
}
