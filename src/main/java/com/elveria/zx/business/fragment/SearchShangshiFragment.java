/*
 * Shows paged keyword search results for companies through a KeywordSearchPresenter and opens a
 * company detail screen when a row is tapped. The first key and searchType come from the fragment
 * arguments. initViews runs the first search, and the edit box's search action or the search icon
 * rerun it from page 1 with the typed text. search() builds the request from the shared pageIndex
 * and pageSize, and the presenter answers through onSearchResultsLoaded or setLoading. A page 1
 * answer replaces the list and its total header, while later pages, asked for by the adapter's
 * load-more listener, are appended.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.ShangshiAdapter;
import com.elveria.zx.business.bean.SearchResult;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.business.presenter.KeywordSearchPresenter;
import com.elveria.zx.business.view.SearchResultPageCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.KeyboardUtils;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.HashMap;

public class SearchShangshiFragment extends BaseFragment implements SearchResultPageCallback {

    @BindView(R.id.recycler_view) RecyclerView recycler_view;

    /**
     * Assigned in initTitleBar and used by initViews and search(), so the title bar has to be set
     * up before initViews runs.
     */
    EditText searchEditText;
    private ShangshiAdapter adapter;

    private String searchKey;
    private int searchType;

    /**
     * The presenter built here is later cast to KeywordSearchPresenter in search(), so onViewBound
     * has to keep returning that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public KeywordSearchPresenter onViewBound() {
        return new KeywordSearchPresenter();
    }


    @Override
    public void initViews(View view) {

        // A missing searchType reads as 0, and a missing searchKey reads as null, which search()
        // turns into the keyword toast without sending a request.
        searchKey = getArguments().getString("searchKey");
        searchType = getArguments().getInt("searchType");

        SearchHistoryAndHotFragment.setSearchHint(searchType, searchEditText);
        search();
        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read back from the adapter's own data, and only its compId is passed
                // on, as a string, to the company detail layout.
                SearchResult searchResult = (SearchResult) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("compId", String.valueOf(searchResult.compId));
                DispatcherActivity.startFragment(context, R.layout.fragment_company_detail, bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_shangshi;
    }

    @Override
    public void initTitleBar(View view) {
        searchEditText = (EditText) view.findViewById(R.id.et_key);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKey = searchEditText.getText().toString();
                    hideKeyboard(searchEditText);
                    // Resetting to 1 makes onSearchResultsLoaded treat the answer as a new result
                    // set and replace the list instead of appending to it.
                    pageIndex = 1;
                    search();
                    return true;
                }
                return false;
            }
        });
        view.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(getActivity());
                getActivity().finish();
            }
        });
        view.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchKey = searchEditText.getText().toString();
                hideKeyboard(searchEditText);
                pageIndex = 1;
                search();
            }
        });
    }

    @Override
    public View createTitleView() {
        return layoutInflater.inflate(R.layout.title_search, null);
    }

    private void search() {
        // A null or empty key sends no request and leaves pageIndex and the list untouched.
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils.show(context, "请输入搜索关键字");
            return;
        }
        // Writing the key back into the box makes a key that came from the arguments visible on
        // the first search.
        searchEditText.setText(searchKey);
        HashMap<String, String> map = new HashMap<>();
        // Paging is 1-based: with pageIndex 2 and a pageSize of 10, the map holds pageNumber "2"
        // and pageSize "10".
        map.put("pageNumber", pageIndex + "");
        map.put("pageSize", pageSize + "");
        map.put("key", searchKey);
        map.put("compType", "1");
        // compType and type are fixed, so the request does not depend on searchType, which only
        // affects the hint and the saved history. The key is saved to history on every call,
        // load-more pages included.
        map.put("type", String.valueOf(CompanyFilterConstants.OPTION_0));
        ((KeywordSearchPresenter) presenter).searchResults(map);
        ((KeywordSearchPresenter) presenter).saveSearchHistory(searchType, searchKey);
    }

    @Override
    public void onSearchResultsLoaded(BaseListBean<SearchResult> shangshiBaseListBean) {
        showContent();
        if (pageIndex == 1) {

            // An empty or null first page shows the empty state without touching the adapter or
            // its earlier rows.
            if (shangshiBaseListBean.list == null || shangshiBaseListBean.list.size() <= 0) {
                showEmpty();
            } else {
                showContent();
                // The layout manager, the spacing decoration and the adapter are created only on
                // the first non-empty page 1. Later searches only swap the data, so the decoration
                // is added once.
                if (adapter == null) {
                    recycler_view.setLayoutManager(new LinearLayoutManager(context));
                    SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(10, false, false, false, true);
                    recycler_view.addItemDecoration(spaceItemDecoration);
                    adapter = new ShangshiAdapter(shangshiBaseListBean.list);
                    recycler_view.setAdapter(adapter);
                } else {
                    adapter.setNewData(shangshiBaseListBean.list);
                }
                // Old headers are removed before the new one is added, which keeps a single total
                // header across repeated searches.
                adapter.removeAllHeaderView();
                final View headView = layoutInflater.inflate(R.layout.view_search_result_head, null);
                TextView tv_search_total= (TextView) headView.findViewById(R.id.tv_search_total);
                tv_search_total.setText(Html.fromHtml("搜索到<font color='#D74E3C'>"+shangshiBaseListBean.total+"</font>个公司"));
                adapter.addHeaderView(headView);
                // Load-more is turned on only when there is more than one page. The listener moves
                // pageIndex forward before calling search(), so the request asks for the next
                // page, for example 1 to 2.
                if (shangshiBaseListBean.totalPages > 1) {
                    adapter.openLoadMore(pageSize);
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            pageIndex = pageIndex + 1;
                            search();
                        }
                    });
                }

            }
        } else {
            if (adapter != null) {
                // With totalPages 3, pages 2 and 3 are appended, and after page 3 the adapter is
                // told that loading is complete.
                if (pageIndex >= shangshiBaseListBean.totalPages) {
                    adapter.loadComplete();
                }

                if (shangshiBaseListBean.list != null) {
                    adapter.addData(shangshiBaseListBean.list);
                }
            }
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Only a page 1 request changes the page state. A failed load-more page is asked for again.
        if (pageIndex == 1) {
            if (isLoading)
                showEmpty();
            else
                showError();
        } else if (adapter != null) {
            // Undoes the increment made by the load-more listener, so pageIndex again names the
            // last page that arrived. openLoadMore then lets the adapter fire load-more once more.
            pageIndex--;
            adapter.openLoadMore(pageSize);
        }
    }

}
