/*
 * Shows a paged list of leave messages in a RecyclerView, loading pages through
 * LeaveMessagePresenter2 and receiving them through the LeaveMessageListCallback methods.
 * initContent requests the first page. Scrolling to the last item and stopping advances pageNum
 * and requests the next page, up to totalPages as set by onLeaveMessageCount. Pull-to-refresh and
 * onRefreshComplete empty the list and reload page 1. Every page is appended to the messages list,
 * and tapping an item with a non-null returnContent asks the presenter to mark it read.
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

import com.elveria.zx.R;
import com.elveria.zx.business.adapter.LeaveMessageAdapter;
import com.elveria.zx.business.bean.LeaveMessageInfo;
import com.elveria.zx.business.presenter.LeaveMessagePresenter2;
import com.elveria.zx.business.view.IntCallback;
import com.elveria.zx.business.view.LeaveMessageListCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MineLeaveMsgFragment extends BaseNoPaddingFragment implements LeaveMessageListCallback {
    private LeaveMessageAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * This stays 1 until onLeaveMessageCount reports a count, so before that no page after the
     * first is requested.
     */
    private int totalPages = 1;
    private int pageSize = 10;
    /**
     * This is the 1-based number of the last page asked for. Each further scroll to the end after
     * the last page still increments it, and only onRefreshComplete sets it back to 1.
     */
    private int pageNum = 1;

    /**
     * Every loaded page is appended here, and the adapter is notified after each change.
     */
    private List<LeaveMessageInfo> messages = new ArrayList<LeaveMessageInfo>();
    @BindView(R.id.recycler_view_mineleavemsg)
    RecyclerView recyclerViewMineleavemsg;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;


    @Override
    public BasePresenter createPresenter() {
        return initBase();
    }

    public LeaveMessagePresenter2 initBase() {
        LeaveMessagePresenter2 leaveMessagePresenter2= new LeaveMessagePresenter2();
        return leaveMessagePresenter2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_leave_msg;
    }

    @Override
    public void initTitle(View target) {
        target.setVisibility(View.GONE);
    }

    @Override
    public void initContent(View RootView) {
        // The refresh listener is registered before the first request, which asks for page
        // pageNum, still 1 at this point.
        showContent();
        //下拉刷新
        swipeLayout.setOnRefreshListener(refreshListener);
        //请求留言板数据
        ((LeaveMessagePresenter2) presenter).loadLeaveMessages(pageSize, pageNum);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume builds a new adapter and layout manager over the same messages list, so rows
        // already loaded are shown again.
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        adapter = new LeaveMessageAdapter(context, messages);
        layoutManager = new LinearLayoutManager(context);
        recyclerViewMineleavemsg.setLayoutManager(layoutManager);
        recyclerViewMineleavemsg.setAdapter(adapter);

        recyclerViewMineleavemsg.setNestedScrollingEnabled(false);
        //上拉加载
        recyclerViewMineleavemsg.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // onScrolled updates this on every scroll and onScrollStateChanged reads it when
            // scrolling stops.
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // For example, with 10 items and the last visible position at 9, 9 + 1 == 10
                // matches; pageNum goes from 1 to 2, and with totalPages 3 page 2 is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    pageNum++;
                    if (pageNum <= totalPages) {
                        ((LeaveMessagePresenter2) presenter).loadLeaveMessages(pageSize, pageNum);
                    } else {
                        // Once pageNum has passed totalPages, a toast is shown instead of a
                        // request.
                        ToastUtils.show(context, "没有更多数据了！");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

        //已读
        adapter.setItemClickListener(new IntCallback() {
            @Override
            public void onIntValue(int v) {
                // v is the adapter position used to index messages, and only an entry whose
                // returnContent is non-null is marked read by its messageId.
                if(messages.get(v).returnContent!=null){
                    ((LeaveMessagePresenter2) presenter).markRead(messages.get(v).messageId);

                }
            }
        });
    }
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The reload goes through onRefreshComplete, and the spinner is stopped at once
            // without waiting for the new page to arrive.
            onRefreshComplete();
            swipeLayout.setRefreshing(false);
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View defaultView= super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields against the view that the base class inflated.
        ButterKnife.bind(this,defaultView);
        return defaultView;
    }

    @Override
    public void onLeaveMessagesLoaded(List<LeaveMessageInfo> messages) {
        if(messages.size()==0){
        }
        // The new page is added after the rows already held, with no check for duplicates.
        this.messages.addAll(messages);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLeaveMessageCount(int totalPages) {
        this.totalPages = totalPages;
    }

    @Override
    public void onRefreshComplete() {
        // Page 1 is requested with pageNum reset, and the list is cleared and the adapter notified
        // first so the old rows disappear before the new ones arrive; totalPages keeps its last
        // reported value.
        pageNum = 1;
        messages.clear();
        adapter.notifyDataSetChanged();
        ((LeaveMessagePresenter2) presenter).loadLeaveMessages(pageSize, 1);
    }

}
