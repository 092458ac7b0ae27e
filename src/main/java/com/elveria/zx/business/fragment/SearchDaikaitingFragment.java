/*
 * Runs a keyword search for court-hearing announcements and lists the results in a RecyclerView.
 * The keyword and search type arrive as fragment arguments. The title bar's keyboard search action
 * or search icon can start a fresh search. Every request goes through requestSearch, which sends
 * the page number, page size and keyword to the presenter and saves the keyword to search history.
 * The presenter answers through onAnnouncementsLoaded, setLoading and onAnnouncementCount. The
 * shared pageIndex tells a first page, which replaces the list, from a load-more page, which is
 * appended. The stored isLoaded flag chooses between a one-item preview with a login footer and
 * the full paged list.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.CompanyAnnouncementAdapter;
import com.elveria.zx.business.bean.CompanyAnnouncement;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.presenter.CompanyAnnouncementPresenter;
import com.elveria.zx.business.view.CompanyAnnouncementCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.multiscrollnumber.MultiScrollNumber;
import com.elveria.zx.widgets.LoadingDialog2;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索开庭公告
 */
public class SearchDaikaitingFragment extends BaseFragment implements CompanyAnnouncementCallback {

    /**
     * Bound by SearchDaikaitingFragment_ViewBinding; the layout manager, decoration and adapter
     * are attached only when the first page of results arrives.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Looked up in initTitleBar rather than bound, because it lives in the separately inflated
     * title view.
     */
    EditText searchInput;
    /**
     * Read from the arguments in initViews, then passed to the hint setter and to both history
     * saves.
     */
    private int searchType;
    /**
     * Last submitted keyword; load-more pages and onRetry reuse it, so it must stay set while
     * paging.
     */
    private String keyword;
    /**
     * Set only when the one-item preview is built, so onResume can tell that a full reload is
     * needed once isLoaded turns true.
     */
    private boolean hasResults = false;
    /**
     * Created on the first non-empty first page; onResume sets it to null so the next first page
     * builds a fresh one.
     */
    private CompanyAnnouncementAdapter adapter;
    public boolean resumed;
    /**
     * Re-read from preferences on every resume; false selects the preview with the login footer,
     * true selects the full paged list.
     */
    private boolean isLoaded;
    /**
     * Static, so every instance shares the last count from onAnnouncementCount; the footer reads
     * it only when it is built.
     */
    private static int viewCount = 0;

    @Override
    public BasePresenter createPresenter() {
        // The casts of presenter to CompanyAnnouncementPresenter elsewhere in this class rely on
        // this type.
        return onViewBound();
    }

    public CompanyAnnouncementPresenter onViewBound() {
        return new CompanyAnnouncementPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_daikaiting;
    }

    @Override
    public View createTitleView() {
        return layoutInflater.inflate(R.layout.title_search, null);
    }

    @Override
    public void initTitleBar(View titleView) {
        searchInput = (EditText) titleView.findViewById(R.id.et_key);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);//设置键盘为搜索样式
        SearchHistoryAndHotFragment.setSearchHint(searchType, searchInput);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否为搜索动作
                    // Stores the typed text in keyword, which requestSearch and every later page
                    // read.
                    keyword = searchInput.getText().toString();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtils.show(context, "请输入查询关键字");
                    } else {
                        hideKeyboard(searchInput);
                        // Resetting to page 1 makes the response replace the list instead of being
                        // appended to it.
                        pageIndex = 1;
                        LoadingDialog2.show(context, "正在加载...");
                        requestSearch();
                    }
                    // Returning true consumes the search action; any other action falls through to
                    // the default handling.
                    return true;
                }
                return false;
            }
        });

        titleView.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        titleView.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the same empty check and first-page request as the keyboard search action.
                keyword = searchInput.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.show(context, "请输入查询关键字");
                } else {
                    hideKeyboard(searchInput);
                    pageIndex = 1;
                    LoadingDialog2.show(context, "正在加载...");
                    requestSearch();
                }
            }
        });
    }

    @Override
    public void initViews(View contentView) {
        ((CompanyAnnouncementPresenter) presenter).loadAnnouncementCount();
        // The hint is set again below because searchType has only now been read from the
        // arguments.
        keyword = getArguments().getString("searchKey");
        searchType = getArguments().getInt("searchType");
        SearchHistoryAndHotFragment.setSearchHint(searchType, searchInput);
        // Starts the first search with the argument keyword; an empty keyword only shows a toast.
        requestSearch();
        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saves the tapped item to company history under the current searchType, then
                // opens the detail screen with the item passed as a Serializable.
                CompanyAnnouncement announcement = (CompanyAnnouncement) adapter.getData().get(position);
                ((CompanyAnnouncementPresenter) presenter).saveCompanyHistory(searchType, announcement);

                Bundle bundle = new Bundle();
                bundle.putSerializable("announcement", announcement);
                DispatcherActivity.startFragment(context, R.layout.fragment_company_announcement_detail, bundle);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // A preview shown while the flag was false is rebuilt once the flag reads true. Old
        // footers are removed and the adapter is dropped. The search then restarts at page 1 so
        // the full list replaces the preview.
        isLoaded = preferences.getBoolean("isLoaded", false);
        if (isLoaded && hasResults) {
            if (adapter != null) {
                adapter.removeAllFooterView();
            }
            adapter = null;
            hasResults = false;
            pageIndex = 1;
            showLoading();
            requestSearch();
        }
    }

    /**
     * Writes keyword back into the input so the field shows what was searched. Page values are
     * sent as strings, e.g. pageIndex 2 becomes "2". History is saved on every call, load-more
     * pages included.
     */
    private void requestSearch() {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show(context, "请输入搜索关键字");
        } else {
            searchInput.setText(keyword);
            HashMap<String, String> values = new HashMap<>();
            values.put("pageNumber", "" + pageIndex);
            values.put("pageSize", "" + pageSize);
            values.put("keyword", keyword);
            ((CompanyAnnouncementPresenter) presenter).loadCompanyAnnouncements(values);
            ((CompanyAnnouncementPresenter) presenter).saveSearchHistory(searchType, keyword);
        }
    }

    @Override
    public void onAnnouncementsLoaded(BaseListBean<CompanyAnnouncement> data, int courtAnnouncementNum) {
        showContent();
        if (pageIndex == 1) {
            LoadingDialog2.dismiss();
            // A first page with no items shows the empty view instead of a list.
            if (data.list != null && data.list.size() > 0) {
                showContent();
                if (!isLoaded) {
                    hasResults = true;
                    if (!keyword.equals("")) {
                        // 未登录时只展示第一条，底部显示登录提示
                        if (adapter == null) {
                            recycler_view.setLayoutManager(new LinearLayoutManager(context));
                            SpaceItemDecoration itemDecoration = new SpaceItemDecoration(20, false, false, false, true);
                            recycler_view.addItemDecoration(itemDecoration);
                            List<CompanyAnnouncement> data2 = new ArrayList<>();
                            // Preview mode keeps only the first item of the page, e.g. a 10-item
                            // page shows one row.
                            data2.add(data.list.get(0));
                            adapter = new CompanyAnnouncementAdapter(data2);
                            recycler_view.setAdapter(adapter);
                        } else {
                            adapter.setNewData(new ArrayList<CompanyAnnouncement>(data.list.subList(0, 1)));
                        }

                        // Old footers and headers are removed before adding new ones, so repeated
                        // first pages do not stack them.
                        adapter.removeAllFooterView();
                        View footView = layoutInflater.inflate(R.layout.view_list_login_view_tourist, recycler_view, false);
                        Button button = (Button) footView.findViewById(R.id.btn_need_login);
                        MultiScrollNumber number = (MultiScrollNumber) footView.findViewById(R.id.tv_viewnum);
                        number.setTextSize(15);
                        number.setScrollVelocity(50);
                        // Shows whatever count has arrived by now; a later count appears only when
                        // a later first page rebuilds this footer.
                        number.setNumber(viewCount);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("isLoginIntercept", 1);
                                DispatcherActivity.startFragment(context, R.layout.fragment_login, bundle);
                            }
                        });
                        adapter.addFooterView(footView);
                    }

                    adapter.removeAllHeaderView();
                    View headView = layoutInflater.inflate(R.layout.view_search_result_head, null);
                    TextView tv_total = (TextView) headView.findViewById(R.id.tv_search_total);
                    tv_total.setText(Html.fromHtml("搜索到<font color='#fb404a'>" + data.total + "</font>条开庭公告,<font color='#fb404a'>" + courtAnnouncementNum + "</font>条待开庭信息"));
                    adapter.addHeaderView(headView);
                } else {
                    if (adapter == null) {
                        recycler_view.setLayoutManager(new LinearLayoutManager(context));
                        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(20, false, false, false, true);
                        // The decoration is added only when the RecyclerView has no adapter yet,
                        // so a rebuild after onResume does not double the spacing.
                        if (recycler_view.getAdapter() == null) {
                            recycler_view.addItemDecoration(itemDecoration);
                        }
                        adapter = new CompanyAnnouncementAdapter(data.list);
                        recycler_view.setAdapter(adapter);
                    } else {
                        adapter.setNewData(data.list);
                    }
                    adapter.removeAllHeaderView();
                    View headView = layoutInflater.inflate(R.layout.view_search_result_head, null);
                    TextView tv_total = (TextView) headView.findViewById(R.id.tv_search_total);
                    tv_total.setText(Html.fromHtml("搜索到<font color='#fb404a'>" + data.total + "</font>条开庭公告,<font color='#fb404a'>" + courtAnnouncementNum + "</font>条待开庭信息"));
                    adapter.addHeaderView(headView);
                    // Paging is turned on only when more than one page exists; each load-more
                    // request moves pageIndex forward and requests again.
                    if (data.totalPages > 1) {
                        adapter.openLoadMore(pageSize);
                        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                pageIndex++;
                                requestSearch();
                            }
                        });
                    }
                }
            } else {
                showEmpty();
            }
        } else {
            if (adapter != null) {
                // Load more is marked complete once the last page arrives, e.g. with totalPages 3
                // this happens when page 3 is received, and the page is still appended.
                if (pageIndex >= data.totalPages) {
                    adapter.loadComplete();
                }
                if (data.list != null) {
                    adapter.addData(data.list);
                }
            }
        }
    }

    @Override
    public void setLoading(boolean isEmpty) {
        // Only page-1 failures change the whole screen. A failed load-more page leaves the shown
        // list and is asked for again.
        if (pageIndex == 1) {
            LoadingDialog2.dismiss();
            if (isEmpty) {
                showEmpty();
            } else {
                showError();
            }
        } else {
            // Steps pageIndex back so the retry asks for the same page, e.g. a failed page 3
            // leaves pageIndex 2 and the next scroll requests 3 again.
            pageIndex--;
            adapter.openLoadMore(pageSize);
        }
    }

    @Override
    public void onAnnouncementCount(int count) {
        // Written to the static field, so the value reaches every instance and any footer built
        // later.
        this.viewCount = count;
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Resends the current page and keyword without saving history or rewriting the input
        // field.
        showLoading();
        HashMap<String, String> values = new HashMap<>();
        values.put("pageNumber", "" + pageIndex);
        values.put("pageSize", "" + pageSize);
        values.put("keyword", keyword);
        ((CompanyAnnouncementPresenter) presenter).loadCompanyAnnouncements(values);
    }

}
