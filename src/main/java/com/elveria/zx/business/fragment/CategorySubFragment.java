/*
 * Second-level industry list shown beside CategoryFragment and nested in a MiddleIndustryFragment.
 * It loads nothing itself: CategoryFragment feeds it through showSubIndustries. A tap toggles a
 * single checked sub-industry and reports it, or null, to the parent through
 * onSubIndustrySelected.
 */
package com.elveria.zx.business.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.IndustrySubAdapter;
import com.elveria.zx.business.bean.db.IndustrySubInfo;
import com.elveria.zx.business.presenter.ReportPresenter2;
import com.elveria.zx.business.view.NoopCallback;
import com.elveria.zx.mvp.BasePresenter;

import java.util.List;

public class CategorySubFragment extends BaseNoPaddingFragment implements NoopCallback {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private IndustrySubAdapter adapter;
    /**
     * Checked sub-industry or null; cleared when the checked item is tapped again or when a later
     * non-empty list arrives.
     */
    private IndustrySubInfo selectedSub;

    @Override
    public BasePresenter createPresenter() {
        return initBase();
    }

    public ReportPresenter2 initBase() {
        return new ReportPresenter2();
    }

    @Override
    public void initContent(View view) {
        // Content is shown at once, but the list has no adapter until the first showSubIndustries
        // call.
        showContent();
        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {

                int itemCount = adapter.getData().size();
                IndustrySubInfo info = (IndustrySubInfo) adapter.getData().get(position);
                // Same toggle as CategoryFragment: tapping the checked item clears all flags;
                // otherwise only the tapped item ends up checked.
                if (info != null && info.isChecked) {
                    for (int i = 0; i < itemCount; i++) {
                        ((IndustrySubInfo) adapter.getData().get(i)).isChecked = false;
                    }
                    selectedSub = null;
                } else {
                    selectedSub = info;

                    for (int i = 0; i < itemCount; i++) {
                        if (i == position) {
                            ((IndustrySubInfo) adapter.getData().get(position)).isChecked = true;
                        } else {
                            ((IndustrySubInfo) adapter.getData().get(i)).isChecked = false;
                        }
                    }
                }
                adapter.notifyDataSetChanged();

                // 回调到 middleIndustry
                MiddleIndustryFragment middleIndustry = (MiddleIndustryFragment) getParentFragment();
                middleIndustry.onSubIndustrySelected(selectedSub);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category_sub;
    }

    @Override
    public void initTitle(View view) {
        view.setVisibility(View.GONE);
    }

    public void showSubIndustries(List<IndustrySubInfo> subIndustries) {
        // The first call only creates the adapter, without resetting flags or selectedSub.
        if (adapter == null) {

            adapter = new IndustrySubAdapter(subIndustries);

            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            recycler_view.setAdapter(adapter);
        } else {
            // Later calls uncheck every incoming item and clear selectedSub, but only for a
            // non-empty list; an empty or null list leaves selectedSub as it was.
            if (subIndustries != null && subIndustries.size() > 0) {
                for (int i = 0; i < subIndustries.size(); i++) {
                    subIndustries.get(i).isChecked=false;
                }
                selectedSub = null;
            }
            adapter.setNewData(subIndustries);
        }
    }

}
