package com.elveria.zx.business.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.MineBindCompanyAdapter;
import com.elveria.zx.business.bean.MineBindCompanyInfo;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.business.dialog.RefuseBindDialog;
import com.elveria.zx.business.presenter.BindCompanyPresenter;
import com.elveria.zx.business.view.MineBindCompanyCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

/**
 * Lists bound companies page by page. Tapping an item's remove view either confirms an unbind or
 * shows the refusal reason.
 */
public class MineBindFragment extends BaseNoPaddingFragment implements MineBindCompanyCallback {

    @BindView(R.id.recycler_view_minebindcomp)
    RecyclerView recyclerViewMinebindcomp;
    @BindView(R.id.btn_minebindcomp_addbind)
    Button btnMinebindcompAddbind;
    private MineBindCompanyAdapter adapter;
    private Dialog dialog;
    private View dialogView;

    public BindCompanyPresenter initBase() {
        return new BindCompanyPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return initBase();
    }

    @Override
    public void initTitle(View rootView) {
        rootView.setVisibility(View.GONE);
    }

    @Override
    public void initContent(View view) {
        showContent();
        initRecyclerView();
        ((BindCompanyPresenter)presenter).loadBindCompanies(pageSize, pageNum);
    }

    private void initRecyclerView() {
        recyclerViewMinebindcomp.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final MineBindCompanyInfo item = (MineBindCompanyInfo)adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.tv_removebind:
                        // Status "1" asks to confirm the unbind, and "-1" shows the refusal
                        // message. Any other status, including "-2" after removal, does nothing. A
                        // null status throws here.
                        if(item.status.equals("1")){
                            // Each tap replaces the dialog field. The button handlers dismiss
                            // whatever dialog the field holds when they run.
                            dialog = new  Dialog(context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_unbind, null);
                            dialog.setContentView(dialogView);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                            dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });

                            dialogView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ((BindCompanyPresenter)presenter).unbindCompany(""+item.gs_id, position);
                                    dialog.dismiss();
                                }
                            });
                        }else if(item.status.equals("-1")){
                            RefuseBindDialog refuseBindDialog = new RefuseBindDialog();
                            Bundle bundle = new Bundle();
                            // The key is spelled "refuseMseeage"; the dialog must read the same
                            // spelling.
                            bundle.putString("refuseMseeage", item.refuseMessage);
                            refuseBindDialog.setArguments(bundle);
                            refuseBindDialog.show(getFragmentManager(), "refuseBindDialog");
                        }
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_bind;
    }

    @OnClick(R.id.btn_minebindcomp_addbind)
    public void onClick() {
        Bundle args= new Bundle();
        args.putInt("searchType", CompanyFilterConstants.OPTION_0);
        DispatcherActivity.startFragment(context, R.layout.fragment_search_history_and_hot, args);
    }

    @Override
    public void onBindCompanyRemoved(int position) {
        ((MineBindCompanyInfo)adapter.getData().get(position)).status = "-2";
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onBindCompaniesLoaded(int currentPage, BaseListBean<MineBindCompanyInfo> bindCompaniesList) {
        // pageNum follows the page the response reports, so the next load-more asks for
        // currentPage + 1.
        this.pageNum = currentPage;
        if (currentPage == 1) {
            // Page 1 replaces the list. A null or empty list shows the empty state and leaves an
            // existing adapter as it was.
            if (bindCompaniesList.list != null && bindCompaniesList.list.size() > 0) {
                showContent();
                // The layout manager and decoration are attached only together with the first
                // adapter. Adding the decoration on every refresh would stack the spacing.
                if (adapter == null) {
                    recyclerViewMinebindcomp.setLayoutManager(new LinearLayoutManager(context));
                    SpaceItemDecoration decoration = new SpaceItemDecoration(10 * 2, false, false, false, true);
                    recyclerViewMinebindcomp.addItemDecoration(decoration);

                    adapter = new MineBindCompanyAdapter(bindCompaniesList.list);
                    recyclerViewMinebindcomp.setAdapter(adapter);
                } else {
                    adapter.setNewData(bindCompaniesList.list);
                }

                // Load-more is enabled only when more than one page exists. The listener is set
                // again on each page-1 refresh.
                if(bindCompaniesList.totalPages > 1){
                    adapter.openLoadMore(pageSize);
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            // Incremented before the request; the response then overwrites pageNum
                            // with its currentPage.
                            pageNum++;
                            ((BindCompanyPresenter)presenter).loadBindCompanies(pageSize, pageNum);
                        }
                    });
                }
            }else {
                showEmpty();
            }

        } else {
            // A later page that arrives with no adapter is dropped.
            if (adapter != null) {
                // Reaching the last page stops load-more but still appends its items. For example,
                // with totalPages 3, page 3 calls loadComplete and then addData.
                if (pageNum >= bindCompaniesList.totalPages) {
                    adapter.loadComplete();
                }
                if(bindCompaniesList.list != null)
                    adapter.addData(bindCompaniesList.list);
            }
        }
    }

}
