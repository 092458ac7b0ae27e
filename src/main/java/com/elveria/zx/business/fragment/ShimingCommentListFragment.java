/*
 * Lists real-name comments page by page for a keyword search with an optional sort/filter choice,
 * and limits what guests see until they log in. The keyboard search, the search icon, a retry and
 * resetSearch all set pageIndex to 1 and call loadData, which builds the request from the keyword
 * and the child type fragment's checked order. The presenter answers through
 * onShimingCommentsLoaded or setLoading. A page-1 result builds or refills the adapter and chooses
 * between login footers and load-more, while later pages are appended. onResume re-reads the login
 * flag and, when a login footer was shown, rebuilds the list from page 1 so a newly logged-in user
 * sees full data.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.ShimingCommentAdapter;
import com.elveria.zx.business.bean.SearchOrder;
import com.elveria.zx.business.bean.ShimingComment;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.DBsearchCompany;
import com.elveria.zx.business.dialog.SearchHistoryCompanyDialog;
import com.elveria.zx.business.presenter.ShimingCommentPresenter;
import com.elveria.zx.business.view.ShimingCommentCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.multiscrollnumber.MultiScrollNumber;
import com.elveria.zx.widgets.KeyboardUtils;
import com.elveria.zx.widgets.LoadingDialog2;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 实名评论列表
 */
public class ShimingCommentListFragment extends BaseFragment implements ShimingCommentCallback {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ct_condition_type)
    CheckedTextView ct_condition_type;
    @BindView(R.id.fl_search_comment_type)
    FrameLayout fl_search_comment_type;

    private ShimingCommentAdapter commentAdapter;
    /**
     * Set to true on every onResume and never cleared in this class.
     */
    public boolean resumed;
    private String keyword = "";//关键字
    private EditText searchEditText;
    private int searchType;//查找类型
    /**
     * Refreshed from the "isLoaded" preference on each onResume, so a login made on another screen
     * is picked up on return.
     */
    private boolean isLoaded;//是否登录了
    /**
     * One list reused for every history dialog; onCompaniesLoaded refills it.
     */
    private ArrayList<DBsearchCompany> historyList = new ArrayList<>();
    //游客脚部视图中展示的实名信息数量
    private static int viewCount = 0;
    //是否有登陆的脚部视图
    private boolean showLoginFooter = false;
    private FragmentTransaction transaction;
    /**
     * Child fragment shown inside fl_search_comment_type. While it is null, loadData sends no
     * point parameter.
     */
    private SearchCommentTypeFragment typeFragment;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }
    /**
     * Flips the checked state and the panel's visibility together, so a checked header always goes
     * with a visible panel; resetSearch returns both to closed.
     */
    @OnClick(R.id.ct_condition_type)
    void clickType() {
        if (ct_condition_type.isChecked()) {
            ct_condition_type.setChecked(false);
            fl_search_comment_type.setVisibility(View.GONE);
        } else {
            ct_condition_type.setChecked(true);
            fl_search_comment_type.setVisibility(View.VISIBLE);
        }
    }
    public ShimingCommentPresenter onViewBound() {
        return new ShimingCommentPresenter();
    }

    @Override
    public void initViews(View view) {
        // Requests the count that onShimingCommentCount stores for the guest footer, then reads
        // searchType, which is 0 when the arguments lack it.
        showLoading();
        ((ShimingCommentPresenter) presenter).loadSearchCount();
        searchType = getArguments().getInt("searchType");
        // The type fragment is created before loadData runs, because loadData reads its checked
        // order.
        typeFragment = new SearchCommentTypeFragment();
        transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_search_comment_type, typeFragment);
        transaction.commit();
        loadData();
        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the opened comment against searchType through the presenter, then opens
                // the detail page with the comment under "shimingComment", the key
                // ShimingCommentDetailFragment reads.
                ShimingComment comment = (ShimingComment) adapter.getData().get(position);
                ((ShimingCommentPresenter) presenter).saveShimingComment(searchType, comment);
                Bundle bundle = new Bundle();
                bundle.putSerializable("shimingComment", comment);
                DispatcherActivity.startFragment(context,
                        R.layout.fragment_shiming_comment_detail, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
        isLoaded = preferences.getBoolean("isLoaded", false);
        //登陆了并且之前展示了登录更多脚部视图,就加载全部数据
        if (isLoaded && showLoginFooter) {
            // Footers are removed and the adapter is discarded so the next page-1 result takes the
            // adapter == null branch, which shows every row with no guest trimming. Clearing
            // showLoginFooter stops later resumes from reloading again.
            showLoginFooter = false;
            commentAdapter.removeAllFooterView();
            commentAdapter = null;
            pageIndex = 1;
            showLoading();
            loadData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shiming_comment_list;
    }

    @Override
    public void initTitleBar(View view) {
        // searchEditText is assigned here and loadData writes into it, so this method has to run
        // before any loadData call.
        searchEditText = (EditText) view.findViewById(R.id.et_key);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; any other action returns false and keeps
                // its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchEditText.getText().toString().trim();
                    // A keyword that is empty after trim() stops here with a toast, and no request
                    // is sent.
                    if (TextUtils.isEmpty(keyword)) {
                       ToastUtils.showToast(context, "请输入查询关键字");
                    } else {
                      hideKeyboard(searchEditText);
                        // A new search restarts at page 1, so its result replaces the list instead
                        // of being appended.
                        pageIndex = 1;
                        LoadingDialog2.show(context, "正在加载...");
                        loadData();
                    }
                    return true;
                }
                return false;
            }
        });
        view.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(getActivity());
                getActivity().finish();
            }
        });
        // The search icon repeats the keyboard search steps exactly.
        view.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyword = searchEditText.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                   ToastUtils.showToast(context, "请输入查询关键字");
                } else {
                    hideKeyboard(searchEditText);
                    pageIndex = 1;
                    LoadingDialog2.show(context, "正在加载...");
                    loadData();
                }
            }
        });

        //弹出历史搜索词弹出框
        ImageView moreS = (ImageView) view.findViewById(R.id.iv_more_choose);
        moreS.setImageResource(R.drawable.zx_visit_history);
        moreS.setVisibility(View.VISIBLE);
        // Asks for the history for this searchType; onCompaniesLoaded is the callback that shows
        // it in a dialog.
        moreS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ShimingCommentPresenter) presenter).loadSearchHistory(searchType);
            }
        });

    }
    @Override
    public View createTitleView() {
        //自定义标题栏view
        return layoutInflater.inflate(R.layout.title_search, null);
    }
    @Override
    public void onShimingCommentsLoaded(BaseListBean<ShimingComment> data) {
        showContent();
        // pageIndex picks the branch: 1 means a fresh query whose result replaces the list, and
        // any higher value appends to the current adapter.
        if (pageIndex == 1) {
            LoadingDialog2.dismiss();
            if (data.list != null && data.list.size() > 0) {
                showContent();
                // A null adapter means the first load or a rebuild after onResume; this branch
                // shows every row whatever the login state.
                if (commentAdapter == null) {
                    recycler_view.setLayoutManager(new LinearLayoutManager(context));
                    RecyclerView.ItemDecoration decor = new SpaceItemDecoration(20, false, false, false, true);
                    // The decoration is added only while the RecyclerView has no adapter. After
                    // onResume the old adapter is still attached, so a rebuild does not add a
                    // second spacing decoration.
                    if (recycler_view.getAdapter() == null) {
                        recycler_view.addItemDecoration(decor);
                    }
                    commentAdapter = new ShimingCommentAdapter(data.list);
                    recycler_view.setAdapter(commentAdapter);

                    //未登录且有关键字时展示登陆脚部视图,否则展示全部数据
                } else if (!isLoaded) {
                    showLoginFooter = true;
                    // A guest with a keyword keeps only the first result, followed by a footer
                    // that shows viewCount and a login button; for example, 8 results become 1 row
                    // plus that footer.
                    if (!keyword.equals("")) {
                        commentAdapter.removeAllFooterView();
                        ArrayList<ShimingComment> views = new ArrayList<>();
                        views.add(data.list.get(0));
                        commentAdapter.setNewData(views);
                        View footerLoginView = layoutInflater.inflate(R.layout.view_list_login_view_tourist, recycler_view, false);
                        Button needLogin = (Button) footerLoginView.findViewById(R.id.btn_need_login);
                        MultiScrollNumber tv_viewnum = (MultiScrollNumber) footerLoginView.findViewById(R.id.tv_viewnum);
                        tv_viewnum.setTextSize(15);
                        tv_viewnum.setScrollVelocity(50);
                        tv_viewnum.setNumber(viewCount);
                        needLogin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle extras = new Bundle();
                                extras.putInt("isLoginIntercept", 1);
                                DispatcherActivity.startFragment(context,
                                        R.layout.fragment_login, extras);
                            }
                        });
                        commentAdapter.addFooterView(footerLoginView);
                    } else {
                        commentAdapter.setNewData(data.list);
                    }

                } else {
                    commentAdapter.setNewData(data.list);
                }
                // With more than one page, a guest gets the login footer in place of load-more,
                // and removeAllFooterView runs first, so it replaces any footer added above. A
                // logged-in user gets load-more with pageSize.
                if (data.totalPages > 1) {
                    if (!isLoaded) {
                        showLoginFooter = true;
                        commentAdapter.removeAllFooterView();
                        View footerLoginView = layoutInflater.inflate(R.layout.view_list_login_view, recycler_view, false);
                        Button needLogin = (Button) footerLoginView.findViewById(R.id.btn_need_login);
                        needLogin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle extras = new Bundle();
                                extras.putInt("isLoginIntercept", 1);
                                DispatcherActivity.startFragment(context,
                                        R.layout.fragment_login, extras);
                            }
                        });
                        commentAdapter.addFooterView(footerLoginView);

                    } else {
                        commentAdapter.openLoadMore(pageSize);
                        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                // pageIndex is advanced before the request and is rolled back
                                // in setLoading if the request fails.
                                pageIndex++;
                                loadData();
                            }
                        });
                    }

                }
            } else {
                // An empty page-1 result clears the current rows and footers instead of leaving
                // the previous search on screen.
                ToastUtils.showToast(context, "暂无数据");
                if (commentAdapter != null) {
                    commentAdapter.removeAllFooterView();
                    commentAdapter.setNewData(new ArrayList<ShimingComment>());
                }
            }
        } else if (commentAdapter != null) {
            // For example, with totalPages 3, the response for pageIndex 3 marks loading complete
            // before its rows are added.
            if (pageIndex >= data.totalPages) {
                commentAdapter.loadComplete();
            }
            // A null list on a later page adds nothing.
            if (data.list != null) {
                commentAdapter.addData(data.list);
            }
        }
    }
    /**
     * On page 1: true empties the list and false shows the error view. A failure on a later page
     * rolls back pageIndex and ends the load-more.
     */
    @Override
    public void setLoading(boolean loading) {
        if (pageIndex == 1) {
            LoadingDialog2.dismiss();
            if (loading) {
                if (commentAdapter != null) {
                    commentAdapter.setNewData(new ArrayList<ShimingComment>());
                }
            } else {
                showError();
            }
        } else if (!loading && commentAdapter != null) {
            pageIndex--;
            commentAdapter.loadComplete();
        }
    }
    @Override
    public void onCompaniesLoaded(List<DBsearchCompany> companies) {
        // historyList is cleared here, so each open passes only the companies just loaded.
        historyList.clear();
        historyList.addAll(companies);
        Bundle bundle = new Bundle();
        bundle.putSerializable("DBsearchCompany", historyList);
        SearchHistoryCompanyDialog dialog = new SearchHistoryCompanyDialog();
        dialog.setArguments(bundle);
        dialog.show(getFragmentManager(),"SearchHistoryCompanyDialog");

    }
    @Override
    public void onShimingCommentCount(int count) {
        // Stored in the static viewCount, so the value is shared by every instance; it is read
        // when a guest footer is built.
        viewCount = count;
    }
    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        pageIndex = 1;
        loadData();
    }
    private void loadData() {
        // Writing the keyword back keeps the box in step with the query actually sent, for example
        // after trim() has removed spaces.
        searchEditText.setText(keyword);
        HashMap<String, String> params = new HashMap<>();
        // Page number and size go into the request as strings.
        params.put("pageNumber", pageIndex + "");
        params.put("pageSize", pageSize + "");
        params.put("keyword", keyword);
        // point is sent only when the type fragment exists and returns a checked order; the header
        // then shows that order's text.
        if (typeFragment != null) {
            SearchOrder checkedOrder = typeFragment.getCheckedOrder();
            if (checkedOrder != null) {
                params.put("point", checkedOrder.val);
                ct_condition_type.setText(checkedOrder.text);
            }
        }
        ((ShimingCommentPresenter) presenter).loadShimingComments(params);
    }

    /**
     * Closes the type panel and reloads page 1 with the current keyword and whichever order the
     * type fragment now has checked.
     */
    public void resetSearch() {
        ct_condition_type.setChecked(false);
        fl_search_comment_type.setVisibility(View.GONE);
        showLoading();
        pageIndex = 1;
        loadData();
    }
}
