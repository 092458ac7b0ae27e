/*
 * Runs a keyword search screen. The title bar holds the search box and buttons, and the body holds
 * a result pane under three condition panels (city, industry, extra choices) and a sort panel, of
 * which at most one shows at a time. The searchType argument picks one of four result fragments in
 * initViews. The child panels report choices back through setIndustry, setLocation, setChooseInfos
 * and hideOrder, and these, like the search box, lead into performSearch. performSearch builds a
 * parameter map from the stored key, filters and sort order, saves history through the presenter
 * and passes the map to the chosen result fragment. initViews uses searchEdit and moreImage, so
 * initTitleBar must have run before it.
 */
package com.elveria.zx.business.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.SearchChooseInfo;
import com.elveria.zx.business.bean.SearchOrder;
import com.elveria.zx.business.bean.db.IndustryInfo;
import com.elveria.zx.business.bean.db.IndustrySubInfo;
import com.elveria.zx.business.bean.db.LocationInfo;
import com.elveria.zx.business.bean.db.LocationSubInfo;
import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.business.presenter.SearchKeywordPresenter;
import com.elveria.zx.business.view.ReservedCallbackEighteen;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchConditionFragment extends BaseFragment implements ReservedCallbackEighteen {
    @BindView(R.id.ll_search_condition)
    LinearLayout ll_search_condition;
    @BindView(R.id.fl_search_result)
    FrameLayout fl_search_result;
    @BindView(R.id.fl_search_order)
    FrameLayout fl_search_order;
    @BindView(R.id.fl_condition_industry)
    FrameLayout fl_condition_industry;
    @BindView(R.id.fl_condition_location)
    FrameLayout fl_condition_location;
    @BindView(R.id.fl_condition_choose)
    FrameLayout fl_condition_choose;
    @BindView(R.id.ct_conditin_city)
    CheckedTextView ct_conditin_city;
    @BindView(R.id.ct_conditin_category)
    CheckedTextView ct_conditin_category;
    @BindView(R.id.ct_conditin_choose)
    CheckedTextView ct_conditin_choose;
    @BindView(R.id.lin_choose_more)
    LinearLayout lin_choose_more;
    /**
     * initViews creates only one of these four result fragments, chosen by searchType, and the
     * other three stay null; performSearch repeats the same branch tests, so it only calls the one
     * that exists.
     */
    private SearchResultFragment resultFragment;
    private SearchListedXinsanbanFragment listedFragment;//新三板
    private SearchLawFirmFragment lawFirmFragment;//法律顾问
    private SearchTradeMarkFragment tradeMarkFragment;//商标查询
    /**
     * Public, and read by performSearch for the checked sort order; it is null until initViews
     * runs.
     */
    public SearchOrderFragment orderFragment;
    private MiddleIndustryFragment industryFragment;
    private MiddleCityFragment cityFragment;
    private SearchChooseFragment chooseFragment;
    private FragmentTransaction transaction;

    private ImageView moreImage;
    EditText searchEdit;
    /**
     * Starts at OPTION_0 and is replaced in initViews by the "searchType" argument. It decides the
     * result fragment, the parameter names, whether the sort button shows and whether orderBy is
     * sent.
     */
    private int searchType = CompanyFilterConstants.OPTION_0;
    /**
     * Current filter selections, where null means no filter. performSearch adds a parameter only
     * for the non-null ones, and of the industry pair only industrySubInfo's code is sent.
     */
    private IndustryInfo industryInfo;
    private IndustrySubInfo industrySubInfo;

    /**
     * locationInfo supplies "province" and locationSubInfo supplies "city". setLocation sets them
     * separately, so a stored province stays when a city is picked.
     */
    private LocationInfo locationInfo;
    private LocationSubInfo locationSubInfo;
    /**
     * Extra filters from the choose panel; setChooseInfos replaces the whole list and does not
     * merge into it.
     */
    private List<SearchChooseInfo> chooseInfos = new ArrayList<>();
    private SearchOrder searchOrder;
    /**
     * Last submitted keyword. Every search path writes it before performSearch runs, and
     * performSearch refuses to run while it is empty.
     */
    private String searchKey;

    @Override
    public BasePresenter createPresenter() {
        // The presenter has to be a SearchKeywordPresenter because performSearch casts to that
        // type to save search history.
        return onViewBound();
    }

    /**
     * The three condition tabs are exclusive toggles. Clicking an open tab closes its panel and
     * clicking a closed tab opens it. Either way the other two tabs are unchecked and their panels
     * and the sort panel are hidden.
     */
    @OnClick(R.id.ct_conditin_city)
    void checkCity(CheckedTextView checkedTextView) {
        if (checkedTextView.isChecked()) {
            checkedTextView.setChecked(false);
            fl_condition_location.setVisibility(View.GONE);
        } else {
            checkedTextView.setChecked(true);
            fl_condition_location.setVisibility(View.VISIBLE);
        }
        ct_conditin_category.setChecked(false);
        fl_condition_industry.setVisibility(View.GONE);
        ct_conditin_choose.setChecked(false);
        fl_condition_choose.setVisibility(View.GONE);
        fl_search_order.setVisibility(View.GONE);
    }

    /**
     * Same toggle rule as checkCity, applied to the industry panel.
     */
    @OnClick(R.id.ct_conditin_category)
    void checkCategory(CheckedTextView checkedTextView) {
        if (checkedTextView.isChecked()) {
            checkedTextView.setChecked(false);
            fl_condition_industry.setVisibility(View.GONE);
        } else {
            checkedTextView.setChecked(true);
            fl_condition_industry.setVisibility(View.VISIBLE);
        }
        ct_conditin_city.setChecked(false);
        fl_condition_location.setVisibility(View.GONE);
        ct_conditin_choose.setChecked(false);
        fl_condition_choose.setVisibility(View.GONE);
        fl_search_order.setVisibility(View.GONE);
    }

    /**
     * Same toggle rule as checkCity, applied to the extra-choice panel.
     */
    @OnClick(R.id.ct_conditin_choose)
    void checkChoose(CheckedTextView checkedTextView) {
        if (checkedTextView.isChecked()) {
            checkedTextView.setChecked(false);
            fl_condition_choose.setVisibility(View.GONE);
        } else {
            checkedTextView.setChecked(true);
            fl_condition_choose.setVisibility(View.VISIBLE);
        }
        ct_conditin_city.setChecked(false);
        fl_condition_location.setVisibility(View.GONE);
        ct_conditin_category.setChecked(false);
        fl_condition_industry.setVisibility(View.GONE);
        fl_search_order.setVisibility(View.GONE);
    }

    public SearchKeywordPresenter onViewBound() {
        return new SearchKeywordPresenter();
    }

    @Override
    public void initViews(View parentView) {
        showContent();
        // Missing arguments fall back to OPTION_0 and a null key; a null key later makes
        // performSearch show the keyword toast instead of searching.
        searchType = getArguments().getInt("searchType", CompanyFilterConstants.OPTION_0);
        searchKey = getArguments().getString("searchKey");
        SearchHistoryAndHotFragment.setSearchHint(searchType, searchEdit);
        // OPTION_31/32, OPTION_33 and OPTION_21 each get their own result fragment and hide the
        // more-choices row. Every other type shares SearchResultFragment and keeps the row.
        if (searchType == CompanyFilterConstants.OPTION_31||searchType == CompanyFilterConstants.OPTION_32){
            lin_choose_more.setVisibility(View.GONE);
            listedFragment = new SearchListedXinsanbanFragment(searchType);
        } else if (searchType == CompanyFilterConstants.OPTION_33) {
            lin_choose_more.setVisibility(View.GONE);
            lawFirmFragment = new SearchLawFirmFragment();
        } else if (searchType == CompanyFilterConstants.OPTION_21) {
            lin_choose_more.setVisibility(View.GONE);
            tradeMarkFragment = new SearchTradeMarkFragment();
        } else {
            resultFragment = new SearchResultFragment();
        }
        // The filter and sort panels are created for every search type, including those whose
        // choose row is hidden.
        industryFragment = new MiddleIndustryFragment(1);
        cityFragment = new MiddleCityFragment("condition");
        chooseFragment = new SearchChooseFragment(1);
        orderFragment = new SearchOrderFragment();
        // All panes go into a single child transaction. commit runs asynchronously, so the result
        // fragment is not yet ready when initViews returns.
        FragmentManager fm = getChildFragmentManager();
        transaction = fm.beginTransaction();
        transaction.replace(R.id.fl_condition_industry, industryFragment);
        transaction.replace(R.id.fl_condition_location, cityFragment);
        transaction.replace(R.id.fl_condition_choose, chooseFragment);
        transaction.replace(R.id.fl_search_order, orderFragment);
        if (searchType == CompanyFilterConstants.OPTION_31||searchType == CompanyFilterConstants.OPTION_32) {
            transaction.replace(R.id.fl_search_result, listedFragment);
        }
        else if (searchType == CompanyFilterConstants.OPTION_33) {
            transaction.replace(R.id.fl_search_result, lawFirmFragment);
        } else if (searchType == CompanyFilterConstants.OPTION_21) {
            transaction.replace(R.id.fl_search_result, tradeMarkFragment);
        } else {
            transaction.replace(R.id.fl_search_result, resultFragment);
        }
        transaction.commit();
        // Poll until the result fragment is resumed, then run the initial search
        searchEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each branch reads the field that initViews filled for this type. The listed,
                // law-firm and trademark fragments expose a resumed field, while
                // SearchResultFragment exposes isResumed. A miss reposts this same Runnable 300 ms
                // later, so after the first 300 ms delay the checks repeat in 300 ms steps until
                // one of them succeeds.
                if (searchType == CompanyFilterConstants.OPTION_31||searchType == CompanyFilterConstants.OPTION_32) {
                    if (listedFragment != null && listedFragment.resumed) {
                        search(searchKey);
                    } else {
                        searchEdit.postDelayed(this, 300);
                    }

                }else if (searchType == CompanyFilterConstants.OPTION_33) {
                    if (lawFirmFragment != null && lawFirmFragment.resumed) {
                        search(searchKey);
                    } else {
                        searchEdit.postDelayed(this, 300);
                    }
                } else if (searchType == CompanyFilterConstants.OPTION_21) {
                    if (tradeMarkFragment != null && tradeMarkFragment.resumed) {
                        search(searchKey);
                    } else {
                        searchEdit.postDelayed(this, 300);
                    }
                } else {
                    if (resultFragment != null && resultFragment.isResumed) {
                        search(searchKey);
                    } else {
                        searchEdit.postDelayed(this, 300);
                    }
                }
            }
        }, 300);
        // The sort button, which initTitleBar shows, is hidden for OPTION_33; for that type
        // performSearch also never sends orderBy.
        if (searchType == CompanyFilterConstants.OPTION_33) {
            moreImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_condition;
    }

    @Override
    public void initTitleBar(View titleView) {
        // moreImage toggles the sort panel. Opening the panel closes all three condition panels
        // and unchecks their tabs, while closing it leaves them as they are. The null check covers
        // clicks after unbind has set the container to null.
        moreImage = (ImageView) titleView.findViewById(R.id.iv_more_choose);
        moreImage.setVisibility(View.VISIBLE);
        moreImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (fl_search_order != null) {
                    if (fl_search_order.getVisibility() == View.VISIBLE) {
                        fl_search_order.setVisibility(View.GONE);
                    } else {
                        fl_search_order.setVisibility(View.VISIBLE);
                        ct_conditin_city.setChecked(false);
                        fl_condition_location.setVisibility(View.GONE);
                        ct_conditin_category.setChecked(false);
                        fl_condition_industry.setVisibility(View.GONE);
                        ct_conditin_choose.setChecked(false);
                        fl_condition_choose.setVisibility(View.GONE);
                    }
                }

            }
        });
        // 查找EditText
        searchEdit = (EditText) titleView.findViewById(R.id.et_key);
        // The keyboard shows a search action. Only that action id triggers a search and is
        // consumed; other actions return false, so default handling continues.
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String value = searchEdit.getText().toString();
                    hideKeyboard(searchEdit);
                    search(value);
                    return true;
                }
                return false;
            }
        });
        // Back hides the soft keyboard before finishing the host activity.
        titleView.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(getActivity());
                getActivity().finish();
            }
        });
        // Does the same as the keyboard search action: it reads the box, hides the keyboard and
        // searches with the typed text, even when that text is empty.
        titleView.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = searchEdit.getText().toString();
                hideKeyboard(searchEdit);
                search(value);
            }
        });
    }

    @Override
    public View createTitleView() {
        View titleView = layoutInflater.inflate(R.layout.title_search, null);
        return titleView;
    }

    /**
     * Entry point for new keywords. The key is stored first because later filter callbacks rerun
     * performSearch with this stored value.
     */
    public void search(String key) {
        searchKey = key;
        performSearch();
    }

    /**
     * With refresh false the selection is only stored. With refresh true the panel closes and the
     * search reruns. The tab shows the sub-industry, or its own label when there is none.
     */
    public void setIndustry(boolean refresh, IndustryInfo levelInfo,
                            IndustrySubInfo industrySubInfo) {
        // Both industry levels are overwritten together, so passing a null sub-industry drops the
        // industry parameter and resets the tab label.
        industryInfo = levelInfo;
        this.industrySubInfo = industrySubInfo;
        ct_conditin_category.setText(industrySubInfo == null ? "行业" : industrySubInfo.text);
        if (refresh) {
            fl_condition_industry.setVisibility(View.GONE);
            ct_conditin_category.setChecked(false);
            performSearch();
        }
    }

    /**
     * With isSub true only the city changes: the panel closes, the tab shows the city name and the
     * earlier province stays. With isSub false the province is replaced and the panel stays open.
     * locationSubInfo is overwritten in both cases, so a province pick with a null child drops the
     * city parameter.
     */
    public void setLocation(boolean refresh, boolean isSub, LocationInfo levelOneInfoInfo,
                            LocationSubInfo locationChildInfo) {
        locationSubInfo = locationChildInfo;
        if (isSub) {
            fl_condition_location.setVisibility(View.GONE);
            ct_conditin_city.setChecked(false);
            ct_conditin_city.setText(locationSubInfo.text);
        } else {
            locationInfo = levelOneInfoInfo;
            ct_conditin_city.setText(locationInfo.text);
        }
        if (refresh) {
            performSearch();
        }

    }

    /**
     * With refresh, the panel closes, the tab is unchecked and the search reruns. Without it, the
     * list waits for the next search. A null list adds no choice parameters.
     */
    public void setChooseInfos(boolean refresh, List<SearchChooseInfo> infos) {
        chooseInfos = infos;
        if (refresh) {
            fl_condition_choose.setVisibility(View.GONE);
            ct_conditin_choose.setChecked(false);
            performSearch();
        }
    }

    /**
     * Closes the sort panel and reruns the search, so performSearch reads the newly checked order
     * from orderFragment.
     */
    public void hideOrder() {
        fl_search_order.setVisibility(View.GONE);
        performSearch();
    }

    public void performSearch() {
        // A null or empty key stops here with a toast, so filter changes made before any keyword
        // are only stored.
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils.showToast(context, "请输入查询关键字");
        } else {
            // Writes the key into the search box, so a key that came from the arguments or a
            // callback becomes visible text.
            searchEdit.setText(searchKey);
            HashMap<String, String> params = new HashMap<String, String>();
            // type is sent only for the generic result types. searchType 100 is sent as OPTION_0
            // and any other generic value is sent as itself; for example, searchType 100 gives
            // type=String.valueOf(OPTION_0).
            if (searchType != CompanyFilterConstants.OPTION_31&&searchType != CompanyFilterConstants.OPTION_21&&searchType != CompanyFilterConstants.OPTION_32&&searchType != CompanyFilterConstants.OPTION_33) {
                if (searchType == 100) {
                    params.put("type", String.valueOf(CompanyFilterConstants.OPTION_0));
                } else {
                    params.put("type", String.valueOf(searchType));
                }
            }
            if (!TextUtils.isEmpty(searchKey)) {
                // The dedicated result fragments receive the text as "keyword", and the generic
                // one receives it as "key".
                if (searchType == CompanyFilterConstants.OPTION_31||searchType == CompanyFilterConstants.OPTION_32) {
                    params.put("keyword", searchKey);
                }else if (searchType == CompanyFilterConstants.OPTION_33) {
                    params.put("keyword", searchKey);
                } else if (searchType == CompanyFilterConstants.OPTION_21) {
                    params.put("keyword", searchKey);
                } else {
                    params.put("key", searchKey);
                }
            }
            // pageSize and pageIndex come from the base fragment; this class never changes them.
            params.put("pageSize", String.valueOf(pageSize));
            params.put("pageNumber", String.valueOf(pageIndex));

            if (industrySubInfo != null) {
                params.put("industry", industrySubInfo.code);
            }

            if (locationInfo != null) {
                params.put("province", locationInfo.code);
            }
            if (locationSubInfo != null) {
                params.put("city", locationSubInfo.code);
            }
            // Each choice adds one parameter named after its subType: the industry tag becomes
            // compTag, scale becomes scale, listing becomes compType, capital becomes ziben and
            // registration time becomes regTime. An unknown subType, a null selectVo or an empty
            // val adds nothing. Two choices with the same subType leave only the later val.
            // Example: a SCALE_KEY choice with val "2" puts scale=2.
            if (chooseInfos != null && chooseInfos.size() > 0) {
                int choseSize = chooseInfos.size();
                for (int i = 0; i < choseSize; i++) {
                    SearchChooseInfo info = chooseInfos.get(i);
                    String key = "";
                    if (info.selectVo != null) {
                        if (CompanyFilterConstants.INDUSTRY_KEY.equals(info.subType)) {
                            key = "compTag";
                        } else if (CompanyFilterConstants.SCALE_KEY.equals(info.subType)) {
                            key = "scale";
                        } else if (CompanyFilterConstants.LISTING_KEY.equals(info.subType)) {
                            key = "compType";
                        } else if (CompanyFilterConstants.CAPITAL_KEY.equals(info.subType)) {
                            key = "ziben";
                        } else if (CompanyFilterConstants.REG_TIME.equals(info.subType)) {
                            key = "regTime";
                        }
                    }
                    if (!TextUtils.isEmpty(key) && info.selectVo != null && !TextUtils.isEmpty(info.selectVo.val))
                        params.put(key, info.selectVo.val);
                }
            }
            // The sort is read from orderFragment's checked item at search time, not from a stored
            // field.
            if (orderFragment != null) {
                SearchOrder filterInfo = orderFragment.getCheckedOrder();
                if (filterInfo != null && searchType != CompanyFilterConstants.OPTION_33) {
                    params.put("orderBy", String.valueOf(filterInfo.val));
                }
            }
            // History is saved, keyed by searchType, for every search that gets past the empty-key
            // check.
            searchEdit.setText(searchKey);
            ((SearchKeywordPresenter) presenter).saveSearchHistory(searchType, searchKey);
            // Dispatch repeats the branches of initViews, so the fragment called is the one
            // created there; the generic type calls searchResults instead of search.
            if (searchType == CompanyFilterConstants.OPTION_31||searchType == CompanyFilterConstants.OPTION_32) {
                listedFragment.search(pageIndex, searchType, params);
            } else if (searchType == CompanyFilterConstants.OPTION_33) {
                lawFirmFragment.search(pageIndex, searchType, params);
            } else if (searchType == CompanyFilterConstants.OPTION_21) {
                tradeMarkFragment.search(pageIndex, searchType, params);
            } else {
                resultFragment.searchResults(pageIndex, searchType, params);
            }

        }
    }
}
