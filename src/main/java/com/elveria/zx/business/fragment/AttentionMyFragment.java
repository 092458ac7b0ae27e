/*
 * Shows a paged list of attention records from AttentionMyListPresenter, plus an in-memory search
 * over what has been loaded. Each response is copied into attentionList as well as into the main
 * adapter. The search box filters attentionList by orgName or userName into a second list shown in
 * its own RecyclerView, and swaps which list is visible. Search therefore only covers pages
 * already fetched.
 */
package com.elveria.zx.business.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.AttentionMyListAdapter;
import com.elveria.zx.business.bean.AttentionMyListInfo;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.presenter.AttentionMyListPresenter;
import com.elveria.zx.business.view.AttentionMyListCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class AttentionMyFragment extends BaseFragment implements AttentionMyListCallback {
    @BindView(R.id.ed_attention_searchattentionmy)EditText edAttentionSearchattentionmy;
    @BindView(R.id.recycler_view)RecyclerView recycler_view;
    @BindView(R.id.recycler_search)RecyclerView recycler_search;

    private AttentionMyListAdapter attentionAdapter;
    private AttentionMyListAdapter searchAdapter;

    /**
     * All rows loaded so far, kept apart from the adapter's data. Page one replaces it and later
     * pages are appended.
     */
    private List<AttentionMyListInfo> attentionList = new ArrayList<>();
    /**
     * Backs searchAdapter and is refilled on each text change.
     */
    private List<AttentionMyListInfo> searchResults = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_attention_my;
    }

    @Override
    public void initTitleBar(View mTitleView) {
        titleText.setText(R.string.attentionmy);
    }

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public AttentionMyListPresenter onViewBound() {
        return new AttentionMyListPresenter();
    }

    @Override
    public void initViews(View contentView) {
        showLoading();

        initSearch();

        ((AttentionMyListPresenter) presenter).loadAttentionList(pageSize,pageIndex);
    }

    private void initSearch() {
        recycler_search.setLayoutManager(new LinearLayoutManager(context));
        searchAdapter = new AttentionMyListAdapter(searchResults);
        recycler_search.setAdapter(searchAdapter);

        edAttentionSearchattentionmy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on each edit. An empty trimmed keyword hides the search results and shows
                // the main list; otherwise the search list replaces the main one.
                searchResults.clear();

                String keyWord = edAttentionSearchattentionmy.getText().toString().trim();
                if (keyWord.equals("")){
                    recycler_search.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                }else{
                    recycler_search.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);

                    if (attentionList.size()>0){
                        for (int i = 0,size=attentionList.size();i<size;i++){
                            // The match is a case-sensitive substring test on orgName or userName,
                            // skipping null names. For example, keyword "Li" matches userName
                            // "Lin" but not "lin".
                            if ((attentionList.get(i).orgName!=null && attentionList.get(i).orgName.contains(keyWord))|| (attentionList.get(i).userName!=null && attentionList.get(i).userName.contains(keyWord))){
                                searchResults.add(attentionList.get(i));
                            }
                        }

                        searchAdapter.setNewData(searchResults);
                    }
                }
            }
        });
    }

    @Override
    public void onAttentionMyListLoaded(int index, BaseListBean<AttentionMyListInfo> baseListBean) {
        showContent();
        pageIndex = index;
        if (pageIndex == 1){
            if (baseListBean.list!=null && baseListBean.list.size()>0){
                attentionList.clear();
                attentionList.addAll(baseListBean.list);

                showContent();
                if (attentionAdapter==null){
                    recycler_view.setLayoutManager(new LinearLayoutManager(context));
                    attentionAdapter = new AttentionMyListAdapter(baseListBean.list);
                    recycler_view.setAdapter(attentionAdapter);
                }else{
                    attentionAdapter.setNewData(baseListBean.list);
                }

                //加载更多
                if (baseListBean.totalPages>1){
                    attentionAdapter.openLoadMore(pageSize);
                    attentionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            pageIndex +=1;
                            ((AttentionMyListPresenter) presenter).loadAttentionList(pageSize,pageIndex);
                        }
                    });
                }
            }else{
                showEmpty();
            }
        }else{
            if (attentionAdapter!=null){
                // The last page ends load-more: with totalPages 2, page 2 makes 2 < 2 false and
                // calls loadComplete. Pages after the first are ignored if the adapter was never
                // built.
                if (pageIndex < baseListBean.totalPages){
                }else{
                    attentionAdapter.loadComplete();
                }

                if (baseListBean.list!=null){
                    // Appended to attentionList as well, so later searches include this page.
                    attentionList.addAll(baseListBean.list);

                    attentionAdapter.addData(baseListBean.list);
                }
            }
        }
    }
}
