/*
 * Screen listing incoming pairing requests page by page. initContent shows the loading panel and
 * asks the presenter for page 1; the presenter reports back through onListLoaded or onFailed,
 * which fill or extend the adapter and manage load-more paging through the shared pageNum field.
 * Taps on a row's delete, refuse or agree buttons open a dialog carrying the row position and
 * member id, and this fragment is that dialog's listener. onDeleted, onRefused and onBindAgreed
 * then change that row locally, without reloading.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.ApplyBindMineAdapter2;
import com.elveria.zx.business.bean.ApplyBindMineInfo;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.dialog.AgreeBindDialog;
import com.elveria.zx.business.dialog.DeleteBindDialog;
import com.elveria.zx.business.dialog.RefuseMessageDialog;
import com.elveria.zx.business.presenter.ApplyBindPresenter;
import com.elveria.zx.business.view.ApplyBindMineCallback;
import com.elveria.zx.widgets.SpaceItemDecoration;

/**
 * <p>Package:com.elveria.zx.business.fragment</p>
 * <p>Description:(配对申请Fragment) </p>
 */
public class BindMineFragment
        extends BaseNoPaddingFragment<ApplyBindMineCallback, ApplyBindPresenter>
        implements ApplyBindMineCallback, AgreeBindDialog.OnBindAgreedListener, DeleteBindDialog
        .OnDeleteBindListener, RefuseMessageDialog.OnRefuseListener
{
    /**
     * Lives in fragment_bind_mine, which the base adds to the content frame, and is filled by
     * BindMineFragment_ViewBinding.
     */
    @BindView(R.id.recycler_view_applybind)
    RecyclerView recyclerViewApplybind;
    /**
     * Stays null until the first non-empty page 1 arrives; row callbacks can only come from rows
     * it displays.
     */
    private ApplyBindMineAdapter2 adapter;

    /**
     * Called by the base onCreate before any view exists.
     */
    @Override
    public ApplyBindPresenter createPresenter()
    {
        return initBase();
    }

    public ApplyBindPresenter initBase()
    {
        return new ApplyBindPresenter();
    }

    @Override
    public void initContent(View view)
    {
        // The loading panel stays until onListLoaded or onFailed switches it.
        showLoading();
        setupItemClicks();
        presenter.loadApplyBindList(pageSize, pageNum);
    }

    private void setupItemClicks()
    {
        // Reacts to clicks on child views inside rows; position indexes the adapter's data list.
        recyclerViewApplybind.addOnItemTouchListener(new OnItemChildClickListener()
        {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                ApplyBindMineInfo info = (ApplyBindMineInfo) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.right_view: {
                        // The dialog gets the row position and member id as arguments; the
                        // position lets the onDeleted callback remove the same row.
                        DeleteBindDialog deleteBindDialog = new DeleteBindDialog();
                        Bundle b = new Bundle();
                        b.putInt("position", position);
                        b.putInt("memberid", info.memberId);
                        deleteBindDialog.setArguments(b);
                        deleteBindDialog.show(getFragmentManager(), "deleteBindDialog");
                        deleteBindDialog.setListener(BindMineFragment.this);
                        break;
                    }
                    case R.id.btn_applybind_refuse: {
                        RefuseMessageDialog messageDialog = new RefuseMessageDialog();
                        Bundle b = new Bundle();
                        b.putInt("position", position);
                        b.putInt("memberid", info.memberId);
                        messageDialog.setArguments(b);
                        messageDialog.show(getFragmentManager(), "refuseMessageDialog");
                        messageDialog.setOnRefuseListener(BindMineFragment.this);
                        break;
                    }
                    case R.id.btn_applybind_agree: {
                        // Besides position and member id, the agree dialog gets the requester's
                        // realName under "name".
                        AgreeBindDialog agreeBindDialog = new AgreeBindDialog();
                        Bundle b = new Bundle();
                        b.putString("name", info.realName);
                        b.putInt("position", position);
                        b.putInt("memberid", info.memberId);
                        agreeBindDialog.setArguments(b);
                        agreeBindDialog.show(getFragmentManager(), "agreeBindDialog");
                        agreeBindDialog.setListener(BindMineFragment.this);
                    }
                    // Ends the agree case; the other two cases break inside their blocks.
                    break;
                }

            }
        });
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_bind_mine;
    }

    @Override
    public void initTitle(View view)
    {
        // This screen hides the base title bar entirely.
        view.setVisibility(View.GONE);
    }

    /**
     * The pageNum argument overwrites the field, keeping it in step with the page the presenter
     * answered. For example, with totalPages 3, page 1 opens load-more; scrolling then requests
     * page 2, and when page 3 arrives 3 >= 3 calls loadComplete, so no more pages are requested.
     */
    @Override
    public void onListLoaded(final int pageNum, BaseListBean<ApplyBindMineInfo> applyBindMineInfoBaseListBean)
    {
        showContent();
        this.pageNum = pageNum;
        if (pageNum == 1) {
            if (applyBindMineInfoBaseListBean.list != null && applyBindMineInfoBaseListBean.list.size() > 0) {
                showContent();
                // Layout manager and spacing decoration are set only when the adapter is first
                // created, so refreshing page 1 does not stack decorations.
                if (adapter == null) {
                    recyclerViewApplybind.setLayoutManager(new LinearLayoutManager(context));
                    SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20, false, false, false, true);
                    recyclerViewApplybind.addItemDecoration(spaceItemDecoration);
                    adapter = new ApplyBindMineAdapter2(applyBindMineInfoBaseListBean.list);
                    recyclerViewApplybind.setAdapter(adapter);
                } else {
                    adapter.setNewData(applyBindMineInfoBaseListBean.list);
                }
                if (applyBindMineInfoBaseListBean.totalPages > 1) {
                    adapter.openLoadMore(pageSize);
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener()
                    {
                        @Override
                        public void onLoadMoreRequested()
                        {
                            // The field is advanced before the request; onFailed steps it back if
                            // that page fails.
                            BindMineFragment.this.pageNum++;
                            presenter.loadApplyBindList(pageSize, BindMineFragment.this.pageNum);
                        }
                    });
                }
            } else {
                showEmpty();
            }
        } else {
            // Pages after the first are dropped if no adapter exists yet.
            if (adapter != null) {
                if (this.pageNum >= applyBindMineInfoBaseListBean.totalPages) {
                    adapter.loadComplete();
                }
                if (applyBindMineInfoBaseListBean.list != null)
                    adapter.addData(applyBindMineInfoBaseListBean.list);
            }
        }

    }

    /**
     * A failed first page shows the error panel. A failed later page rolls pageNum back and
     * reopens load-more, so the next scroll asks for the same page again: a failure on page 3
     * resets it to 2, and the next request is for 3.
     */
    @Override
    public void onFailed(int pageNum)
    {
        if (pageNum == 1)
            showError();
        else {
            this.pageNum--;
            adapter.openLoadMore(pageSize);
        }
    }

    /**
     * Marks the row's status as "-1" in the adapter data and redraws only that row; nothing is
     * reloaded from the presenter.
     */
    @Override
    public void onRefused(int position)
    {
        ((ApplyBindMineInfo) adapter.getData().get(position)).status = "-1";
        adapter.notifyItemChanged(position);
    }

    /**
     * Same local update as onRefused, with status "1".
     */
    @Override
    public void onBindAgreed(int position)
    {
        ((ApplyBindMineInfo) adapter.getData().get(position)).status = "1";
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onDeleted(int position)
    {
        // Removes the row from the adapter data and the list.
        adapter.remove(position);
    }
}
