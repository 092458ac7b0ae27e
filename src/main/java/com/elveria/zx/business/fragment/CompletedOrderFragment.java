/*
 * Lists completed orders in pages of pageSize rows. OrderListPresenter.loadOrders answers through
 * onOrdersLoaded, which appends rows, and through onCountChanged, which sets the page count.
 * onResume, swipe-to-refresh and onRetry2 all restart from page 1 with an empty list, while
 * scrolling to the last row requests the following page. Row taps either open the order's PDF URL
 * or open SendReportDialog for the order's company. orderList is the shared state: loads append to
 * it, resets clear it, and click handlers index into it by row position.
 */
package com.elveria.zx.business.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elveria.zx.R;
import com.elveria.zx.business.adapter.CompletedOrderAdapter;
import com.elveria.zx.business.bean.MyOrderInfo;
import com.elveria.zx.business.dialog.SendReportDialog;
import com.elveria.zx.business.presenter.OrderListPresenter;
import com.elveria.zx.business.view.IntPairCallbackTwo;
import com.elveria.zx.business.view.MyOrderCallback;
import com.elveria.zx.mvp.BasePresenter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CompletedOrderFragment extends BaseNoPaddingFragment implements MyOrderCallback {

    @BindView(R.id.recycler_view_completedorder)
    RecyclerView recyclerViewCompletedorder;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private CompletedOrderAdapter adapter;
    /**
     * The click callback uses its key as an index into this list, so rows and list positions must
     * stay in the same order.
     */
    private ArrayList<MyOrderInfo> orderList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * pageNum is the last page requested. totalPages is replaced by whatever onCountChanged
     * reports.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    private int totalPages = 1;
    private View emptyView;

    /**
     * The presenter is cast to OrderListPresenter at every load call, so initBase must keep
     * returning that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return initBase();
    }

    /**
     * No load is started here. The first request comes from onResume via onEmpty, which uses
     * adapter, so initRecycler must run before the first onResume.
     */
    @Override
    public void initContent(View view) {
        showContent();

        initRecycler();
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads from page 1, discarding the pages already scrolled
        // through.
        onEmpty();
    }

    private void initRecycler() {
        adapter = new CompletedOrderAdapter(orderList);
        layoutManager = new LinearLayoutManager(context);
        recyclerViewCompletedorder.setLayoutManager(layoutManager);
        recyclerViewCompletedorder.setNestedScrollingEnabled(false);
        recyclerViewCompletedorder.setAdapter(adapter);
        recyclerViewCompletedorder.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated in onScrolled and read once scrolling settles. For example, with 10 rows
            // loaded and row 9 visible, 9 + 1 == 10 passes the last-row test.
            private int lastPosition;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page loads only when scrolling stops with the last row visible.
                // pageNum is incremented before the bound check. With totalPages 3 it keeps
                // rising to 4, 5, … without requests until a reset sets it back to 1.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastPosition + 1 == adapter.getItemCount()) {
                    pageNum++;
                    if (pageNum <= totalPages) {
                        ((OrderListPresenter) presenter).loadOrders(pageSize, pageNum);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastPosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        adapter.setClickListener(new IntPairCallbackTwo() {
            @Override
            public void onIntPairValueChanged(int key, int value) {
                // key is the row position and value is the id of the tapped view inside that row.
                switch (value){
                    case R.id.tv_completedorder_preview:
                        // Opens the PDF URL with whatever app handles ACTION_VIEW. startActivity
                        // throws ActivityNotFoundException when no app can handle it.
                        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(orderList.get(key).pdf_url));
                        startActivity(intent);
                        break;
                    case R.id.btn_completedorder_send:
                        // 发送报告: the report of the order's company, to the e-mail the dialog asks for.
                        Bundle args = new Bundle();
                        // The company id is passed to the dialog as a string under "compId".
                        args.putString("compId", String.valueOf(orderList.get(key).gs_id));
                        SendReportDialog dialog = new SendReportDialog();
                        dialog.setArguments(args);
                        dialog.show(getFragmentManager(), "SendReportDialog");
                        break;
                    default:break;
                }

            }
        });
    }

    /**
     * Resets pageNum and clears the list before requesting, so page 1 replaces the old rows
     * instead of being appended to them.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {

            pageNum = 1;
            orderList.clear();
            adapter.notifyDataSetChanged();
            ((OrderListPresenter) presenter).loadOrders(pageSize, pageNum);
            // The spinner is stopped right after the request is issued, not when the data arrives.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    };

    public OrderListPresenter initBase() {
        return new
                OrderListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_completed_order;
    }

    @Override
    public void initTitle(View v) {
        v.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onOrdersLoaded(List<MyOrderInfo> list) {
        // An empty result switches to the empty state whichever page it came from. Rows already in
        // orderList are left in place.
        if (list.size() == 0) {
            showEmpty();
        } else {
            orderList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The count is treated as a number of pages. For example, a count of 3 lets scrolling request
     * pages 2 and 3.
     */
    @Override
    public void onCountChanged(int count) {
        // The scroll listener compares pageNum against this value to decide whether another page
        // exists.
        totalPages = count;
    }

    /**
     * Shared "reload from the start" path, used by onResume and onRetry2 as well as the empty
     * callback.
     */
    @Override
    public void onEmpty() {
        pageNum = 1;
        orderList.clear();
        adapter.notifyDataSetChanged();
        ((OrderListPresenter) presenter).loadOrders(pageSize, pageNum);
    }

    /**
     * This callback only shows the error state. Reloading happens in onRetry2.
     */
    @Override
    public void onRetry() {
        showError();
    }

    @Override
    protected void onRetry2() {
        super.onRetry2();
        onEmpty();
    }

    //将一个资源文件转成Bitmap
    public static Bitmap decodeRawBitmap(Context context,int redId){   //文件数据反映在内存里则为位图
        // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4. A 100×100 image therefore
        // takes 20,000 bytes rather than 40,000, but it has no alpha channel.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        //inPreferredConfig是一个规定的属性,他初始化位图解码器(通俗点就是一个规定的参数)
//      inPurgeable和inInputShareable为了让当前位图从内存中被释放
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // openRawResource throws Resources.NotFoundException for an unknown id. decodeStream
        // returns null when the data cannot be decoded.
        InputStream is = context.getResources().openRawResource(redId);
        try {
            return BitmapFactory.decodeStream(is, null, options);
        } finally {
            try {
                // The stream is closed in finally, and a close failure is ignored, because the
                // bitmap has already been decoded or the decode has already failed.
                is.close();
            } catch (IOException ignored) {
            }
        }
    }
}
