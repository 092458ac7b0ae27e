/*
 * Shows paged relation search results and lets the user mark at most two entries as targets, kept
 * as RelationInfo rows in the LitePal database. searchRelations stores the query map and asks the
 * RelationPresenter for a page. onRelationsLoaded flags rows already saved in the database, then
 * builds or replaces the list for page 1 or appends later pages. Button taps on a row save or
 * delete database rows and tell the parent SearchRelationFragment to animate or refresh.
 * resetItemType clears a row's added flag by id and name.
 */
package com.elveria.zx.business.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.RelationListAdapter;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.RelationInfo;
import com.elveria.zx.business.presenter.RelationPresenter;
import com.elveria.zx.business.view.RelationCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 关联交易
 */
public class SearchRelationResultFragment extends BaseNoPaddingFragment implements RelationCallback {

    @BindView(R.id.tv_total_result)
    TextView tv_Total_Result;
    @BindView(R.id.tv_page)
    TextView tv_Page;
    @BindView(R.id.tv_total_page)
    TextView tv_Total_Page;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Set in initContent by casting getParentFragment(), so the parent must be a
     * SearchRelationFragment. The scroll, click and load callbacks all use it, so initContent must
     * run before any of them.
     */
    private SearchRelationFragment parentFragment;
    /**
     * The same map is reused for every later page: load-more writes pageNumber into it before each
     * request, so its page number changes in place.
     */
    private HashMap<String, String> searchParams;
    private RelationListAdapter adapter;
    /**
     * Snapshot of all saved RelationInfo rows, reloaded from the database before each tap and each
     * loaded page. Its size is what the two-target limit checks.
     */
    private List<RelationInfo> relationList;

    @Override
    public BasePresenter createPresenter() {
        return initBase();
    }

    public RelationPresenter initBase() {
        return new RelationPresenter();
    }

    @Override
    public void initContent(View fragmentRootView) {
        showContent();

        parentFragment = (SearchRelationFragment) getParentFragment();
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private LinearLayoutManager layoutManager;
            private int lastVisiblePos;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                parentFragment.hideKeyboard();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisiblePos = layoutManager.findFirstVisibleItemPosition();
                // The page label assumes 10 rows per page and uses the first visible position:
                // positions 0–9 give page 1, and position 25 gives 25/10+1 = 3.
                tv_Page.setText(String.valueOf(lastVisiblePos / 10 + 1));
            }
        });

        recycler_view.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                // 检测数据库中的关联交易数量
                relationList = DataSupport.findAll(RelationInfo.class);
                // The database is read before this, so the limit below counts targets saved from
                // any row, not only this one.
                final RelationInfo itemData = (RelationInfo) adapter.getData().get(position);
                if (view.getId() == R.id.btn_relation_add1) {// 添加为目标1
                    // type1 "0" means not added and "1" means added as target 1, so each tap
                    // toggles the state. The size < 2 check counts saved rows of both target kinds
                    // together.
                    if (itemData.type1.equals("0")) {
                        if (relationList.size() < 2) {
                            itemData.type1 = "1";
                            SearchRelationResultFragment.this.adapter.notifyItemChanged(position);

                            // A new RelationInfo is saved with the item's own isCompany value; the
                            // item in the list only has its flag changed.
                            new RelationInfo(itemData.isCompany, itemData.compName, itemData.compId, itemData.extra).save();
                            parentFragment.animateRelationAdd();
                        } else {
                            ToastUtils.show(context, "最多只能添加两个目标");
                        }
                    } else if (itemData.type1.equals("1")) {
                        itemData.type1 = "0";
                        SearchRelationResultFragment.this.adapter.notifyItemChanged(position);

                        // Deletion matches on compName with isCompany "0", so every saved row with
                        // that name and flag is removed.
                        DataSupport.deleteAll(RelationInfo.class, "compName =? and isCompany = ?", itemData.compName, "0");
                        parentFragment.refreshRelationState();
                    }
                } else if (view.getId() == R.id.btn_relation_add2) {// 添加为目标2
                    // The second-target button does nothing for rows with no extra value.
                    if (itemData.extra == null || itemData.extra.equals("")) {
                        return;
                    }
                    if (itemData.type2.equals("0")) {
                        if (relationList.size() < 2) {
                            itemData.type2 = "1";
                            SearchRelationResultFragment.this.adapter.notifyItemChanged(position);

                            // Saved with isCompany "1", which marks it as a target-2 row. Removal
                            // below keys on extra with isCompany "1".
                            new RelationInfo("1", itemData.compName, itemData.compId, itemData.extra).save();

                            parentFragment.animateRelationAdd();
                        } else {
                            ToastUtils.show(context, "最多只能添加两个目标");
                        }
                    } else if (itemData.type2.equals("1")) {
                        itemData.type2 = "0";
                        SearchRelationResultFragment.this.adapter.notifyItemChanged(position);

                        DataSupport.deleteAll(RelationInfo.class, "extra =? and isCompany = ?", itemData.extra, "1");
                        parentFragment.refreshRelationState();
                    }

                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_relation_result;
    }

    @Override
    public void initTitle(View titleBar) {
        titleBar.setVisibility(View.GONE);
    }

    /**
     * The int passed to the presenter comes back in onRelationsLoaded and is taken as the page
     * number there; 1 means first page.
     */
    public void searchRelations(int searchType, HashMap<String, String> params) {
        this.searchParams = params;
        showLoading();
        ((RelationPresenter) presenter).loadRelations(searchType, params);
    }

    @Override
    public void onRelationsLoaded(int searchType, BaseListBean<RelationInfo> data) {
        tv_Total_Result.setText(String.valueOf(data.total));
        tv_Total_Page.setText(String.valueOf(data.totalPages));
        //查询数据库以修改添加状态
        relationList = DataSupport.findAll(RelationInfo.class);
        // With one saved row, the first page row whose compId matches gets its flag set and the
        // loop stops. isCompany "0" sets type1; any other value sets type2. With two saved rows,
        // every row is checked against both. Example: saved rows A with "0" and B with "1" give
        // A's row type1 "1" and B's row type2 "1".
        if (data.list != null && relationList.size() == 1) {
            int dataSize = data.list.size();
            for (int index = 0; index < dataSize; index++) {
                if (data.list.get(index).compId != null
                        && data.list.get(index).compId.equals(relationList.get(0).compId)) {
                    if (relationList.get(0).isCompany.equals("0")) {
                        data.list.get(index).type1 = "1";
                    } else {
                        data.list.get(index).type2 = "1";
                    }
                    break;
                }
            }
        } else if (data.list != null && relationList.size() == 2) {
            int dataSize = data.list.size();
            for (int index = 0; index < dataSize; index++) {
                if (data.list.get(index).compId != null
                        && data.list.get(index).compId.equals(relationList.get(0).compId)) {
                    if (relationList.get(0).isCompany.equals("0")) {
                        data.list.get(index).type1 = "1";
                    } else {
                        data.list.get(index).type2 = "1";
                    }
                }
                if (data.list.get(index).compId != null
                        && data.list.get(index).compId.equals(relationList.get(1).compId)) {
                    if (relationList.get(1).isCompany.equals("0")) {
                        data.list.get(index).type1 = "1";
                    } else {
                        data.list.get(index).type2 = "1";
                    }
                }
            }
        }
        showContent();
        // Later load-more requests increment from this value.
        this.pageNum = searchType;
        if (searchType == 1) {
            if (data.list != null && data.list.size() > 0) {
                showContent();
                // The layout manager and spacing decoration are added only when the adapter is
                // first created, so repeated searches don't stack decorations. Later first pages
                // replace the data through setNewData.
                if (adapter == null) {
                    recycler_view.setLayoutManager(new LinearLayoutManager(context));
                    SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20, false, false, false, true);
                    recycler_view.addItemDecoration(spaceItemDecoration);
                    adapter = new RelationListAdapter(data.list);
                    recycler_view.setAdapter(adapter);

                } else {
                    adapter.setNewData(data.list);
                }
                parentFragment.showSearchResult();
                // Load-more is opened only when there is more than one page. Each request
                // increments pageNum and re-sends the stored map.
                if (data.totalPages > 1) {
                    adapter.openLoadMore(pageSize);
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            pageNum++;
                            if (searchParams != null) {
                                searchParams.put("pageNumber", String.valueOf(pageNum));
                                ((RelationPresenter) presenter).loadRelations(pageNum, searchParams);
                            }
                        }
                    });
                }
            } else {
                parentFragment.showEmptyState();
            }
        } else if (adapter != null) {
            // For later pages, reaching the last page stops load-more before the rows are
            // appended. Example: with totalPages 3 and pageNum 3, loadComplete runs and the rows
            // are still added.
            if (pageNum >= data.totalPages) {
                adapter.loadComplete();
            }
            if (data.list != null)
                adapter.addData(data.list);

        }
    }

    @Override
    public void onRelationCount(int count) {
        // A count of 1 shows the parent's empty state. Any other count rolls pageNum back and
        // reopens load-more, so the same page is asked for again.
        if (count == 1) {
            parentFragment.showEmptyState();
        } else {
            pageNum--;
            adapter.openLoadMore(pageSize);
        }
    }

    /**
     * Only the first row whose compId equals the id is touched. A compName match clears type1,
     * otherwise an extra match clears type2, and the row is redrawn either way.
     */
    public void resetItemType(int compId, String compName) {
        if (adapter != null) {
            int dataSize = adapter.getData().size();
            for (int index = 0; index < dataSize; index++) {
                if (compId == ((RelationInfo) adapter.getData().get(index)).compId) {
                    if (((RelationInfo) adapter.getData().get(index)).compName.equals(compName)) {
                        ((RelationInfo) adapter.getData().get(index)).type1 = "0";
                    } else if (((RelationInfo) adapter.getData().get(index)).extra.equals(compName)) {
                        ((RelationInfo) adapter.getData().get(index)).type2 = "0";
                    }
                    adapter.notifyItemChanged(index);
                    break;
                }
            }
        }
    }
}
