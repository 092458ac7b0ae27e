/*
 * Sets up the search screen's condition child inside one child transaction. initViews opens it,
 * showCondition queues a replace into it, the search key is added to the child's arguments, and
 * then the transaction is committed. showCondition therefore only works while that transaction is
 * open. A search from the IME action or the search icon goes through search(). An empty keyword
 * only shows a toast. Any other keyword is written back into the box, saved to history through the
 * presenter, and passed to the condition fragment. The more-choose icon toggles a panel that
 * belongs to the child, not this fragment's bound panel.
 */
package com.elveria.zx.business.fragment;

import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.business.presenter.SearchKeywordRecordPresenter;
import com.elveria.zx.business.view.SearchKeywordRecordView;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;

/**
 * Hosts the condition child fragment, forwards keyword searches to it and opens its order panel.
 */
public class SearchFragment extends BaseFragment implements SearchKeywordRecordView {

    private int             searchType = CompanyFilterConstants.DEFAULT_SEARCH_TYPE;
    /**
     * Open only inside initViews, from beginTransaction until commit. showCondition adds its
     * replace to it.
     */
    FragmentTransaction     transaction;
    EditText                searchEdit;
    @BindView(R.id.fl_search_order)
    FrameLayout fl_search_order;
    private String          searchKey;
    private SearchConditionFragment conditionFragment;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public SearchKeywordRecordPresenter onViewBound() {
        return new SearchKeywordRecordPresenter();
    }

    @Override
    public void initViews(View v) {
        showContent();
        transaction = getChildFragmentManager().beginTransaction();

        // Falls back to the default type when the argument is missing. getArguments() itself must
        // not be null.
        searchType = getArguments().getInt("searchType", CompanyFilterConstants.DEFAULT_SEARCH_TYPE);
        searchKey = getArguments().getString("searchKey");

        showCondition(searchType);
        // The condition screen runs the first search itself once its results page is up; a null
        // or empty key there only shows a toast.
        conditionFragment.getArguments().putString("searchKey", searchKey);
        // Commit is asynchronous, so the child's views and its fl_search_order exist only after
        // the transaction has run.
        transaction.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void initTitleBar(View v) {
        searchEdit = (EditText) v.findViewById(R.id.et_key);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                 // True only for the search action. Other IME actions return false and keep their
                 // default handling.
                 boolean consumed = false;
                 if(actionId == EditorInfo.IME_ACTION_SEARCH){
                     String keyword = searchEdit.getText().toString();
                     hideKeyboard(searchEdit);
                     SearchFragment.this.search(keyword);
                     consumed = true;
                 }
                 return consumed;
            }
        });

        v.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        v.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String keyword = searchEdit.getText().toString();
                hideKeyboard(searchEdit);
                search(keyword);
            }
        });

        v.findViewById(R.id.iv_more_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the condition screen's order panel, whose list its search reads, between
                // VISIBLE and GONE; it is never set to INVISIBLE.
                FrameLayout order = conditionFragment.fl_search_order;
                order.setVisibility(order.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public View createTitleView() {
        return layoutInflater.inflate(R.layout.title_search, null);
    }

    /**
     * Both null and "" count as empty and show the toast. Nothing is saved or searched in that
     * case.
     */
    public void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToast(context, "请输入查询关键字");
        } else {
            searchEdit.setText(keyword);
            ((SearchKeywordRecordPresenter) presenter).saveSearchHistory(searchType, keyword);
            conditionFragment.search(keyword);
        }
    }

    /**
     * 显示筛选条件布局
     */
    public void showCondition(int type) {
        conditionFragment = new SearchConditionFragment();
        conditionFragment.setArguments(HomeFragment.createArguments(type));
        // Only queues the replace. A new SearchConditionFragment is created and replaces any
        // earlier one once the transaction is committed.
        transaction.replace(R.id.fl_search_condition, conditionFragment);
    }
}
