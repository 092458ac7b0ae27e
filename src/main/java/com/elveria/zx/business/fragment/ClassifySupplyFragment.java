/*
 * Lists supply classifications of one type in a RecyclerView, with the title bar hidden.
 * initContent reads the type from the arguments and asks the ClassifySupplyPresenter to load it.
 * The presenter answers through onClassifications, which builds or refreshes the adapter or shows
 * the empty state, or through onCleared, which shows the error state. Tapping an item opens the
 * service and product screen with the type and the chosen item, then finishes the current
 * activity.
 */
package com.elveria.zx.business.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.ClassifySupplyAdapter;
import com.elveria.zx.business.bean.ClassifySupplyInfo;
import com.elveria.zx.business.presenter.ClassifySupplyPresenter;
import com.elveria.zx.business.view.ClassifySupplyCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.List;

/**
 * Lint's warning about non-default fragment constructors is suppressed. The constructor also puts
 * classifyType in the arguments, which initContent reads back, so a fragment the system recreates
 * with the no-arg constructor keeps it.
 */
@SuppressLint("ValidFragment")
public class ClassifySupplyFragment extends BaseNoPaddingFragment implements ClassifySupplyCallback{

    private ClassifySupplyAdapter classifyAdapter;

    @BindView(R.id.recycler_classify_supply)
    RecyclerView recycler_classify_supply;

    /**
     * The "PRO" default is overwritten in initContent by the "classifyType" argument.
     */
    private String classifyType = "PRO";


    public ClassifySupplyFragment() {
    }

    public ClassifySupplyFragment(String classifyType) {
        this.classifyType = classifyType;
        Bundle args = new Bundle();
        args.putString("classifyType", classifyType);
        setArguments(args);
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter is always a ClassifySupplyPresenter, which initContent casts it to.
        return initBase();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify_supply;
    }

    public ClassifySupplyPresenter initBase() {
        return new ClassifySupplyPresenter();
    }


    @Override
    public void initContent(View view) {
        // The loading state stays until the presenter calls onClassifications or onCleared.
        showLoading();
        classifyType = getArguments().getString("classifyType");
        ((ClassifySupplyPresenter)presenter).loadClassifySupply(classifyType);
        recycler_classify_supply.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassifySupplyInfo supplyInfo = (ClassifySupplyInfo) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The key here is "Classifytype", spelled differently from the "classifyType"
                // argument key read above.
                bundle.putString("Classifytype", classifyType);
                bundle.putSerializable("ClassifySupplyInfo", supplyInfo);
                DispatcherActivity.startFragment(context, R.layout.fragment_service_and_product,bundle);
                // Finishing removes this list from the back stack, so going back from the opened
                // screen does not return here.
                getActivity().finish();
            }
        });
    }

    @Override
    public void initTitle(View titleBar) {
        titleBar.setVisibility(View.GONE);
    }


    @Override
    public void onClassifications(List<ClassifySupplyInfo> classifyList) {
        showContent();
        if (classifyList != null && classifyList.size() > 0) {
            showContent();
            // The layout manager, spacing and adapter are set up once; later results only replace
            // the data, so the decoration is never added twice.
            if (classifyAdapter == null) {
                recycler_classify_supply.setLayoutManager(new LinearLayoutManager(context));
                SpaceItemDecoration itemDecoration = new SpaceItemDecoration(2, false, false, false,true);
                recycler_classify_supply.addItemDecoration(itemDecoration);
                classifyAdapter = new ClassifySupplyAdapter(classifyList);
                recycler_classify_supply.setAdapter(classifyAdapter);
            }else {
                classifyAdapter.setNewData(classifyList);
            }

        }else {
            showEmpty();
        }


    }

    @Override
    public void onCleared() {
        showError();
    }
}
