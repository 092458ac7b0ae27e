/*
 * Shows a paged list of companies the user may be interested in, loaded through
 * AttentionPresenter. The presenter answers through the FeelInterestCallback methods.
 * onInterestsLoaded builds or refills the adapter and chooses between a login footer and load-more
 * paging. The other callbacks flip a row's follow or monitor flag and redraw it. pageIndex, the
 * adapter and the two login flags are shared between the load callback, onResume and the load-more
 * listener, so a reload must reset all of them together.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.InterestCompanyAdapter;
import com.elveria.zx.business.bean.FeelInterestInfo;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.dialog.ConcernDialog;
import com.elveria.zx.business.dialog.UpgradeVipDialog;
import com.elveria.zx.business.presenter.AttentionPresenter;
import com.elveria.zx.business.view.FeelInterestCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

public class FeelIntersetFragment extends BaseFragment implements FeelInterestCallback, ConcernDialog.OnConcernListener {

    @BindView(R.id.recycler_feel_interset)
    RecyclerView recycler_feel_interset;

    private InterestCompanyAdapter adapter;

    /**
     * True while the list ends in the "log in to see more" footer; onResume uses it to know a
     * reload is needed after logging in.
     */
    private boolean loginFooterShown = false;

    /**
     * Cached copy of the "isLoaded" preference, refreshed in initViews and onResume, deciding
     * whether later pages may be fetched.
     */
    private boolean loaded;
    /**
     * Row whose follow icon was tapped, remembered because onConcerned receives only a state and
     * not a position.
     */
    private int clickedPosition;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }
    public AttentionPresenter  onViewBound() {
        return new AttentionPresenter();
    }

    @Override
    public void initViews(View view) {

        // The loading view stays until onInterestsLoaded or onLikeChanged replaces it.
        showLoading();

        loaded = preferences.getBoolean("isLoaded", false);

        // Child taps toggle two flags. For follow, "1" cancels at once and anything else opens the
        // follow dialog. For monitor, null or "0" adds and anything else cancels.
        recycler_feel_interset.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                FeelInterestInfo info = (FeelInterestInfo)adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.img_interset_favor:
                        clickedPosition = position;
                        if("1".equals(info.isGuanzhu)){
                            ((AttentionPresenter) presenter).cancelAttention(info.id, null, false, position);
                        }else{
                            ConcernDialog concernDialog = new ConcernDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("compId", info.id);
                            concernDialog.setArguments(bundle);
                            concernDialog.show(getFragmentManager(), "concernDialog");
                            // Registers this fragment so the dialog's confirmation reaches
                            // onConcerned, which marks clickedPosition as followed.
                            concernDialog.setListener(FeelIntersetFragment.this);
                        }
                        break;
                    case R.id.img_interset_monitor:
                        // A missing flag is treated the same as "0", i.e. not yet monitored.
                        if(info.isJiankong==null || info.isJiankong.equals("0")){
                            ((AttentionPresenter) presenter).addMonitor(info.id + "", position);
                        }else{
                            ((AttentionPresenter) presenter).cancelMonitor(info.id, position);
                        }
                        break;
                }
            }
        });

        // Tapping anywhere else on a row opens that company's detail page, keyed by its id.
        recycler_feel_interset.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                FeelInterestInfo info = (FeelInterestInfo)adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("compId", info.id);
                DispatcherActivity.startFragment(context, R.layout.fragment_company_detail, bundle);
            }
        });

        ((AttentionPresenter)presenter).loadAttentions(pageSize, pageIndex);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The preference is re-read because the user may have logged in on the page opened from
        // the footer button.
        loaded = preferences.getBoolean("isLoaded", false);
        // Only a fresh login after the footer was shown triggers a reload: the footer is removed,
        // the adapter dropped and page 1 requested again, so the next response builds a new
        // adapter with load-more instead of the footer.
        if (loaded && loginFooterShown) {
            loginFooterShown = false;
            adapter.removeAllFooterView();
            adapter = null;
            pageIndex = 1;
            showLoading();
            ((AttentionPresenter)presenter).loadAttentions(pageSize, pageIndex);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feel_interset;
    }

    @Override
    public void initTitleBar(View title) {
        titleText.setText(R.string.feelinterset);
    }

    @Override
    public void onInterestsLoaded(int requestedPageIndex, BaseListBean<FeelInterestInfo> listBean) {
        showContent();
        // The page number comes from the response, so a late answer still updates the right page
        // counter.
        pageIndex = requestedPageIndex;

        // Page 1 replaces the list or, when empty, shows the empty view; later pages only append.
        if(pageIndex == 1) {
            if (listBean.list != null && listBean.list.size() > 0) {
                showContent();
                if (adapter == null) {
                    // The layout manager and spacing decoration are added only once, so rebuilding
                    // the adapter after onResume does not stack a second decoration.
                    if (recycler_feel_interset.getLayoutManager() == null) {
                        recycler_feel_interset.setLayoutManager(new LinearLayoutManager(context));
                        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(2, false, false, false, true);
                        recycler_feel_interset.addItemDecoration(spaceItemDecoration);
                    }
                    adapter = new InterestCompanyAdapter(listBean.list);
                    recycler_feel_interset.setAdapter(adapter);
                }else{
                    adapter.setNewData(listBean.list);
                }

                // A single page needs no footer and no paging.
                if (listBean.totalPages > 1) {
                    // Logged-out users get a footer whose button opens login with
                    // isLoginIntercept=1 instead of paging.
                    if (!loaded) {
                        loginFooterShown = true;
                        adapter.removeAllFooterView();
                        View view = layoutInflater.inflate(R.layout.view_list_login_view, recycler_feel_interset, false);
                        Button btn = (Button) view.findViewById(R.id.btn_need_login);
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("isLoginIntercept", 1);
                                DispatcherActivity.startFragment(context, R.layout.fragment_login, bundle);
                            }
                        });
                        adapter.addFooterView(view);
                    } else {
                        // Logged-in users page on scroll; each request raises pageIndex before
                        // asking, e.g. from 1 to 2.
                        adapter.openLoadMore(pageSize);
                        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                pageIndex++;
                                ((AttentionPresenter)presenter).loadAttentions(pageSize, pageIndex);
                            }
                        });
                    }


                }
            } else {
                showEmpty();
            }
        }else{
            if(adapter != null) {
                // When the last page arrives, load-more is closed before appending. For example,
                // with totalPages 3 the answer for page 3 ends paging.
                if (pageIndex >= listBean.totalPages) {
                    adapter.loadComplete();
                }
                // A later page with a null list appends nothing but still counts for the
                // completion check above.
                if (listBean.list != null) {
                    adapter.addData(listBean.list);
                }
            }
        }

    }

    @Override
    public void onLikeChanged(int likeState) {

        // Only likeState 1 switches to the error view. A failed later page is asked for again.
        if(likeState == 1){
            showError();
        }else if(adapter != null){
            // Undoes the increment made in the load-more listener, e.g. a failed page 3 sets
            // pageIndex back to 2 so the next scroll asks for 3 again.
            pageIndex--;
            adapter.openLoadMore(pageSize);
        }
    }

    /**
     * Marks the row as not monitored ("0") and redraws the list so the icon follows.
     */
    @Override
    public void onFollowChanged(int position) {
        FeelInterestInfo info = (FeelInterestInfo) adapter.getData().get(position);
        info.isJiankong="0";
        adapter.notifyDataSetChanged();
    }

    /**
     * Marks the row as monitored ("1"), the value the monitor tap handler reads as "cancel next
     * time".
     */
    @Override
    public void onReadChanged(int position) {
        FeelInterestInfo info = (FeelInterestInfo) adapter.getData().get(position);
        info.isJiankong="1";
        adapter.notifyDataSetChanged();
    }

    /**
     * Marks the row as not followed ("0"), so the next tap on it opens the follow dialog again.
     */
    @Override
    public void onDeleteChanged(int position) {
        FeelInterestInfo info = (FeelInterestInfo) adapter.getData().get(position);
        info.isGuanzhu="0";
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onEmpty() {
        // 弹出升级VIP
        new UpgradeVipDialog().show(getFragmentManager(), "upgradeVipDialog");
    }

    /**
     * Uses the position saved when the follow icon was tapped; state is not read.
     */
    @Override
    public void onConcerned(int state) {
        FeelInterestInfo info = (FeelInterestInfo) adapter.getData().get(clickedPosition);
        info.isGuanzhu="1";
        adapter.notifyDataSetChanged();
    }
}
