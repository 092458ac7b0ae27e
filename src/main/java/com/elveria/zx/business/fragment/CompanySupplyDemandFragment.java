/*
 * Hosts a tabbed pager of supply and demand pages under a search title bar, and gates the screen
 * on the "isLoaded" preference. initTitleBar sets up the keyword field, back button and add
 * button. initViews then builds SupplyDemandPagerAdapter from the field's current text and ties
 * the tab strip to the pager. A search action sends the keyword out as a broadcast with action
 * "searchandkeyword", rather than calling the pages directly. onResume reads the preference again,
 * so coming back after logging in switches to content and lets the add button open the release
 * screen.
 */
package com.elveria.zx.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.SupplyDemandPagerAdapter;
import com.elveria.zx.business.presenter.CompanyCreditPresenter;
import com.elveria.zx.business.view.EmptyCallbackE;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.MySupplyDemandViewPager;
import com.elveria.zx.widgets.PagerSlidingTabStrip;
import com.elveria.zx.widgets.KeyboardUtils;

public class CompanySupplyDemandFragment extends BaseFragment implements EmptyCallbackE {
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;

    @BindView(R.id.pager2)
    MySupplyDemandViewPager pager2;
    private EditText keywordInput;
    private FragmentManager childFragmentManager;

    private boolean initialized = false;
    /**
     * Cached copy of the "isLoaded" preference. It is refreshed in initViews and updateLoadState,
     * and read by the add button.
     */
    private boolean loggedIn;


    private SupplyDemandPagerAdapter pagerAdapter;

    @Override
    public com.elveria.zx.mvp.BasePresenter createPresenter() {
        return onViewBound();
    }

    public CompanyCreditPresenter onViewBound() {
        return new CompanyCreditPresenter();
    }

    @Override
    public void initViews(View view) {
        showContent();
        loggedIn = preferences.getBoolean("isLoaded", false);
        // keywordInput must already be set by initTitleBar when this runs, or this line throws.
        // Its current text becomes the adapter's starting keyword, and later searches reach the
        // pages only by broadcast.
        String stype = keywordInput.getText().toString();
        // The child manager makes the page fragments belong to this fragment rather than to the
        // activity.
        childFragmentManager = getChildFragmentManager();
        pagerAdapter = new SupplyDemandPagerAdapter(childFragmentManager, stype);
        pager2.setAdapter(pagerAdapter);
        // 设置有多少个缓冲页面
        pager2.setOffscreenPageLimit(2);
        pager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        tabs.setViewPager(pager2);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLoadState();
    }

    private void updateLoadState() {
        // An absent key counts as logged out and leads to showToLoad.
        loggedIn = preferences.getBoolean("isLoaded", false);
        if (loggedIn) {
            showContent();
        } else {
            showToLoad();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_supply_demand;
    }


    @Override
    public void initTitleBar(View view) {
        keywordInput = (EditText) view.findViewById(R.id.et_key);
        keywordInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        keywordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    String s = keywordInput.getText().toString();
                    Intent intent = new Intent();
                    intent.setAction("searchandkeyword");
                    // The text is broadcast even when it is empty.
                    intent.putExtra("andkeyword", "" + s);
                    getActivity().sendBroadcast(intent);

                    hideKeyboard(keywordInput);
                    // Returning true marks the search action as handled. Other actions return
                    // false and get the default handling.
                    return true;
                }
                return false;
            }
        });
        view.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before finish() so it does not stay open over the
                // previous screen.
                KeyboardUtils.hideSoftInput(getActivity());
                getActivity().finish();
            }
        });

        view.findViewById(R.id.iv_more_supply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the flag cached by the last initViews or onResume, not a fresh preference
                // read.
                if (loggedIn) {
                    Bundle bundle = new Bundle();
                    // An empty Bundle is passed, so the release screen gets no arguments from
                    // here.
                    DispatcherActivity.startFragment(context, R.layout.fragment_release_supply, bundle);
                } else {
                    ToastUtils.show(context, "您还没有登录");
                }
            }
        });
    }

    @Override
    public View createTitleView() {
        return layoutInflater.inflate(R.layout.title_search_supply_demand, null);
    }
}
