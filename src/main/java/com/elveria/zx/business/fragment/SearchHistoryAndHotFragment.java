/*
 * Shows the search start page for one search type: past search keys and hot words as tappable
 * labels, a list of suggested companies, and a title bar with an input, a search button and a
 * browse-history button. The type comes from the "searchType" argument. It picks the input hint,
 * what the SearchRecordPresenter is asked to load, and which result page search opens. A login
 * flag in preferences gates the page: while it is unset, only a fixed set of types show content,
 * load data or search. The SearchHistoryCallback methods take the loaded data and fill the flow
 * layouts, refresh the shared interestList, or open a dialog listing stored companies.
 */
package com.elveria.zx.business.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.TopCompanyInterestAdapter;
import com.elveria.zx.business.bean.FeelInterestInfo;
import com.elveria.zx.business.bean.db.DBsearchCompany;
import com.elveria.zx.business.bean.db.DBsearchHistory;
import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.business.dialog.SearchHistoryCompanyDialog;
import com.elveria.zx.business.presenter.SearchRecordPresenter;
import com.elveria.zx.business.view.SearchHistoryCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.LogUtils;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.KeyboardUtils;
import com.elveria.zx.widgets.SpaceItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Summary：综合搜索
 */
public class SearchHistoryAndHotFragment extends BaseFragment implements SearchHistoryCallback {
    /**
     * Holds one label per past search key and is rebuilt from scratch on every history load.
     */
    @BindView(R.id.flow_layout_history)
    FlowLayout flow_layout_history;
    @BindView(R.id.flow_layout_hot)
    FlowLayout flow_layout_hot;
    /**
     * Wraps the history section, which is hidden when the loaded history is null or empty.
     */
    @BindView(R.id.ll_search_history)
    LinearLayout ll_search_history;
    /**
     * Wraps the hot-word section, which is hidden when the loaded list is null or empty.
     */
    @BindView(R.id.ll_search_hot)
    LinearLayout ll_search_hot;
    @BindView(R.id.recycler_view_intrest)
    RecyclerView recycler_view_intrest;
    /**
     * This field has no binding annotation. initTitleBar looks it up in the title view, and it
     * stays null until then.
     */
    EditText searchEditText;

    /**
     * Starts as OPTION_0 and is replaced in initViews from the "searchType" argument. Every gate,
     * load and search below reads it.
     */
    private int searchType = CompanyFilterConstants.OPTION_0;
    private TopCompanyInterestAdapter interestAdapter;
    /**
     * An ArrayList field is reused so that the companies can go into a Bundle as one Serializable
     * value.
     */
    private ArrayList<DBsearchCompany> companyHistory = new ArrayList<>();
    /**
     * One list instance serves for the life of the fragment. Each new adapter wraps it and the
     * item click reads it, so updates must change its contents rather than replace it.
     */
    private List<FeelInterestInfo> interestList = new ArrayList<>();
    /**
     * Kept so that initInterestList can remove the previous decoration before adding a new one.
     */
    private SpaceItemDecoration itemDecoration;

    /**
     * Every cast of presenter to SearchRecordPresenter in this class depends on this returning
     * that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return createRecordPresenter();
    }

    public SearchRecordPresenter createRecordPresenter() {
        return new SearchRecordPresenter();
    }

    @Override
    public void initViews(View view) {
        // getArguments must not return null here. A missing "searchType" key falls back to
        // OPTION_0.
        Bundle bundle = getArguments();
        searchType = bundle.getInt("searchType", CompanyFilterConstants.OPTION_0);
        LogUtils.log("searchType", "searchType:" + searchType);
        // If initTitleBar has not yet set searchEditText, the null check in setSearchHint makes
        // this call do nothing.
        setSearchHint(searchType, searchEditText);
        // Login state is the "isLoaded" flag in preferences, which reads as false when absent.
        boolean isLoad = preferences.getBoolean("isLoaded", false);
        recycler_view_intrest.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes interestList, which onFeelInterestsLoaded keeps in step
                // with the adapter. The id becomes a string by concatenation with "".
                bundle.putString("compId", interestList.get(position).id + "");
                Log.e("", "");
                DispatcherActivity.startFragment(context, R.layout.fragment_company_detail, bundle);
            }
        });

        // The nested checks form one rule. When not logged in, every type except 0-4, 9, 18, 21,
        // 29-35 shows the to-load page and returns early.
        if (!isLoad && searchType != CompanyFilterConstants.OPTION_0 && searchType != CompanyFilterConstants.OPTION_1
                && searchType != CompanyFilterConstants.OPTION_2 && searchType != CompanyFilterConstants.OPTION_3
                && searchType != CompanyFilterConstants.OPTION_4
                && searchType != CompanyFilterConstants.OPTION_9
                && searchType != CompanyFilterConstants.OPTION_18
                && searchType != CompanyFilterConstants.OPTION_29
                && searchType != CompanyFilterConstants.OPTION_30
                && searchType != CompanyFilterConstants.OPTION_34
                && searchType != CompanyFilterConstants.OPTION_35) {
            if (!isLoad && searchType != CompanyFilterConstants.OPTION_31 && searchType != CompanyFilterConstants.OPTION_32) {
                if (!isLoad && searchType != CompanyFilterConstants.OPTION_33) {
                    if (!isLoad && searchType != CompanyFilterConstants.OPTION_21) {
                        // Returns before showContent so that the to-load page stays. onResume
                        // checks the same type set and loads nothing in this case.
                        showToLoad();
                        return;
                    } else {
                        showContent();
                    }
                } else {
                    showContent();
                }
            } else {
                showContent();
            }
        } else {
            showContent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The allowed types match those in initViews and isSearchBlocked. The flag is read again
        // on each resume, so a login made while away shows content and starts the loads once the
        // user returns.
        boolean isLogin = preferences.getBoolean("isLoaded", false);
        if (isLogin || searchType == CompanyFilterConstants.OPTION_0 || searchType == CompanyFilterConstants.OPTION_1
                || searchType == CompanyFilterConstants.OPTION_2 || searchType == CompanyFilterConstants.OPTION_3
                || searchType == CompanyFilterConstants.OPTION_4 || searchType == CompanyFilterConstants.OPTION_31
                || searchType == CompanyFilterConstants.OPTION_32 || searchType == CompanyFilterConstants.OPTION_33 || searchType == CompanyFilterConstants.OPTION_21
                || searchType == CompanyFilterConstants.OPTION_9 || searchType == CompanyFilterConstants.OPTION_18
                || searchType == CompanyFilterConstants.OPTION_29
                || searchType == CompanyFilterConstants.OPTION_30
                || searchType == CompanyFilterConstants.OPTION_34
                || searchType == CompanyFilterConstants.OPTION_35) {
            showContent();
            ((SearchRecordPresenter) presenter).loadHistoryByType(searchType);
            ((SearchRecordPresenter) presenter).loadSearchHistory(searchType);

            ((SearchRecordPresenter) presenter).loadInterestInfo(3);
            // Rebuilds the adapter and decoration on every resume over the same interestList.
            initInterestList();


        }
    }

    private void initInterestList() {
        interestAdapter = new TopCompanyInterestAdapter(interestList);
        recycler_view_intrest.setLayoutManager(new LinearLayoutManager(context));
        recycler_view_intrest.setAdapter(interestAdapter);
        // Without removing the old decoration, each resume would add another one and the item
        // spacing would keep growing.
        if (itemDecoration != null) {
            recycler_view_intrest.removeItemDecoration(itemDecoration);
        }
        itemDecoration = new SpaceItemDecoration(2, false, false, false, true);
        recycler_view_intrest.addItemDecoration(itemDecoration);
        // Nested scrolling is off so the list moves with its scrolling parent instead of on its
        // own.
        recycler_view_intrest.setNestedScrollingEnabled(false);
    }

    /**
     * Returns true when the user is logged out and the type is outside the allowed set used by
     * initViews and onResume. For example, OPTION_10 while logged out gives true, so the search
     * button only shows a toast.
     */
    private boolean isSearchBlocked() {
        boolean isLogin = preferences.getBoolean("isLoaded", false);
        return !isLogin && searchType != CompanyFilterConstants.OPTION_0 && searchType != CompanyFilterConstants.OPTION_1
                && searchType != CompanyFilterConstants.OPTION_2 && searchType != CompanyFilterConstants.OPTION_3
                && searchType != CompanyFilterConstants.OPTION_4 && searchType != CompanyFilterConstants.OPTION_31
                && searchType != CompanyFilterConstants.OPTION_32 && searchType != CompanyFilterConstants.OPTION_33
                && searchType != CompanyFilterConstants.OPTION_21
                && searchType != CompanyFilterConstants.OPTION_9 && searchType != CompanyFilterConstants.OPTION_18
                && searchType != CompanyFilterConstants.OPTION_29 && searchType != CompanyFilterConstants.OPTION_30
                && searchType != CompanyFilterConstants.OPTION_34
                && searchType != CompanyFilterConstants.OPTION_35;
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_search_history_and_hot;
    }

    @Override
    public void initTitleBar(View view) {
        // Sets the field that setSearchHint and the search button read.
        searchEditText = view.findViewById(R.id.et_key);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean doSearch = false;
                // Only the search action is consumed. Returning false for any other action leaves
                // it to the default handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // The keyboard's search key does what the search button does, login
                        // gate included.
                        view.findViewById(R.id.iv_search).performClick();
                        doSearch = true;
                        break;
                }
                return doSearch;
            }
        });
        view.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard, then closes the hosting activity.
                KeyboardUtils.hideSoftInput(getActivity());
                getActivity().finish();
            }
        });

        view.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSearchBlocked()) {
                    ToastUtils.show(context, "请先登录");
                } else {
                    // An empty key is caught inside search, which shows a toast instead of opening
                    // a page.
                    String key = searchEditText.getText().toString();
                    hideKeyboard(searchEditText);
                    search(key, searchType);
                }
            }
        });

        // Reuses the title bar's more-choose icon as a browse-history button for the current type.
        ImageView iv_history = view.findViewById(R.id.iv_more_choose);
        iv_history.setVisibility(View.VISIBLE);
        iv_history.setImageResource(R.drawable.zx_visit_history);
        iv_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SearchRecordPresenter) presenter).loadBrowseHistory(searchType);
            }
        });

    }

    @Override
    public View createTitleView() {
        // The layout is inflated without a parent, so no layout params come from a root. The lint
        // warning for that is suppressed.
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.title_search, null);
        return view;
    }

    /**
     * 加载完搜索历史后的回调
     */
    @Override
    public void onSearchHistoryLoaded(List<DBsearchHistory> dBsearchHistoryList) {
        // A null list and an empty list both hide the section.
        if (dBsearchHistoryList != null && dBsearchHistoryList.size() > 0) {
            ll_search_history.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated loads from stacking duplicate labels.
            flow_layout_history.removeAllViews();
            for (int i = 0; i < dBsearchHistoryList.size(); i++) {
                View view = layoutInflater.inflate(R.layout.view_label, null);
                final TextView tv_label_item = view.findViewById(R.id.tv_label_item);
                tv_label_item.setText(dBsearchHistoryList.get(i).getSearchKey());
                tv_label_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The key is the tapped label's own text, so the listener needs no
                        // captured index.
                        String key = ((TextView) view).getText().toString();
                        hideKeyboard(view);
                        search(key, searchType);

                    }
                });
                flow_layout_history.addView(view);
            }
        } else {
            ll_search_history.setVisibility(View.GONE);
        }
    }

    /**
     * 加载完热搜思后回调
     */
    @Override
    public void onSearchHashMapsLoaded(List<HashMap> hashMapList) {
        if (hashMapList != null && hashMapList.size() > 0) {
            ll_search_hot.setVisibility(View.VISIBLE);
            flow_layout_hot.removeAllViews();
            for (int i = 0; i < hashMapList.size(); i++) {
                View view = layoutInflater.inflate(R.layout.view_label, null);
                final TextView tv_label_item = view.findViewById(R.id.tv_label_item);
                // Each map must hold a non-null "word" entry; otherwise toString throws here.
                tv_label_item.setText(hashMapList.get(i).get("word").toString());
                tv_label_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String key = ((TextView) view).getText().toString();
                        hideKeyboard(view);
                        search(key, searchType);

                    }
                });
                flow_layout_hot.addView(view);
            }
        } else {
            ll_search_hot.setVisibility(View.GONE);
        }
    }

    /**
     * 加载到企业数据后回调
     */
    @Override
    public void onFeelInterestsLoaded(List<FeelInterestInfo> feelInterestInfos) {
        // Clear and addAll keep the instance that the adapter and the click listener share.
        // notifyDataSetChanged then shows the new items and click positions match them. A null
        // list throws in addAll.
        interestList.clear();
        interestList.addAll(feelInterestInfos);
        interestAdapter.notifyDataSetChanged();
    }

    /**
     * 搜索完搜索历史后展示Dialog回调
     */
    @Override
    public void onSearchCompaniesLoaded(List<DBsearchCompany> dBsearchCompanyList) {
        // The list is copied into the ArrayList field so it can be stored with putSerializable
        // under "DBsearchCompany", the key that SearchHistoryCompanyFragment also reads.
        companyHistory.clear();
        companyHistory.addAll(dBsearchCompanyList);
        SearchHistoryCompanyDialog searchHistoryCompanyDialog = new SearchHistoryCompanyDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DBsearchCompany", companyHistory);
        searchHistoryCompanyDialog.setArguments(bundle);
        searchHistoryCompanyDialog.show(getFragmentManager(), "SearchHistoryCompanyDialog");
    }

    /**
     * The empty handler still makes the panel clickable, so taps on it are taken here and do
     * nothing.
     */
    @OnClick({R.id.ll_search_panel})
    void cancelClick() {
    }

    /**
     * Asks the presenter to delete only the history of the current type.
     */
    @OnClick({R.id.iv_delete})
    void deleteSearch() {
        ((SearchRecordPresenter) presenter).deleteSearchHistory(searchType);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both show the toast. Otherwise the key and
     * type go into one Bundle, and the type picks the page. For example, OPTION_9 with key "abc"
     * opens fragment_search_zhuanli with searchKey "abc". A type that matches none of the branches
     * opens nothing.
     */
    public void search(String key, int searchType) {
        if (TextUtils.isEmpty(key)) {
            ToastUtils.show(context, "请输入搜索的关键字");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("searchKey", key);
            bundle.putInt("searchType", searchType);
            // The literal 100 routes to the condition page along with the listed constants.
            // setSearchHint also has a case for it.
            if (searchType == CompanyFilterConstants.OPTION_0 || searchType == CompanyFilterConstants.OPTION_1
                    || searchType == CompanyFilterConstants.OPTION_2 || searchType == CompanyFilterConstants.OPTION_3
                    || searchType == CompanyFilterConstants.OPTION_4 || searchType == CompanyFilterConstants.OPTION_31
                    || searchType == CompanyFilterConstants.OPTION_32 || searchType == CompanyFilterConstants.OPTION_33
                    || searchType == CompanyFilterConstants.OPTION_21
                    || searchType == CompanyFilterConstants.OPTION_18 || searchType == CompanyFilterConstants.OPTION_29
                    || searchType == CompanyFilterConstants.OPTION_30
                    || searchType == 100) {
                DispatcherActivity.startFragment(context, R.layout.fragment_search_condition, bundle);
            } else if (searchType == CompanyFilterConstants.OPTION_9) {
                DispatcherActivity.startFragment(context, R.layout.fragment_search_zhuanli, bundle);
            } else if (searchType == CompanyFilterConstants.OPTION_35) {
                DispatcherActivity.startFragment(context, R.layout.fragment_copy_right, bundle);
            } else if (searchType == CompanyFilterConstants.OPTION_34) {
                DispatcherActivity.startFragment(context, R.layout.fragment_invite_bids, bundle);
            } else if (searchType == CompanyFilterConstants.OPTION_23) {
                DispatcherActivity.startFragment(context, R.layout.fragment_search_shixin, bundle);
            }  else if (searchType == CompanyFilterConstants.OPTION_10) {
                DispatcherActivity.startFragment(context, R.layout.fragment_search_shangshi, bundle);
            }
        }
    }

    /**
     * Static, and takes the EditText as a parameter. A null EditText is ignored, and a type
     * without a case gets an empty hint.
     */
    public static void setSearchHint(int searchType, EditText et) {
        if (et != null) {
            String hint = "";
            if (searchType == CompanyFilterConstants.OPTION_0) {
                hint = "请输入企业名称、人名、品牌";
            } else if (searchType == CompanyFilterConstants.OPTION_1) {
                hint = "请输入企业名称或产品名称";
            } else if (searchType == CompanyFilterConstants.OPTION_2) {
                hint = "请输入行业领域";
            } else if (searchType == CompanyFilterConstants.OPTION_3) {
                hint = "请输入股东或高管名字";
            } else if (searchType == CompanyFilterConstants.OPTION_4) {
                hint = "请输入注册地址";
            } else if (searchType == CompanyFilterConstants.OPTION_29) {
                hint = "请输入企业经营地址或电话";
            } else if (searchType == CompanyFilterConstants.OPTION_30) {
                hint = "请输入企业经营范围";
            } else if (searchType == CompanyFilterConstants.OPTION_9) {
                hint = "请输入专利名、专利号";
            } else if (searchType == CompanyFilterConstants.OPTION_10) {
                hint = "请输入企业名称或股票代码";
            } else if (searchType == CompanyFilterConstants.OPTION_17) {
                hint = "请输入品牌商标";
            } else if (searchType == CompanyFilterConstants.OPTION_18) {
                hint = "请输入企业网址";
            } else if (searchType == CompanyFilterConstants.OPTION_20) {
                hint = "请输入企业名称";
            } else if (searchType == CompanyFilterConstants.OPTION_31) {
                hint = "请输入企业名称";
            } else if (searchType == CompanyFilterConstants.OPTION_32) {
                hint = "请输入企业名称";
            } else if (searchType == CompanyFilterConstants.OPTION_33) {
                hint = "请输入律师事务所";
            } else if (searchType == CompanyFilterConstants.OPTION_21) {
                hint = "请输入商标名称、注册号";
            } else if (searchType == CompanyFilterConstants.OPTION_35) {
                hint = "请输入著作权名称";
            } else if (searchType == CompanyFilterConstants.OPTION_34) {
                hint = "请输入企业名称、项目编号";
            } else if (searchType == CompanyFilterConstants.OPTION_23) {
                hint = "请输入企业名称、人名";
            } else if (searchType == 100) {
                hint = "请输入企业名称";
            }
            et.setHint(hint);
        }
    }

    /**
     * Opens the full interest page with an empty Bundle.
     */
    @OnClick(R.id.tv_tomore_intrest)
    public void onClick() {
        Bundle bundle = new Bundle();
        DispatcherActivity.startFragment(context, R.layout.fragment_feel_interset, bundle);
    }
}
