/*
 * First-level industry picker that works with a sibling CategorySubFragment and a parent
 * MiddleIndustryFragment. The presenter loads the industries, and onIndustries puts them in the
 * list. A tap toggles a single selection and pushes the chosen industry's sub list, or an empty
 * list, into the sibling. It also reports the choice, or null, to the parent through
 * onIndustrySelected. The parent must be a MiddleIndustryFragment and the sibling must sit under
 * R.id.fragment_category_sub, or the casts and the lookup fail.
 */
package com.elveria.zx.business.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.IndustryAdapter;
import com.elveria.zx.business.bean.db.IndustryInfo;
import com.elveria.zx.business.bean.db.IndustrySubInfo;
import com.elveria.zx.business.presenter.IndustryPresenter;
import com.elveria.zx.business.view.IndustryCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseNoPaddingFragment implements IndustryCallback {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Currently checked industry, or null when none; kept in step with the isChecked flags by the
     * click handler and read through getSelectedIndustry.
     */
    private IndustryInfo selectedIndustry;
    /**
     * Looked up through getFragmentManager on the first tap and reused after that.
     */
    private CategorySubFragment subFragment;

    @Override
    public BasePresenter createPresenter() {
        return initBase();
    }

    public IndustryPresenter initBase() {
        return new IndustryPresenter();
    }

    @Override
    public void initContent(View view) {

        ((IndustryPresenter) presenter).loadIndustries();

        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                int itemCount = adapter.getData().size();
                IndustryInfo info = (IndustryInfo) adapter.getData().get(position);

                // 之前已勾选, 此次又点上
                if (info != null && info.isChecked) {
                    // Tapping the checked item clears every flag, so at most one item is checked.
                    // Example: with B checked in [A, B, C], tapping B leaves none checked and the
                    // selection null; tapping C instead checks only C.
                    for (int i = 0; i < itemCount; i++) {
                        ((IndustryInfo) adapter.getData().get(i)).isChecked = false;
                    }
                    selectedIndustry = null;
                } else {

                    // 之前未勾选, 将其他项的勾选取消
                    selectedIndustry = info;
                    for (int i = 0; i < itemCount; i++) {
                        if (i == position) {
                            ((IndustryInfo) adapter.getData().get(position)).isChecked = true;
                        } else {
                            ((IndustryInfo) adapter.getData().get(i)).isChecked = false;
                        }
                    }
                }
                // Redraws all rows because up to two flags may have changed.
                adapter.notifyDataSetChanged();

                // 更新 二级目录
                List<IndustrySubInfo> subIndustries = new ArrayList<>();

                // On deselection the sub list gets an empty list; otherwise the selected
                // industry's own subList object is passed, and showSubIndustries may reset its
                // isChecked flags.
                if (selectedIndustry != null) {
                    subIndustries = selectedIndustry.subList;
                }
                if (subFragment == null) {
                    subFragment = (CategorySubFragment) getFragmentManager().findFragmentById(R.id.fragment_category_sub);
                }
                subFragment.showSubIndustries(subIndustries);

                // 回调到 middleIndustry
                MiddleIndustryFragment middleIndustry = (MiddleIndustryFragment) getParentFragment();
                middleIndustry.onIndustrySelected(selectedIndustry);

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public void initTitle(View view) {
        // The title bar view is hidden for this embedded list.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onIndustries(List<IndustryInfo> industries) {
        if (industries != null && industries.size() > 0) {
            showContent();

            IndustryAdapter industryAdapter = new IndustryAdapter(industries);

            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            recycler_view.setAdapter(industryAdapter);


            // item 之间的间隔
            int itemSpace = 1;
            SpaceItemDecoration spaceDecoration = new SpaceItemDecoration(itemSpace, false, false, false, true);
            recycler_view.addItemDecoration(spaceDecoration);

        } else {
            showEmpty();
        }

    }

    /**
     * Returns null when nothing is selected.
     */
    public IndustryInfo getSelectedIndustry() {
        return selectedIndustry;
    }
}
