/*
 * Shows a company's grouped timeline in an expandable list and its chart entries in a second list.
 * initViews requests the data only when "compId" is present. onDataLoaded turns each group into a
 * parent row carrying its sub-items, expands them all, and fills the chart list. Each adapter is
 * created on first use and later only receives new data. onRefresh shows the error state.
 */
package com.elveria.zx.business.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.ChangeAdapter;
import com.elveria.zx.business.adapter.PieChartAdapter;
import com.elveria.zx.business.bean.CompanyFZLCDataInfo;
import com.elveria.zx.business.bean.ListBeanX;
import com.elveria.zx.business.presenter.CompanyFzlcPresenter;
import com.elveria.zx.business.view.CompanyFZLCCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.ArrayList;

/**
 * 发展历程
 */
public class CompanyFZLCFragment extends BaseFragment implements CompanyFZLCCallback {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.recycler_chat)
    RecyclerView recycler_chat;

    private String companyId;
    private ChangeAdapter flowAdapter;
    private PieChartAdapter chartAdapter;

    @Override
    public CompanyFzlcPresenter createPresenter() {
        return new CompanyFzlcPresenter() ;
    }

    @Override
    public void initViews(View view) {
        showLoading();
        companyId=getArguments().getString("compId");

        // With a null id no request is sent, so the screen stays in the loading state.
        if (companyId!=null){
            ((CompanyFzlcPresenter)presenter).loadFzlcData(companyId);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_fzlc;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("发展历程");
    }

    @Override
    public void onRefresh() {
        // A refresh is not reloaded here; it only switches to the error state.
        showError();
    }

    /*数据处理*/
    @Override
    public void onDataLoaded(CompanyFZLCDataInfo info) {
        showContent();
        ArrayList<MultiItemEntity> datas = new ArrayList<>();
        // info.list and info.chartList must be non-null. An empty section leaves its list as it
        // was.
        if (info.list.size()>0){
            int changeSize = info.list.size();
            for (int i=0;i<changeSize;i++){
                ListBeanX listBeanX = info.list.get(i);
                int subSize = info.list.get(i).list.size();
                // The group's inner list is copied in as sub-items so the expandable adapter has
                // children to show.
                for (int j = 0; j < subSize; j++) {
                    listBeanX.addSubItem(info.list.get(i).list.get(j));
                }
                datas.add(listBeanX);
            }
            //解析完成 构建列表
            if (flowAdapter==null){
                flowAdapter = new ChangeAdapter(datas, companyId);
                recycler_view.setLayoutManager(new LinearLayoutManager(context));
                recycler_view.setAdapter(flowAdapter);
            }else {
                flowAdapter.setNewData(datas);
            }
            // Groups are expanded from last to first because expanding a group inserts its
            // children after it. For example, with groups at 0 and 1 holding two children each,
            // expanding 1 first keeps group 0 at position 0. Expanding 0 first would move group 1
            // to position 3.
            for (int i=datas.size()-1;i>=0;i--){
                flowAdapter.expandAll(i,false,false);
            }
        }
        if (info.chartList.size()>0){
            // The chart entries are copied into a fresh list for the adapter.
            ArrayList choiceDataBeans = new ArrayList<>();
            for (int i=0;i<info.chartList.size();i++){
                choiceDataBeans.add(info.chartList.get(i));
            }
            if (chartAdapter==null){
                chartAdapter=new PieChartAdapter(choiceDataBeans);
                recycler_chat.setLayoutManager(new LinearLayoutManager(context));
                SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20, false, false, false, true);
                recycler_chat.addItemDecoration(spaceItemDecoration);
                recycler_chat.setAdapter(chartAdapter);
            }else {
                chartAdapter.setNewData(choiceDataBeans);
            }
        }

    }
}
