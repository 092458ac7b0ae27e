/*
 * Shows filter groups loaded by the presenter and passes the user's choices up to the parent
 * fragment. initContent asks the presenter for the groups, which arrive in onChooseItems and fill
 * the list. Sure collects one checked option per group, and Reset sends the presenter's reset
 * list. conditionType picks the receiver: 1 calls setChooseInfos on a SearchConditionFragment and
 * 2 calls onChooseSelected on a NearlyCompanyConditionFragment, with true for a confirmed choice
 * and false for a reset.
 */
package com.elveria.zx.business.fragment;

import android.annotation.SuppressLint;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.elveria.zx.R;
import com.elveria.zx.business.adapter.SearchChooseAdapter;
import com.elveria.zx.business.bean.BiaoQianVo;
import com.elveria.zx.business.bean.SearchChooseInfo;
import com.elveria.zx.business.presenter.SearchChoosePresenter;
import com.elveria.zx.business.view.SearchChooseCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询条件选择，共使用在两个界面：通用搜索，附近企业
 */
@SuppressLint("ValidFragment")
public class SearchChooseFragment extends BaseNoPaddingFragment implements SearchChooseCallback {
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nested_scroll_view;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.btn_reset)
    Button btn_reset;
    private SearchChooseAdapter adapter;
    private List<SearchChooseInfo> selectedInfos;
    /**
     * The no-argument constructor leaves this at 1; any value other than 1 or 2 makes both buttons
     * skip the parent callback.
     */
    private int conditionType =1 ;//1 代表通用搜索，2 代表附近企业搜索
    /**
     * Holds the last non-empty list from onChooseItems; Reset hands it to the presenter's
     * checkUnlimitedItems.
     */
    private List<SearchChooseInfo> chooseInfos = new ArrayList<>();

    public SearchChooseFragment() {
    }
    public SearchChooseFragment(int conditionType) {
        this.conditionType = conditionType;

    }

    @Override
    public BasePresenter createPresenter() {
        return initBase();
    }

    @OnClick(R.id.btn_reset)
    void clickReset() {
        // Does nothing until the groups have loaded and an adapter exists; the presenter's result
        // then replaces the adapter data and goes to the parent with false.
        if (presenter != null && adapter != null) {
            List<SearchChooseInfo> infos = ((SearchChoosePresenter)presenter).checkUnlimitedItems(chooseInfos);
            adapter.setNewData(infos);
            // The parent fragment must be of the type tied to conditionType, or the cast throws
            // ClassCastException.
            if(conditionType == 1){
                ((SearchConditionFragment) getParentFragment()).setChooseInfos(false, infos);
            }else if(conditionType == 2){
                ((NearlyCompanyConditionFragment) getParentFragment()).onChooseSelected(false, infos);
            }

        }
    }

    @OnClick(R.id.btn_sure)
    void clickSure() {
        // Without an adapter, an empty list is still sent to the parent with true.
        selectedInfos = new ArrayList<SearchChooseInfo>();
        if (adapter != null) {
            selectedInfos = getCheckedInfos(adapter.getData());
        }

        if(conditionType == 1){
            ((SearchConditionFragment) getParentFragment()).setChooseInfos(true, selectedInfos);
        }else if(conditionType == 2){
            ((NearlyCompanyConditionFragment) getParentFragment()).onChooseSelected(true, selectedInfos);
        }


    }

    public SearchChoosePresenter initBase() {
        return new SearchChoosePresenter();
    }

    @Override
    public void initContent(View viewContent) {
        recycler_view.setNestedScrollingEnabled(false);

        ((SearchChoosePresenter) presenter).loadSearchChoose();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_choose;
    }

    @Override
    public void initTitle(View titleBar) {
        titleBar.setVisibility(View.GONE);
    }

    @Override
    public void onChooseItems(List<SearchChooseInfo> chooseInfos) {
        showContent();
        // A null or empty result keeps the previous list and adapter; each non-empty one builds a
        // new adapter and adds another spacing decoration.
        if (chooseInfos != null && chooseInfos.size() > 0) {
            this.chooseInfos = chooseInfos;
            adapter = new SearchChooseAdapter(context, chooseInfos);
            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            recycler_view.setAdapter(adapter);

            SpaceItemDecoration itemDecoration = new SpaceItemDecoration(10, false, false, false, true);
            recycler_view.addItemDecoration(itemDecoration);
        }
    }

    /**
     * For each group, the first checked option in dictList becomes its selectVo, and the group is
     * returned if selectVo is set. For example, options [A unchecked, B checked, C checked] give
     * selectVo B. dictList must not be null, and the result also replaces the selectedInfos field.
     */
    public List<SearchChooseInfo> getCheckedInfos(List<SearchChooseInfo> allInfos) {
        selectedInfos = new ArrayList<SearchChooseInfo>();
        // 获取已经选中项
        if (allInfos != null && allInfos.size() > 0) {
            int len = allInfos.size();
            for (int i = 0; i < len; i++) {
                SearchChooseInfo info = allInfos.get(i);
                int dictSize = info.dictList.size();
                for (int j = 0; j < dictSize; j++) {
                    BiaoQianVo vo = info.dictList.get(j);
                    if (vo.isChecked) {
                        info.selectVo = vo;
                        break;
                    }
                }
                if (info.selectVo != null) {
                    selectedInfos.add(info);
                }
            }
        }
        return selectedInfos;
    }
}
