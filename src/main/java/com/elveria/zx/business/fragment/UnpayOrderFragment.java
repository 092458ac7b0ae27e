/*
 * Lists MyOrderInfo orders with pull-to-refresh and page-by-page loading on scroll, and lets each
 * row be paid or deleted. orders is the one list the adapter shows: refreshes clear it,
 * onMyOrdersLoaded appends to it, and onMyOrderError removes the row whose xf_id matches. page and
 * totalPages drive the paging, and totalPages comes from onMyOrderCount. Each onResume rebuilds
 * the adapter and scroll listener and reloads page 1, so returning to the screen shows a fresh
 * list.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.UnpayOrderAdapter;
import com.elveria.zx.business.bean.MyOrderInfo;
import com.elveria.zx.business.presenter.OrderPresenter2;
import com.elveria.zx.business.view.IntPairCallbackTwo;
import com.elveria.zx.business.view.MyOrderCallback2;
import com.elveria.zx.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class UnpayOrderFragment extends BaseNoPaddingFragment implements MyOrderCallback2{


    private UnpayOrderAdapter adapter;
    @BindView(R.id.recycler_view_unpayorder)
    RecyclerView recyclerViewUnpayorder;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;


    private LinearLayoutManager layoutManager;
    private ArrayList<MyOrderInfo> orders = new ArrayList<>();
    /**
     * Ten orders are requested per page.
     */
    private int pageSize = 10;
    private int page = 1;
    /**
     * Until onMyOrderCount reports, only page 1 is loaded.
     */
    private int totalPages = 1;
    private View footerView;

    @Override
    public BasePresenter createPresenter() {
        return initBase();
    }

    @Override
    public void initContent(View view) {
        showContent();
        swipeLayout.setOnRefreshListener(refreshListener);

    }

    @Override
    public void onResume() {
        super.onResume();

        // A new adapter is built on every resume, over the same orders list.
        setupRecyclerView();
        onRefreshComplete();
    }

    private void setupRecyclerView() {
        adapter = new UnpayOrderAdapter(orders);

        layoutManager = new LinearLayoutManager(context);
        recyclerViewUnpayorder.setLayoutManager(layoutManager);
        recyclerViewUnpayorder.setAdapter(adapter);
        recyclerViewUnpayorder.setOnScrollListener(new RecyclerView.OnScrollListener() {


            // Updated on every scroll, because onScrollStateChanged is not given a position.
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // load the next page once scrolling stops on the last item
                if (newState == 0 && lastVisiblePosition + 1 == adapter.getItemCount()) {

                    // page rises on every stop at the bottom, but a request goes out only while
                    // page is at most totalPages. For example, with totalPages 3, stops move page
                    // to 2, 3 and 4, and only pages 2 and 3 are requested.
                    page++;
                    if (page <= totalPages) {
                        ((OrderPresenter2) presenter).loadOrders(pageSize, page);
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

        adapter.setClickListener(new IntPairCallbackTwo() {
            @Override
            public void onIntPairValueChanged(int position, int id) {
                // id names the button tapped in the row, and position indexes orders, the list the
                // adapter shows.
                switch (id) {
                    case R.id.btn_myorder_pay:
                        Bundle bundle = new Bundle();
                        // The pay screen gets the order's fields as strings; the "reporeEmail" key
                        // is used as it stands.
                        bundle.putString("compId", orders.get(position).gs_id + "");
                        bundle.putString("reportName", orders.get(position).product_name);
                        bundle.putString("reportPrice", orders.get(position).money + "");
                        bundle.putString("reporeEmail", orders.get(position).email);
                        DispatcherActivity.startFragment(context, R.layout.fragment_confirm_order_info, bundle);
                        break;
                    case R.id.img_myorder_delete:
                        ((OrderPresenter2) presenter).deleteOrder(orders.get(position).xf_id + "");
                        break;
                }
            }
        });


    }


    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A pull clears and redraws the list before loading page 1, and hides the spinner at
            // once instead of waiting for the answer.
            page = 1;
            orders.clear();
            adapter.notifyDataSetChanged();
            ((OrderPresenter2) presenter).loadOrders(pageSize, page);
            swipeLayout.setRefreshing(false);
        }
    };


    public OrderPresenter2 initBase() {
        return new OrderPresenter2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_unpay_order;
    }

    @Override
    public void initTitle(View view) {

        // The title view is hidden for this screen.
        view.setVisibility(View.GONE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds this class's fields to the view built by the superclass.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onMyOrdersLoaded(List<MyOrderInfo> data) {
        final int size = data.size();
        // An empty result with nothing listed shows the empty state. Otherwise the page is appended
        // to what is already listed.
        if (size == 0 && orders.isEmpty()) {
            showEmpty();
        } else {
            orders.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMyOrderCount(int count) {

        // The reported count is stored as the page limit checked by scroll loading.
        totalPages = count;
    }

    @Override
    public void onRefreshComplete() {
        // Resets to page 1 and clears the list without notifying; the redraw comes when
        // onMyOrdersLoaded notifies the adapter.
        page = 1;
        orders.clear();
        ((OrderPresenter2) presenter).loadOrders(pageSize, page);
    }

    @Override
    public void onMyOrderError(String id) {
        // Removes the order whose xf_id, compared as a string, equals id; this is how a deleted
        // order leaves the list.
        for (int i = 0; i < orders.size(); i++) {
            if (("" + orders.get(i).xf_id).equals(id)) {

                orders.remove(orders.get(i));
            }
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onLoadFailed() {
        showError();
    }

    @Override
    protected void onRetry2() {

        super.onRetry2();
        // Retry reloads from page 1 with an empty list.
        onRefreshComplete();
    }

}
