/*
 * Lists nearby companies in pages fetched through a SearchPresenter4, with results coming back
 * through the SearchResultCallback methods. A caller starts a search with loadCompanies, which
 * stores the query map. onSearchResultsLoaded then builds or refills the list on page 1 and
 * appends rows on later pages. When there is more than one page and the "isLoaded" preference is
 * false, a login footer replaces load-more paging, and onResume reruns page 1 once that preference
 * turns true. The load-more listener, the result handler and the failure handler all share
 * pageNum, and the failure handler steps it back when a later page fails.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.NearCompanyAdapter;
import com.elveria.zx.business.bean.SearchResult;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.presenter.SearchPresenter4;
import com.elveria.zx.business.view.SearchResultCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.HashMap;

public class NearlyCompanyFragment extends BaseNoPaddingFragment implements SearchResultCallback {


    @BindView(R.id.tv_num_company)
    TextView tvNumCompany;
    /**
     * Stays null until the first non-empty page-1 result arrives; later page-1 results replace its
     * data instead of building a new adapter.
     */
    private NearCompanyAdapter adapter;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Copy of the "isLoaded" preference, read in initContent and again on each resume; it chooses
     * between the login footer and load-more paging.
     */
    private boolean isLoaded;


    @Override
    public BasePresenter createPresenter() {
        return initBase();
    }

    /**
     * Every search call casts the presenter back to SearchPresenter4, so this must keep returning
     * that type.
     */
    public SearchPresenter4 initBase() {
        return new SearchPresenter4();
    }

    @Override
    public void initContent(View contentView) {
        // The loading state stays up until a result or a failure arrives through the callbacks.
        showLoading();

        isLoaded = preferences.getBoolean("isLoaded", false);
        // A tapped row opens the company detail screen with the row's gs_id under "compId".
        // itemClicked is set first so the resume that follows that screen does not refetch.
        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter,
                                          View view, int position) {
                itemClicked = true;
                SearchResult item = (SearchResult) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // Concatenating with "" stores the id as a String, whatever type gs_id has.
                bundle.putSerializable("compId", "" + item.gs_id);
                DispatcherActivity.startFragment(NearlyCompanyFragment.this.context, R.layout.fragment_company_detail, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        isLoaded = preferences.getBoolean("isLoaded", false);
        // Refetch only when the preference now says loaded, the login footer was showing, and this
        // resume is not the return from a detail screen. For example, coming back from login with
        // isLoaded now true removes the footer and runs the saved query again from page 1.
        if (isLoaded && loginFooterShown && !itemClicked) {
            adapter.removeAllFooterView();
            loginFooterShown = false;
            pageNum = 1;
            showLoading();
            ((SearchPresenter4) presenter).searchCompanies(pageNum, searchParams);
        }
        // Cleared on every resume, so only the single resume right after an item tap is skipped.
        itemClicked = false;
    }

    public boolean resumed;
    /**
     * True while the login footer stands in for load-more paging; onResume clears it when it
     * removes the footer.
     */
    private boolean loginFooterShown = false;
    private boolean itemClicked = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nearly_company;
    }

    @Override
    public void initTitle(View contentView) {
        // The shared title bar is hidden on this screen.
        contentView.setVisibility(View.GONE);
    }

    /**
     * Query from the last loadCompanies call. onResume and the load-more listener reuse it, and
     * the listener also writes the current page into it under "pageNumber".
     */
    private HashMap<String, String> searchParams;

    /**
     * The page number goes to the presenter but is not stored here; pageNum is set only when the
     * result reports its page.
     */
    public void loadCompanies(int pageNum, HashMap<String, String> searchParams) {
        showLoading();
        this.searchParams = searchParams;
        ((SearchPresenter4) presenter).searchCompanies(pageNum, searchParams);
    }

    @Override
    public void onSearchResultsLoaded(int pageNum, BaseListBean<SearchResult> data) {
        showContent();
        // pageNum follows the page the result reports, so the next load-more increments from
        // there.
        this.pageNum = pageNum;
        if (pageNum == 1)

        {
            // 重置
            if (data.list != null && data.list.size() > 0) {
                showContent();
                // The layout manager and spacing decoration are added only together with the first
                // adapter, so later refills do not stack extra decorations.
                if (adapter == null) {
                    recycler_view.setLayoutManager(new LinearLayoutManager(context));
                    SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(
                            20, false, false, false, true);
                    recycler_view.addItemDecoration(spaceItemDecoration);
                    adapter = new NearCompanyAdapter(data.list);
                    recycler_view.setAdapter(adapter);
                } else {
                    adapter.setNewData(data.list);
                }
                // With a single page, neither a footer nor load-more is set up. The else below
                // pairs with the !isLoaded test, not with this one.
                if (data.totalPages > 1)
                    if (!isLoaded) {
                        loginFooterShown = true;
                        // Old footers are removed first, so repeated page-1 results do not add a
                        // second login footer.
                        adapter.removeAllFooterView();
                        View v = layoutInflater.inflate(R.layout.view_list_login_view, recycler_view, false);
                        Button btn_need_login = (Button) v.findViewById(R.id.btn_need_login);
                        btn_need_login.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("isLoginIntercept", 1);
                                DispatcherActivity.startFragment(context, R.layout.fragment_login, bundle);

                            }
                        });
                        adapter.addFooterView(v);
                    } else {
                        adapter.openLoadMore(pageSize);
                        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                // The page is advanced before the request and also written into
                                // the query map, so the map and the pageNum argument agree; a
                                // request goes out only once loadCompanies has stored a query.
                                NearlyCompanyFragment.this.pageNum++;
                                if (searchParams != null) {
                                    searchParams.put("pageNumber", String.valueOf(NearlyCompanyFragment.this.pageNum));
                                    ((SearchPresenter4) presenter).searchCompanies(NearlyCompanyFragment.this.pageNum, searchParams);
                                }
                            }
                        });
                    }
            } else {
                // A null or empty first page shows the empty state.
                showEmpty();
            }

        } else

        {
            if (adapter != null) {// Load more
                // When the reported page reaches totalPages, e.g. page 3 of 3, load-more is marked
                // complete; that page's rows are still appended afterwards.
                if (pageNum >= data.totalPages) {
                    adapter.loadComplete();
                }
                if (data.list != null)
                    adapter.addData(data.list);
            }
        }
    }

    @Override
    public void setSearchLoading(int pageNum, boolean show) {
        // On page 1, show true displays the empty state and false the error state. On a later
        // page, false undoes the load-more increment and reopens load-more, so the same page is
        // asked for again. For example, a failed page 3 leaves pageNum at 2, and the next scroll
        // requests 3.
        if (pageNum == 1) {
            if (show) {
                showEmpty();
            } else {
                showError();
            }
        } else if (!show) {
            this.pageNum--;
            adapter.openLoadMore(pageSize);
        }
    }

    @Override
    public void onSearchResultCount(int count) {
        // A count of 0 leaves the counter showing whatever text it already has.
        if (count != 0)
            tvNumCompany.setText(count + "");

    }
}
