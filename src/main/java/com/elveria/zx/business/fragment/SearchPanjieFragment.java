/*
 * Runs a paged keyword search through WenShuPresenter and lists the WenShuInfo results in a
 * RecyclerView, opening a detail screen when a row is tapped. The keyword first comes from the
 * fragment arguments, then from the title bar's input box or search icon. Each of these paths
 * resets to page 1 and calls doSearch, which sends the request and saves the keyword to history.
 * Results return through onWenShuLoaded and failures through setLoading, and the shared fields
 * pageIndex, adapter, footerShown and isLoaded decide whether the list is built, replaced or
 * extended. While the isLoaded preference is false only the first result is shown, above a footer
 * whose button opens the login screen, and onResume rebuilds the list once the preference is true.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.CompanyDecisionAdapter;
import com.elveria.zx.business.bean.CompanyDecision;
import com.elveria.zx.business.bean.WenShuInfo;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.presenter.WenShuPresenter;
import com.elveria.zx.business.view.CompanyDecisionCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.multiscrollnumber.MultiScrollNumber;
import com.elveria.zx.widgets.LoadingDialog2;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchPanjieFragment extends BaseFragment implements CompanyDecisionCallback {

    /**
     * Set to true in onResume and never read inside this class.
     */
    public boolean resumed;
    /**
     * Copy of the isLoaded preference, refreshed on each onResume; false selects the one-row
     * preview with the login footer.
     */
    private boolean isLoaded;
    private int searchType;
    private String searchKey;
    /**
     * True while the one-row preview and its login footer are on screen, so onResume rebuilds the
     * list only once after isLoaded turns true.
     */
    private boolean footerShown = false;


    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private CompanyDecisionAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    /**
     * Creates the presenter that createPresenter returns; the rest of the class casts presenter
     * back to WenShuPresenter.
     */
    public WenShuPresenter onViewBound() {
        return new WenShuPresenter();
    }

    @Override
    public void initViews(View view) {
        ((WenShuPresenter) presenter).loadWenShuCount();
        // The arguments must be non-null. searchInput must already have been set by initTitleBar,
        // because both setSearchHint and doSearch use it.
        searchKey = getArguments().getString("searchKey");
        searchType = getArguments().getInt("searchType");
        SearchHistoryAndHotFragment.setSearchHint(searchType, searchInput);
        doSearch();

        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is saved to history under the current search type, and its key is
                // passed to the detail screen as "id".
                WenShuInfo bean = (WenShuInfo) adapter.getData().get(position);
                ((WenShuPresenter) presenter).saveWenShuHistory(searchType, bean);
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.key);
                DispatcherActivity.startFragment(context, R.layout.fragment_company_decision_detail, bundle);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // The preference is read again on every resume, so a change made while this fragment was
        // paused is picked up here.
        isLoaded = preferences.getBoolean("isLoaded", false);
        if (isLoaded && footerShown) {
            footerShown = false;
            // Dropping the adapter makes onWenShuLoaded build a fresh one with the full list
            // instead of reusing the preview, and pageIndex 1 sends the response down the
            // first-page branch.
            adapter.removeAllFooterView();
            adapter = null;
            pageIndex = 1;
            showLoading();
            doSearch();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_panjie;
    }
    
    EditText searchInput;

    @Override
    public void initTitleBar(View parent) {
        searchInput = (EditText) parent.findViewById(R.id.et_key);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //进行搜索操作的方法，在该方法中可以添加搜索
                    searchKey = searchInput.getText().toString();
                    hideKeyboard(searchInput);
                    pageIndex = 1;
                    LoadingDialog2.show(context, "正在加载...");
                    doSearch();

                    return true;
                }
                return false;
            }
        });

        parent.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        
        View ivSearch = parent.findViewById(R.id.iv_search);
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as the keyboard search action, so both entry points behave alike.
                searchKey = searchInput.getText().toString();
                hideKeyboard(searchInput);
                pageIndex = 1;
                LoadingDialog2.show(context, "正在加载...");
                doSearch();
            }
        });
    }

    @Override
    public View createTitleView() {
        return layoutInflater.inflate(R.layout.title_search, null);
    }

    @Override
    public void onCompanyDecisionsLoaded(BaseListBean<CompanyDecision> companyDecisions) {

    }

    @Override
    public void setLoading(boolean isEmptyState) {
        // Only a first-page failure changes the page state. A failed load-more leaves the current
        // list on screen and is asked for again.
        if (pageIndex == 1) {
            LoadingDialog2.dismiss();
            if (isEmptyState) showEmpty();
            else showError();
        } else {
            // Example: a failed request for page 3 sets pageIndex back to 2, and the next
            // load-more raises it to 3 again.
            pageIndex--;
            adapter.openLoadMore(pageSize);
        }
    }

    /**
     * 搜索结果回调
     *
     * @param list
     */
    @Override
    public void onWenShuLoaded(List<WenShuInfo> list) {
        // showContent runs for every page; on page 1 an empty result replaces it with showEmpty
        // below.
        showContent();
        if (pageIndex == 1) {
            LoadingDialog2.dismiss();
            if (list != null && list.size() > 0) {
                showContent();
                // Preview mode puts only list.get(0) into a new one-element list, and the early
                // return below skips the load-more setup.
                if (!isLoaded) {
                    footerShown = true;
                    if (!searchKey.equals("")) {
                        if (adapter == null) {
                            recycler_view.setLayoutManager(new LinearLayoutManager(context));
                            SpaceItemDecoration decoration = new SpaceItemDecoration(20, false, false, false, true);
                            recycler_view.addItemDecoration(decoration);
                            List firstResult = new ArrayList();
                            firstResult.add(list.get(0));
                            adapter = new CompanyDecisionAdapter(firstResult);
                            recycler_view.setAdapter(adapter);
                        } else {
                            List firstResult = new ArrayList();
                            firstResult.add(list.get(0));
                            adapter.setNewData(firstResult);
                        }

                        // Any earlier footer is removed first, so repeated searches do not stack
                        // login footers.
                        adapter.removeAllFooterView();
                        View loginView = layoutInflater.inflate(R.layout.view_list_login_view_tourist, recycler_view, false);
                        Button btn_need_login = (Button) loginView.findViewById(R.id.btn_need_login);
                        MultiScrollNumber multiScrollNumber = (MultiScrollNumber) loginView.findViewById(R.id.tv_viewnum);
                        multiScrollNumber.setTextSize(15);
                        multiScrollNumber.setScrollVelocity(50);
                        // Shows the count last stored by onCompanyDecisionCount, or 0 if none has
                        // arrived yet.
                        multiScrollNumber.setNumber(viewCount);

                        btn_need_login.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("isLoginIntercept", 1);
                                DispatcherActivity.startFragment(context, R.layout.fragment_login, bundle);
                            }
                        });
                        adapter.addFooterView(loginView);
                        return;
                    }
                } else if (adapter == null) {
                    recycler_view.setLayoutManager(new LinearLayoutManager(context));
                    SpaceItemDecoration decoration = new SpaceItemDecoration(20, false, false, false, true);
                    // After onResume clears the adapter field, the RecyclerView still holds the
                    // old adapter, so this check keeps a second spacing decoration from being
                    // added.
                    if (recycler_view.getAdapter() == null) {
                        recycler_view.addItemDecoration(decoration);
                    }
                    adapter = new CompanyDecisionAdapter(list);
                    recycler_view.setAdapter(adapter);
                } else {
                    adapter.setNewData(list);
                }
                // Each load-more request raises pageIndex before calling doSearch, so the first
                // scroll to the end asks for page 2.
                adapter.openLoadMore(pageSize);
                adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        pageIndex++;
                        doSearch();
                    }
                });
            } else {
                showEmpty();
            }
        } else {
            // Later pages are appended only while an adapter exists.
            if (adapter != null) {
                adapter.loadComplete();
                adapter.addData(list);
            }
        }
    }
    /**
     * Static, so every instance of this fragment shows the latest count delivered to any of them.
     */
    private static int viewCount = 0;

    @Override
    public void onCompanyDecisionCount(int count) {
        viewCount = count;
    }


    /**
     * 网络请求
     */
    private void doSearch() {
        // A null or empty key closes the waiting dialog and shows a toast; no request is sent and
        // no history is saved.
        if (TextUtils.isEmpty(searchKey)) {
            LoadingDialog2.dismiss();
            ToastUtils.show(context, "请输入搜索关键字");
        } else {
            // Writes the key back into the box, so a keyword that arrives from the arguments or a
            // retry is visible to the user.
            searchInput.setText(searchKey);
            HashMap<String, String> params = new HashMap();
            // Page number and size are sent as decimal strings, and newtemp is always "false".
            params.put("pageNumber", pageIndex + "");
            params.put("pageSize", pageSize + "");
            params.put("newtemp", "false");
            params.put("keyword", searchKey);
            ((WenShuPresenter) presenter).loadWenShuList(params);
            ((WenShuPresenter) presenter).saveSearchHistory(searchType, searchKey);
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Repeats the request for the current pageIndex with the same keyword.
        showLoading();
        doSearch();
    }
}
