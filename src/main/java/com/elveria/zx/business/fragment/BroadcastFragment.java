/*
 * Shows a paged list of broadcast messages in which each row can be deleted or marked as read.
 * initViews requests the first page, and the presenter replies through the BroadcastCallback
 * methods. onListLoaded builds or refills the adapter on page 1 and appends later pages, while
 * onCount and onDeleted each change one row. The inherited pageIndex is advanced by the load-more
 * listener and then overwritten with the page that actually arrives.
 */
package com.elveria.zx.business.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.BroadcastAdapter;
import com.elveria.zx.business.bean.BroadcastInfo;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.presenter.BroadcastPresenter;
import com.elveria.zx.business.view.BroadcastCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

public class BroadcastFragment extends BaseFragment implements BroadcastCallback {

  /*************************
   * UI
  ***********************/
  @BindView(R.id.recycler_broadcast)
  RecyclerView recyclerBroadcast;

  /*************************
   * FIELDS
  ***********************/
  
  private BroadcastAdapter adapter;

  @Override public BasePresenter createPresenter() {
    return newPresenter();
  }

  public BroadcastPresenter newPresenter() {
    return new BroadcastPresenter();
  }

  @Override public void initViews(View view) {
    showContent();
    ((BroadcastPresenter) presenter).loadBroadcasts(pageSize, pageIndex);
    // Routes child clicks by view id: the right view sends a delete for the row, and the swipe
    // layout sends a mark-as-read only when isRead is 0. In both cases the row's position is
    // passed along so the presenter's callback can update that row.
    recyclerBroadcast.addOnItemTouchListener(new OnItemChildClickListener() {
      @Override
      public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BroadcastInfo info = (BroadcastInfo) adapter.getData().get(position);
        switch (view.getId()) {
          case R.id.right_view:
            ((BroadcastPresenter) presenter).deleteBroadcast(String.valueOf(info.xtxx_id), position);
            break;
          case R.id.swipe_layout:
            if (info.isRead == 0) {
              ((BroadcastPresenter) presenter).markAsRead(String.valueOf(info.xtxx_id), position);
            }
            break;
        }
      }
    });
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_broadcast;
  }

  @Override public void initTitleBar(View view) {
    titleText.setText(R.string.broadcast);
  }

  @Override public void onListLoaded(int pageIndex, BaseListBean<BroadcastInfo> baseListBean) {
    showContent();
    this.pageIndex = pageIndex;
    // The layout manager, spacing decoration and adapter are set up on the first non-empty page 1
    // only; later page-1 loads just swap the data, so decorations are not added twice.
    if (pageIndex == 1) {
      // first load
      if (baseListBean.list != null && baseListBean.list.size() > 0) {
        showContent();
        if (adapter == null) {
          recyclerBroadcast.setLayoutManager(new LinearLayoutManager(context));
          SpaceItemDecoration spaceItemDecoration =
              new SpaceItemDecoration(20, false, false, false, true);
          recyclerBroadcast.addItemDecoration(spaceItemDecoration);
          adapter = new BroadcastAdapter(baseListBean.list);
          
          recyclerBroadcast.setAdapter(adapter);
        } else {
          adapter.setNewData(baseListBean.list);
        }
        // With totalPages 3, reaching the end of the list moves pageIndex from 1 to 2 and requests
        // page 2.
        if (baseListBean.totalPages > 1) {
          adapter.openLoadMore(pageSize);
          adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
              // request the next page
              BroadcastFragment.this.pageIndex += 1;
              ((BroadcastPresenter) presenter).loadBroadcasts(pageSize, BroadcastFragment.this.pageIndex);
            }
          });
        }
      } else {
        showEmpty();
      }
    } else {
      // Pages that arrive while no adapter exists are dropped; on the last page loadComplete stops
      // paging before that page's rows are appended.
      if (adapter != null) {
        if (pageIndex >= baseListBean.totalPages) {
          adapter.loadComplete();
        }
        if (baseListBean.list != null) {
          adapter.addData(baseListBean.list);
        }
      }
    }
  }

  /**
   * Removes the row at position from the adapter's data and redraws the whole list.
   */
  @Override public void onCount(int position) {
    adapter.getData().remove(position);
    adapter.notifyDataSetChanged();
  }

  /**
   * Sets isRead to 1 on the row at position and redraws only that row, so tapping it again sends
   * no mark-as-read request.
   */
  @Override public void onDeleted(int position) {
    BroadcastInfo info = (BroadcastInfo) adapter.getData().get(position);
    info.isRead = 1;
    adapter.notifyItemChanged(position);
  }
}
