/*
 * Shows a paged list for one risk category, chosen by the int "searchType" argument, with a search
 * box that opens a separate result screen and a button that opens search history. initViews asks
 * CompanyInfoPresenter2 for page 1 of the chosen category. The reply arrives through one of the
 * CompanyRecordsCallback methods, which builds or refills the matching adapter on the shared
 * RecyclerView. That method then adds either a login footer or load-more, depending on the
 * isLoaded preference. Load-more increments the inherited pageIndex and requests the next page,
 * setLoading shows the empty or error view on page 1 and otherwise steps pageIndex back, and
 * onResume reloads page 1 when the user returns logged in after seeing the footer. Tapping a row
 * saves it to history and opens a detail screen chosen by the same searchType.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.RiskAnnouncementAdapter;
import com.elveria.zx.business.adapter.RiskDecisionAdapter;
import com.elveria.zx.business.adapter.RiskSearchErrorAdapter;
import com.elveria.zx.business.adapter.RiskShixinAdapter;
import com.elveria.zx.business.adapter.RiskQianShuiAdapter;
import com.elveria.zx.business.adapter.RiskCompanyCheckAdapter;
import com.elveria.zx.business.bean.CompanyAnnouncement;
import com.elveria.zx.business.bean.CompanyDecision;
import com.elveria.zx.business.bean.CompanySearchError;
import com.elveria.zx.business.bean.CompanySearchZhiJian;
import com.elveria.zx.business.bean.CompanyShixbzxr;
import com.elveria.zx.business.bean.QianShui;
import com.elveria.zx.business.bean.WenShuInfo;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.DBsearchCompany;
import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.business.view.CompanyRecordsCallback;
import com.elveria.zx.business.dialog.SearchHistoryCompanyDialog;
import com.elveria.zx.business.presenter.CompanyInfoPresenter2;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.LogUtils;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * searchType is read once in initViews and drives every dispatch chain below, so the reply that
 * arrives is expected to match it. A type missing from a chain falls through and nothing happens.
 */
public class SearchRiskServiceFragment extends BaseFragment implements CompanyRecordsCallback {
    /**
     * Copy of the "isLoaded" preference, refreshed only in onResume. When it is false, a first
     * page with more than one page behind it gets a login footer instead of load-more.
     */
    private boolean isLoaded;
    public boolean isResumed;
    /**
     * The one list shared by every category. Its adapter is attached the first time a non-empty
     * first page arrives, and the item click listener and setLoading's later-page path both read
     * rows or state through that attached adapter.
     */
    @BindView(R.id.recycler_riskservice)
    RecyclerView recycler_riskservice;
    /**
     * Serves both OPTION_5 and OPTION_23, since both callbacks deliver CompanyShixbzxr rows.
     */
    private RiskShixinAdapter shixinAdapter;
    private RiskDecisionAdapter judgmentAdapter;
    private RiskSearchErrorAdapter searchErrorAdapter;
    private RiskAnnouncementAdapter announcementAdapter;
    private RiskCompanyCheckAdapter checkInfoAdapter;
    private RiskQianShuiAdapter qianShuiAdapter;
    /**
     * Holds only until initViews reads the argument. The same constant is the fallback when the
     * bundle has no "searchType" key.
     */
    private int searchType = CompanyFilterConstants.OPTION_5;

    /**
     * Assigned in initTitleBar and null until then, which setHintByType tolerates.
     */
    private EditText searchEditText;
    /**
     * Reused buffer: each onHistoryLoaded clears and refills this same list before putting it in
     * the dialog's bundle.
     */
    private ArrayList<DBsearchCompany> historyList = new ArrayList<>();
    /**
     * Never reset in this class, so after one prompt every later logged-in resume that does not
     * follow a row click reloads page 1.
     */
    private boolean loginPromptShown = false;   // 显示了登录提示，登录后返回时刷新数据
    /**
     * Set by the row click listener and cleared at the end of every onResume, so it suppresses
     * only the first resume after a detail screen.
     */
    private boolean itemClicked = false;        // 是否点击了详情

    /**
     * Every presenter call in this class casts to CompanyInfoPresenter2, so this must keep
     * returning that type or each cast fails at runtime.
     */
    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    /**
     * Builds a new presenter on every call. createPresenter is its only caller here.
     */
    public CompanyInfoPresenter2 onViewBound() {
        return new CompanyInfoPresenter2();
    }

    @Override
    public void initViews(View rootView) {
        // The loading view stays up until a callback switches to content or empty, or setLoading
        // or onRetry changes it.
        showLoading();
        // getArguments() must not be null here. A bundle without "searchType" gives OPTION_5.
        searchType = getArguments().getInt("searchType", CompanyFilterConstants.OPTION_5);
        LogUtils.log("searchType", "searchType:" + searchType);
        // Has an effect only if initTitleBar has already assigned searchEditText. With a null
        // field the helper returns without setting a hint.
        setHintByType(searchType, searchEditText);
        // Requests the first page for the chosen type, and the matching on...Loaded callback
        // builds the adapter. An unknown type sends no request and leaves the loading view
        // showing.
        if (searchType == CompanyFilterConstants.OPTION_5) {
            ((CompanyInfoPresenter2) presenter).loadShixin(pageIndex, pageSize);
        } else if (searchType == CompanyFilterConstants.OPTION_6) {
            ((CompanyInfoPresenter2) presenter).loadWenShu(pageIndex, pageSize);
        } else if (searchType == CompanyFilterConstants.OPTION_13) {
            ((CompanyInfoPresenter2) presenter).loadSearchErrors(pageIndex, pageSize);
        } else if (searchType == CompanyFilterConstants.OPTION_7) {
            ((CompanyInfoPresenter2) presenter).loadAnnouncements(pageIndex, pageSize);
        } else if (searchType == CompanyFilterConstants.OPTION_14) {
            ((CompanyInfoPresenter2) presenter).loadZhiJian(pageIndex, pageSize);
        } else if (searchType == CompanyFilterConstants.OPTION_19) {
            ((CompanyInfoPresenter2) presenter).loadQianShui(pageIndex, pageSize);
        } else if (searchType == CompanyFilterConstants.OPTION_23) {
            ((CompanyInfoPresenter2) presenter).loadShixinRecords(pageIndex, pageSize);
        }
        // The listener is attached to the RecyclerView rather than to an adapter, so it works for
        // an adapter created later. It reads rows through whichever BaseQuickAdapter is attached
        // at click time.
        recycler_riskservice.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Marks the trip to a detail screen so that the next onResume skips its page-1
                // reload.
                itemClicked = true;
                Bundle bundle = new Bundle();
                // Each branch casts the row to the bean type its callback delivered, records it
                // through saveHistory before navigating, and then opens that type's detail layout.
                // The adapter attached must therefore hold rows of the type matching searchType.
                if (searchType == CompanyFilterConstants.OPTION_5) {
                    CompanyShixbzxr item = (CompanyShixbzxr) baseQuickAdapter.getData().get(position);
                    ((CompanyInfoPresenter2) presenter).saveHistory(searchType,item);
                    // The whole row travels as a Serializable under a per-type key that the detail
                    // screen reads back.
                    bundle.putSerializable("CompanyShixbzxr", item);
                    DispatcherActivity.startFragment(context, R.layout.fragment_company_shixbzxr_detail, bundle);
                } else if (searchType == CompanyFilterConstants.OPTION_6) {
                    WenShuInfo item = (WenShuInfo) baseQuickAdapter.getData().get(position);
                    ((CompanyInfoPresenter2) presenter).saveHistory(searchType,item);
                    // Only the row's key is passed, under "id", instead of the whole bean as the
                    // other branches do.
                    bundle.putString("id", item.key);
                    DispatcherActivity.startFragment(context, R.layout.fragment_company_decision_detail, bundle);
                } else if (searchType == CompanyFilterConstants.OPTION_13) {
                    CompanySearchError item = (CompanySearchError) baseQuickAdapter.getData().get(position);
                    ((CompanyInfoPresenter2) presenter).saveHistory(searchType,item);
                    bundle.putSerializable("CompanySearchError", item);
                    DispatcherActivity.startFragment(context, R.layout.fragment_search_error_detail, bundle);
                } else if (searchType == CompanyFilterConstants.OPTION_7) {
                    CompanyAnnouncement item = (CompanyAnnouncement) baseQuickAdapter.getData().get(position);
                    ((CompanyInfoPresenter2) presenter).saveHistory(searchType,item);
                    // The bundle key here is "announcement", which does not follow the bean-class
                    // naming used by most other branches.
                    bundle.putSerializable("announcement", item);
                    DispatcherActivity.startFragment(context, R.layout.fragment_company_announcement_detail, bundle);
                } else if (searchType == CompanyFilterConstants.OPTION_14) {
                    CompanySearchZhiJian item = (CompanySearchZhiJian) baseQuickAdapter.getData().get(position);
                    ((CompanyInfoPresenter2) presenter).saveHistory(searchType,item);
                    bundle.putSerializable("CompanySearchZhiJian", item);
                    DispatcherActivity.startFragment(context, R.layout.fragment_zhi_jian_chou_cha, bundle);
                } else if (searchType == CompanyFilterConstants.OPTION_19) {
                    QianShui item = (QianShui) baseQuickAdapter.getData().get(position);
                    ((CompanyInfoPresenter2) presenter).saveHistory(searchType,item);
                    bundle.putSerializable("qianShui", item);
                    // Stored under "qianShui", lower camel case, unlike the class-named keys used
                    // for several other types.
                    DispatcherActivity.startFragment(context, R.layout.fragment_qianshui_detail, bundle);
                } else if (searchType == CompanyFilterConstants.OPTION_23) {
                    // OPTION_23 shares the bean type and bundle key with OPTION_5, but opens a
                    // different detail layout.
                    CompanyShixbzxr item = (CompanyShixbzxr) baseQuickAdapter.getData().get(position);
                    ((CompanyInfoPresenter2) presenter).saveHistory(searchType,item);
                    bundle.putSerializable("CompanyShixbzxr", item);
                    DispatcherActivity.startFragment(context, R.layout.fragment_bzxr_detail, bundle);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // Re-reads the login flag on every resume, so callbacks after a login see the new value.
        isLoaded = preferences.getBoolean("isLoaded",false);
        // Reloads only when the user is now logged in, a login footer was shown earlier, and this
        // resume is not the return from a detail screen. Example: logged out, totalPages 3, footer
        // shown, user logs in and comes back; isLoaded is true, loginPromptShown is true and
        // itemClicked is false, so page 1 is fetched again and this time gets load-more instead of
        // the footer.
        if (isLoaded&&loginPromptShown&&!itemClicked){
            // Resetting to 1 sends the reply down the callbacks' first-page path, which replaces
            // rows with setNewData rather than appending.
            pageIndex = 1;
            showLoading();
            if (searchType == CompanyFilterConstants.OPTION_5) {
                // The logged-in path of the callbacks never removes footers, so the login footer
                // has to be dropped here before the reload or it would stay under the refreshed
                // list.
                shixinAdapter.removeAllFooterView();
                ((CompanyInfoPresenter2) presenter).loadShixin(pageIndex, pageSize);
            } else if (searchType == CompanyFilterConstants.OPTION_6) {
                judgmentAdapter.removeAllFooterView();
                ((CompanyInfoPresenter2) presenter).loadWenShu(pageIndex, pageSize);
            } else if (searchType == CompanyFilterConstants.OPTION_13) {
                searchErrorAdapter.removeAllFooterView();
                ((CompanyInfoPresenter2) presenter).loadSearchErrors(pageIndex, pageSize);
            } else if (searchType == CompanyFilterConstants.OPTION_7) {
                announcementAdapter.removeAllFooterView();
                ((CompanyInfoPresenter2) presenter).loadAnnouncements(pageIndex, pageSize);
            } else if (searchType == CompanyFilterConstants.OPTION_14) {
                checkInfoAdapter.removeAllFooterView();
                ((CompanyInfoPresenter2) presenter).loadZhiJian(pageIndex, pageSize);
            } else if (searchType == CompanyFilterConstants.OPTION_19) {
                qianShuiAdapter.removeAllFooterView();
                ((CompanyInfoPresenter2) presenter).loadQianShui(pageIndex, pageSize);
            } else if (searchType == CompanyFilterConstants.OPTION_23) {
                // OPTION_23 rows live in the same adapter as OPTION_5, so its footer is removed
                // from shixinAdapter too.
                shixinAdapter.removeAllFooterView();
                ((CompanyInfoPresenter2) presenter).loadShixinRecords(pageIndex, pageSize);
            }
        }
        // Cleared after the check, so only the first resume after a row click is skipped.
        itemClicked = false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_risk_service;
    }

    @Override
    public void initTitleBar(View rootView) {
        // The search box and the three icons are looked up in rootView, so they must be part of
        // the view this fragment is given.
        searchEditText = rootView.findViewById(R.id.et_key);
        // Gives the keyboard a search action key, so that onEditorAction receives
        // IME_ACTION_SEARCH.
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returns true only for the search action, leaving every other editor action to
                // default handling.
                boolean result = false;
                if (i == EditorInfo.IME_ACTION_SEARCH) { // 点击了搜索按钮
                    String searchKey = searchEditText.getText().toString();
                    // Hides the keyboard before startSearch opens a new screen.
                    hideKeyboard(searchEditText);
                    startSearch(searchKey, searchType);
                    result = true;
                }
                return result;
            }
        });
        rootView.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(searchEditText);
                // Finishes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });
        // The search icon follows the same path as the keyboard search action.
        rootView.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String searchKey = searchEditText.getText().toString();
                hideKeyboard(searchEditText);
                startSearch(searchKey, searchType);
            }
        });
        // Makes iv_more_choose visible and gives it the history drawable, turning it into the
        // history button.
        ImageView iv_more_choose = rootView.findViewById(R.id.iv_more_choose);
        iv_more_choose.setVisibility(View.VISIBLE);
        iv_more_choose.setImageResource(R.drawable.zx_visit_history);
        iv_more_choose.setOnClickListener(new View.OnClickListener() {
            // The presenter loads history rows for the current searchType and replies through
            // onHistoryLoaded, which opens the dialog.
            @Override
            public void onClick(View view) {
                ((CompanyInfoPresenter2) presenter).loadHistory(searchType);
            }
        });
    }

    /**
     * Inflated with a null parent, so the returned view is unattached and its root layout
     * parameters are not resolved against any parent.
     */
    @Override
    public View createTitleView() {
        return layoutInflater.inflate(R.layout.title_search, null);
    }

    /**
     * Opens a separate result screen rather than filtering this list; the key and the type travel
     * in the bundle.
     */
    public void startSearch(String searchKey, int searchType) {
        // TextUtils.isEmpty rejects null and "", so only those show the toast. A key of only
        // spaces passes and is sent as typed.
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils.show(context, "请输入搜索的关键字");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("searchKey", searchKey);
            // The result screen receives the same searchType this fragment was opened with.
            bundle.putInt("searchType", searchType);
            // An unknown type builds the bundle but opens nothing.
            if (searchType == CompanyFilterConstants.OPTION_5) {
                // 失信被执行人
                DispatcherActivity.startFragment(context, R.layout.fragment_search_shixin, bundle);
            } else if (searchType == CompanyFilterConstants.OPTION_6) {
                // 司法判决
                DispatcherActivity.startFragment(context, R.layout.fragment_search_panjie, bundle);
            } else if (searchType == CompanyFilterConstants.OPTION_13) {
                DispatcherActivity.startFragment(context, R.layout.fragment_search_error_result, bundle);
            } else if (searchType == CompanyFilterConstants.OPTION_7) {
                // 代开庭
                DispatcherActivity.startFragment(context, R.layout.fragment_search_daikaiting, bundle);
            } else if (searchType == CompanyFilterConstants.OPTION_14) {
                DispatcherActivity.startFragment(context, R.layout.fragment_search_check_info, bundle);
            } else if (searchType == CompanyFilterConstants.OPTION_19) {
                // 欠税
                DispatcherActivity.startFragment(context, R.layout.fragment_search_qianshui, bundle);
            } else if (searchType == CompanyFilterConstants.OPTION_23) {
                // Reuses the OPTION_5 result layout; only the searchType value in the bundle
                // differs.
                DispatcherActivity.startFragment(context, R.layout.fragment_search_shixin, bundle);
            }
        }
    }

    /**
     * Static and needs no instance. A null EditText is ignored, and an unknown type sets an empty
     * hint.
     */
    public static void setHintByType(int type, EditText editText) {
        if (editText != null) {
            // Starting from "" means an unmatched type clears any earlier hint instead of leaving
            // it.
            String hint = "";
            if (type == CompanyFilterConstants.OPTION_5) {
                hint = "请输入企业名称或人名";
            } else if (type == CompanyFilterConstants.OPTION_6) {
                hint = "请输入企业名称、人名";
            } else if (type == CompanyFilterConstants.OPTION_13) {
                hint = "请输入企业名称、行业";
            } else if (type == CompanyFilterConstants.OPTION_7) {
                hint = "请输入企业名称、人名";
            } else if (type == CompanyFilterConstants.OPTION_14) {
                hint = "请输入企业名称";
            } else if (type == CompanyFilterConstants.OPTION_19) {
                hint = "请输入企业名称";
            } else if (type == CompanyFilterConstants.OPTION_23) {
                hint = "请输入企业名称、人名";
            }
            editText.setHint(hint);
        }
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        // On page 1 nothing is listed yet, so the whole screen switches to empty when
        // pullToRefresh is true and to the error view otherwise.
        if (pageIndex == 1) {
            if (pullToRefresh) {
                showEmpty();
            } else {
                showError();
            }
        } else {
            // On a later page, pageIndex is stepped back and load-more is reopened, so the next
            // scroll asks for the same page again. Example: pages 1 and 2 are shown, page 3 was
            // requested and this runs; pageIndex goes back to 2, and the next load-more raises it
            // to 3 again. The adapter cast holds because a later page is only requested through an
            // attached adapter's load-more.
            pageIndex--;
            ((BaseQuickAdapter) recycler_riskservice.getAdapter()).openLoadMore(pageSize);
        }
    }

    @Override
    protected void onRetry() {
        // Restarts from page 1 with the same per-type dispatch as initViews.
        super.onRetry();
        showLoading();
        pageIndex = 1;
        if (searchType == CompanyFilterConstants.OPTION_5) {
            ((CompanyInfoPresenter2) presenter).loadShixin(pageIndex, pageSize);
        } else if (searchType == CompanyFilterConstants.OPTION_6) {
            ((CompanyInfoPresenter2) presenter).loadWenShu(pageIndex, pageSize);
        } else if (searchType == CompanyFilterConstants.OPTION_13) {
            ((CompanyInfoPresenter2) presenter).loadSearchErrors(pageIndex, pageSize);
        } else if (searchType == CompanyFilterConstants.OPTION_7) {
            ((CompanyInfoPresenter2) presenter).loadAnnouncements(pageIndex, pageSize);
        } else if (searchType == CompanyFilterConstants.OPTION_14) {
            ((CompanyInfoPresenter2) presenter).loadZhiJian(pageIndex, pageSize);
        } else if (searchType == CompanyFilterConstants.OPTION_19) {
            ((CompanyInfoPresenter2) presenter).loadQianShui(pageIndex, pageSize);
        } else if (searchType == CompanyFilterConstants.OPTION_23) {
            ((CompanyInfoPresenter2) presenter).loadShixinRecords(pageIndex, pageSize);
        }
    }

    /**
     * First-page and later-page replies take separate paths keyed on the inherited pageIndex, so
     * that value must still match the page this reply answers.
     */
    @Override
    public void onShixinLoaded(BaseListBean<CompanyShixbzxr> listBean) {
        // 失信被执行人
        showContent();
        if (pageIndex == 1) {
            if (listBean.list != null && listBean.list.size() > 0) {
                showContent();
                // The layout manager and decoration are added only when the adapter is first
                // created, so later page-1 reloads through setNewData do not stack decorations.
                if (shixinAdapter == null) {
                    recycler_riskservice.setLayoutManager(new LinearLayoutManager(context));
                    SpaceItemDecoration decoration = new SpaceItemDecoration(20, false, false, false, true);
                    recycler_riskservice.addItemDecoration(decoration);
                    shixinAdapter = new RiskShixinAdapter(listBean.list);
                    recycler_riskservice.setAdapter(shixinAdapter);
                } else {
                    shixinAdapter.setNewData(listBean.list);
                }

                // A single page needs neither a footer nor load-more.
                if (listBean.totalPages > 1) {
                    // Logged out: the list stops at page 1, and a footer with a login button
                    // stands in for load-more.
                    if (!isLoaded) {
                        loginPromptShown = true;
                        // Any earlier footer is removed first, so repeated page-1 loads leave
                        // exactly one.
                        shixinAdapter.removeAllFooterView();
                        View footerView = layoutInflater.inflate(R.layout.view_list_login_view, recycler_riskservice, false);
                        Button button = footerView.findViewById(R.id.btn_need_login);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                // The login screen receives isLoginIntercept 1. Coming back here
                                // goes through onResume, which reloads page 1 once the preference
                                // reports a login.
                                bundle.putInt("isLoginIntercept",1);
                                DispatcherActivity.startFragment(context, R.layout.fragment_login, bundle);
                            }
                        });
                        shixinAdapter.addFooterView(footerView);
                    } else {
                        // Logged in: each load-more request raises pageIndex by one, and the reply
                        // comes back through this method's later-page branch.
                        shixinAdapter.openLoadMore(pageSize);
                        shixinAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                pageIndex++;
                                ((CompanyInfoPresenter2) presenter).loadShixin(pageIndex, pageSize);
                            }
                        });
                    }
                }
            } else {
                // A null or empty first page shows the empty view and leaves any existing adapter
                // and its rows untouched.
                showEmpty();
            }
        } else {
            // Later pages append to the existing adapter. A reply that arrives before any adapter
            // exists is dropped.
            if (shixinAdapter != null) {
                // Load-more is closed when the reply is for the last page. Example: totalPages 3;
                // the reply for page 2 leaves load-more open, and the reply for page 3 meets 3 >=
                // 3 and calls loadComplete before its rows are appended.
                if (pageIndex >= listBean.totalPages) {
                    shixinAdapter.loadComplete();
                }
                // A null list on a later page appends nothing, but the completion check above has
                // already run.
                if (listBean.list != null) {
                    shixinAdapter.addData(listBean.list);
                }
            }
        }
    }

    @Override
    public void onDecisionsLoaded(BaseListBean<CompanyDecision> listBean) {

    }

    /**
     * Same first-page and later-page handling as onShixinLoaded, applied to searchErrorAdapter,
     * with load-more calling loadSearchErrors.
     */
    @Override
    public void onSearchErrorsLoaded(BaseListBean<CompanySearchError> listBean) {
        showContent();
        if (pageIndex == 1) {
            if (listBean.list != null && listBean.list.size() > 0) {
                showContent();
                if (searchErrorAdapter == null) {
                    recycler_riskservice.setLayoutManager(new LinearLayoutManager(context));
                    SpaceItemDecoration decoration = new SpaceItemDecoration(20, false, false, false, true);
                    recycler_riskservice.addItemDecoration(decoration);
                    searchErrorAdapter = new RiskSearchErrorAdapter(listBean.list);
                    recycler_riskservice.setAdapter(searchErrorAdapter);
                } else {
                    searchErrorAdapter.setNewData(listBean.list);
                }

                // A footer or load-more is set up only when more than one page exists.
                if (listBean.totalPages > 1) {
                    if (!isLoaded) {
                        loginPromptShown = true;
                        // Clears an earlier login footer so that reloads do not stack duplicates.
                        searchErrorAdapter.removeAllFooterView();
                        View searchErrorView = layoutInflater.inflate(R.layout.view_list_login_view, recycler_riskservice, false);
                        Button button = searchErrorView.findViewById(R.id.btn_need_login);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("isLoginIntercept",1);
                                DispatcherActivity.startFragment(context, R.layout.fragment_login, bundle);
                            }
                        });
                        searchErrorAdapter.addFooterView(searchErrorView);
                    } else {
                        // Load-more raises pageIndex before the request; setLoading lowers it
                        // again if that page fails.
                        searchErrorAdapter.openLoadMore(pageSize);
                        searchErrorAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                pageIndex++;
                                ((CompanyInfoPresenter2) presenter).loadSearchErrors(pageIndex, pageSize);
                            }
                        });
                    }
                }
            } else {
                showEmpty();
            }
        } else {
            // Rows for later pages are appended only when the adapter already exists.
            if (searchErrorAdapter != null) {
                // Once pageIndex reaches totalPages, no further load-more requests follow.
                if (pageIndex >= listBean.totalPages) {
                    searchErrorAdapter.loadComplete();
                }
                if (listBean.list != null) {
                    searchErrorAdapter.addData(listBean.list);
                }
            }
        }
    }

    /**
     * Same flow as onShixinLoaded, using announcementAdapter and loadAnnouncements for the
     * following pages.
     */
    @Override
    public void onAnnouncementsLoaded(BaseListBean<CompanyAnnouncement> listBean) {
        // 代开庭
        showContent();
        if (pageIndex == 1) {
            if (listBean.list != null && listBean.list.size() > 0) {
                showContent();
                // The adapter and its decoration are created once, and later first pages only swap
                // the data.
                if (announcementAdapter == null) {
                    recycler_riskservice.setLayoutManager(new LinearLayoutManager(context));
                    SpaceItemDecoration decoration = new SpaceItemDecoration(20, false, false, false, true);
                    recycler_riskservice.addItemDecoration(decoration);
                    announcementAdapter = new RiskAnnouncementAdapter(listBean.list);
                    recycler_riskservice.setAdapter(announcementAdapter);
                } else {
                    announcementAdapter.setNewData(listBean.list);
                }

                if (listBean.totalPages > 1) {
                    // Without a login, the list is limited to page 1 and the login footer is
                    // shown.
                    if (!isLoaded) {
                        loginPromptShown = true;
                        announcementAdapter.removeAllFooterView();
                        View announcementView = layoutInflater.inflate(R.layout.view_list_login_view, recycler_riskservice, false);
                        Button button = announcementView.findViewById(R.id.btn_need_login);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("isLoginIntercept",1);
                                DispatcherActivity.startFragment(context, R.layout.fragment_login, bundle);
                            }
                        });
                        announcementAdapter.addFooterView(announcementView);
                    } else {
                        // With a login, every page up to totalPages can be fetched through
                        // load-more.
                        announcementAdapter.openLoadMore(pageSize);
                        announcementAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                pageIndex++;
                                ((CompanyInfoPresenter2) presenter).loadAnnouncements(pageIndex, pageSize);
                            }
                        });
                    }
                }
            } else {
                showEmpty();
            }
        } else {
            if (announcementAdapter != null) {
                // Example: totalPages 2; the page-2 reply calls loadComplete at once, since 2 >=
                // 2.
                if (pageIndex >= listBean.totalPages) {
                    announcementAdapter.loadComplete();
                }
                if (listBean.list != null) {
                    announcementAdapter.addData(listBean.list);
                }
            }
        }
    }

    /**
     * Same flow as onShixinLoaded, using checkInfoAdapter and loadZhiJian for later pages.
     */
    @Override
    public void onZhiJianLoaded(BaseListBean<CompanySearchZhiJian> listBean) {
        showContent();
        if (pageIndex == 1) {
            if (listBean.list != null && listBean.list.size() > 0) {
                showContent();
                // The layout manager and spacing are added only together with the first adapter.
                if (checkInfoAdapter == null) {
                    recycler_riskservice.setLayoutManager(new LinearLayoutManager(context));
                    SpaceItemDecoration decoration = new SpaceItemDecoration(20, false, false, false, true);
                    recycler_riskservice.addItemDecoration(decoration);
                    checkInfoAdapter = new RiskCompanyCheckAdapter(listBean.list);
                    recycler_riskservice.setAdapter(checkInfoAdapter);
                } else {
                    checkInfoAdapter.setNewData(listBean.list);
                }

                if (listBean.totalPages > 1) {
                    // Sets loginPromptShown so that a later logged-in onResume reloads page 1.
                    if (!isLoaded) {
                        loginPromptShown = true;
                        checkInfoAdapter.removeAllFooterView();
                        View checkInfoView = layoutInflater.inflate(R.layout.view_list_login_view, recycler_riskservice, false);
                        Button button = checkInfoView.findViewById(R.id.btn_need_login);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("isLoginIntercept",1);
                                DispatcherActivity.startFragment(context, R.layout.fragment_login, bundle);
                            }
                        });
                        checkInfoAdapter.addFooterView(checkInfoView);
                    } else {
                        // The load-more listener calls loadZhiJian with the incremented pageIndex.
                        checkInfoAdapter.openLoadMore(pageSize);
                        checkInfoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                pageIndex++;
                                ((CompanyInfoPresenter2) presenter).loadZhiJian(pageIndex, pageSize);
                            }
                        });
                    }
                }
            } else {
                showEmpty();
            }
        } else {
            if (checkInfoAdapter != null) {
                // Closes load-more once the final page has arrived.
                if (pageIndex >= listBean.totalPages) {
                    checkInfoAdapter.loadComplete();
                }
                if (listBean.list != null) {
                    checkInfoAdapter.addData(listBean.list);
                }
            }
        }
    }

    /**
     * Same flow as onShixinLoaded, using qianShuiAdapter and loadQianShui for later pages.
     */
    @Override
    public void onQianShuiLoaded(BaseListBean<QianShui> listBean) {
        // 欠税
        showContent();
        if (pageIndex == 1) {
            if (listBean.list != null && listBean.list.size() > 0) {
                showContent();
                // Builds the adapter on the first non-empty reply and replaces its rows on later
                // first-page replies.
                if (qianShuiAdapter == null) {
                    recycler_riskservice.setLayoutManager(new LinearLayoutManager(context));
                    SpaceItemDecoration decoration = new SpaceItemDecoration(20, false, false, false, true);
                    recycler_riskservice.addItemDecoration(decoration);
                    qianShuiAdapter = new RiskQianShuiAdapter(listBean.list);
                    recycler_riskservice.setAdapter(qianShuiAdapter);
                } else {
                    qianShuiAdapter.setNewData(listBean.list);
                }

                if (listBean.totalPages > 1) {
                    // Without a login, more pages are hidden behind the login footer.
                    if (!isLoaded) {
                        loginPromptShown = true;
                        qianShuiAdapter.removeAllFooterView();
                        View qianShuiView = layoutInflater.inflate(R.layout.view_list_login_view, recycler_riskservice, false);
                        Button button = qianShuiView.findViewById(R.id.btn_need_login);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("isLoginIntercept",1);
                                DispatcherActivity.startFragment(context, R.layout.fragment_login, bundle);
                            }
                        });
                        qianShuiAdapter.addFooterView(qianShuiView);
                    } else {
                        // With a login, load-more calls loadQianShui for pageIndex + 1.
                        qianShuiAdapter.openLoadMore(pageSize);
                        qianShuiAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                pageIndex++;
                                ((CompanyInfoPresenter2) presenter).loadQianShui(pageIndex, pageSize);
                            }
                        });
                    }
                }
            } else {
                showEmpty();
            }
        } else {
            // A later page is appended only when the adapter exists, and a null list is skipped.
            if (qianShuiAdapter != null) {
                if (pageIndex >= listBean.totalPages) {
                    qianShuiAdapter.loadComplete();
                }
                if (listBean.list != null) {
                    qianShuiAdapter.addData(listBean.list);
                }
            }
        }
    }

    /**
     * Shares shixinAdapter with onShixinLoaded, so the first-page setup builds that adapter only
     * if it does not exist yet. Load-more here requests loadShixinRecords instead of loadShixin.
     */
    @Override
    public void onShixinRecordsLoaded(BaseListBean<CompanyShixbzxr> listBean) {
        showContent();
        if (pageIndex == 1) {
            if (listBean.list != null && listBean.list.size() > 0) {
                showContent();
                if (shixinAdapter == null) {
                    recycler_riskservice.setLayoutManager(new LinearLayoutManager(context));
                    SpaceItemDecoration decoration = new SpaceItemDecoration(20, false, false, false, true);
                    recycler_riskservice.addItemDecoration(decoration);
                    shixinAdapter = new RiskShixinAdapter(listBean.list);
                    recycler_riskservice.setAdapter(shixinAdapter);
                } else {
                    shixinAdapter.setNewData(listBean.list);
                }

                if (listBean.totalPages > 1) {
                    // Without a login, the list stays at page 1 and the login footer is added to
                    // shixinAdapter.
                    if (!isLoaded) {
                        loginPromptShown = true;
                        shixinAdapter.removeAllFooterView();
                        View footerView = layoutInflater.inflate(R.layout.view_list_login_view, recycler_riskservice, false);
                        Button button = footerView.findViewById(R.id.btn_need_login);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("isLoginIntercept",1);
                                DispatcherActivity.startFragment(context, R.layout.fragment_login, bundle);
                            }
                        });
                        shixinAdapter.addFooterView(footerView);
                    } else {
                        // With a login, load-more calls loadShixinRecords with the incremented
                        // pageIndex.
                        shixinAdapter.openLoadMore(pageSize);
                        shixinAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                pageIndex++;
                                ((CompanyInfoPresenter2) presenter).loadShixinRecords(pageIndex, pageSize);
                            }
                        });
                    }
                }
            } else {
                showEmpty();
            }
        } else {
            // Later pages are appended to the shared shixinAdapter.
            if (shixinAdapter != null) {
                if (pageIndex >= listBean.totalPages) {
                    shixinAdapter.loadComplete();
                }
                if (listBean.list != null) {
                    shixinAdapter.addData(listBean.list);
                }
            }
        }
    }

    /**
     * Expects a non-null list, because addAll throws on null. The same historyList object goes
     * into the bundle as a Serializable, and a new dialog is created and shown on every call.
     */
    @Override
    public void onHistoryLoaded(List<DBsearchCompany> list) {
        historyList.clear();
        historyList.addAll(list);
        Bundle bundle = new Bundle();
        bundle.putSerializable("DBsearchCompany", historyList);
        SearchHistoryCompanyDialog dialog = new SearchHistoryCompanyDialog();
        dialog.setArguments(bundle);
        // The dialog is shown through getFragmentManager() under the tag
        // "SearchHistoryCompanyDialog".
        dialog.show(getFragmentManager(), "SearchHistoryCompanyDialog");
    }

    /**
     * Receives a plain list with no page count, so this handler cannot compare against totalPages
     * as the others do.
     */
    @Override
    public void onWenShuLoaded(List<WenShuInfo> list) {
        // 搜索司法判决
        showContent();
        if (pageIndex == 1) {
            if (list != null && list.size() > 0) {
                showContent();
                if (judgmentAdapter == null) {
                    recycler_riskservice.setLayoutManager(new LinearLayoutManager(context));
                    SpaceItemDecoration decoration = new SpaceItemDecoration(20, false, false, false, true);
                    recycler_riskservice.addItemDecoration(decoration);
                    judgmentAdapter = new RiskDecisionAdapter(list);
                    recycler_riskservice.setAdapter(judgmentAdapter);
                } else {
                    judgmentAdapter.setNewData(list);
                }
                // Because no page count exists, any non-empty first page gets the login footer
                // when logged out, or load-more when logged in.
                if (!isLoaded) {
                    loginPromptShown = true;
                    judgmentAdapter.removeAllFooterView();
                    View announcementView = layoutInflater.inflate(R.layout.view_list_login_view, recycler_riskservice, false);
                    Button button = announcementView.findViewById(R.id.btn_need_login);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("isLoginIntercept",1);
                            DispatcherActivity.startFragment(context, R.layout.fragment_login, bundle);
                        }
                    });
                    judgmentAdapter.addFooterView(announcementView);
                } else {
                    // The load-more listener raises pageIndex and calls loadWenShu, and the reply
                    // comes back through the later-page branch below.
                    judgmentAdapter.openLoadMore(pageSize);
                    judgmentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            pageIndex++;
                            ((CompanyInfoPresenter2) presenter).loadWenShu(pageIndex, pageSize);
                        }
                    });
                }
            } else {
                showEmpty();
            }
        } else {
            // Every later page calls loadComplete before appending, since no page count is
            // available to compare pageIndex with.
            if (judgmentAdapter != null) {
                judgmentAdapter.loadComplete();
                judgmentAdapter.addData(list);
            }
        }
    }
}
