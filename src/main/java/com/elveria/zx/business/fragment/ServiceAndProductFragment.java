/*
 * Lets the user pick up to three third-level category units from a ClassifySupplyInfo passed in
 * the fragment arguments, and sends them back by broadcast. initViews sets the title from the
 * "Classifytype" argument. It then lists the second-level categories in a RecyclerView and fills
 * the flow layout with toggle labels for the first category's children. Tapping a category row
 * rebuilds the flow layout with that row's children. Picks are shared across categories in
 * selectedUnits and mirrored in each unit's isChecked flag. The title-bar save button broadcasts
 * selectedUnits with the action "classifychildren" and finishes the activity.
 */
package com.elveria.zx.business.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.ServiceProductClassifyAdapter;
import com.elveria.zx.business.bean.ClassifySupplyInfo;
import com.elveria.zx.business.bean.ClassifyUnitInfo;
import com.elveria.zx.business.bean.ServiceProductClassifyInfo;
import com.elveria.zx.business.presenter.ServiceAndProductPresenter;
import com.elveria.zx.business.view.ServiceAndProductCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.LabelFlowLayout;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：服务专业和产品专业
 */
public class ServiceAndProductFragment extends BaseFragment implements ServiceAndProductCallback {

    /**
     * Holds "SORT" or "PRO" from the arguments. Here it only chooses the title text.
     */
    private String classifyType;
    //多选才用到
    private ArrayList<ClassifyUnitInfo> selectedUnits = new ArrayList<>();

    //获取到的二级分类信息
    private ClassifySupplyInfo supplyInfo;
    /*子目录*/
    @BindView(R.id.flowlayout_subdirectories)
    LabelFlowLayout flowlayout_Subdirectories;
    /**
     * Lists the second-level categories from supplyInfo; tapping a row refills
     * flowlayout_Subdirectories with that row's children.
     */
    @BindView(R.id.recycler_service_product_label)
    RecyclerView recycler_ServiceProduct_Label;

    @Override
    public BasePresenter createPresenter() {
        return createServiceAndProductPresenter();
    }

    public ServiceAndProductPresenter createServiceAndProductPresenter() {
        ServiceAndProductPresenter dataPresenter = new ServiceAndProductPresenter();
        return dataPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_and_product;
    }

    /**
     * The save button sends the picks only when at least one exists; otherwise it shows a toast
     * and the screen stays open.
     */
    @Override
    public void initTitleBar(View view) {
        titleRightText.setText("保存");
        titleRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedUnits.size() == 0) {
                    ToastUtils.showToast(context, "您还没有选择类别");
                } else {
                    // ArrayList<ClassifyUnitInfo> matches the Serializable overload of putExtra,
                    // so a receiver of the "classifychildren" action must read the extra back as a
                    // Serializable. The activity finishes right after the broadcast, closing this
                    // screen once the picks are sent.
                    Intent intent = new Intent();
                    intent.setAction("classifychildren");
                    intent.putExtra("classify", selectedUnits);
                    context.sendBroadcast(intent);
                    getActivity().finish();
                }
            }
        });
    }


    @Override
    public void initViews(View view) {

        showLoading();
        /*接收传递过来的类别类型：SORT   PRO*/
        classifyType = getArguments().getString("Classifytype");
        if (classifyType.equals("SORT")) {
            titleText.setText("服务类别");
        }
        if (classifyType.equals("PRO")) {
            titleText.setText("产品类别");
        }
        /*接收传递过来的第二层的信息*/
        supplyInfo = (ClassifySupplyInfo) getArguments().getSerializable("ClassifySupplyInfo");
        if (supplyInfo == null) {
            showError();
        } else {
            if(supplyInfo.children.size()==0){
                showEmpty();
            }else{
                showContent();
                ServiceProductClassifyAdapter adapter = new ServiceProductClassifyAdapter(supplyInfo.children);
                SpaceItemDecoration serviceDecoration = new SpaceItemDecoration(2, false, false, false, true);
                recycler_ServiceProduct_Label.addItemDecoration(serviceDecoration);
                recycler_ServiceProduct_Label.setLayoutManager(new LinearLayoutManager(context));
                recycler_ServiceProduct_Label.setAdapter(adapter);
                recycler_ServiceProduct_Label.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Clearing first means only the tapped category's labels are shown. Picks
                        // survive the rebuild because they are kept in each unit's isChecked flag
                        // and in selectedUnits.
                        flowlayout_Subdirectories.removeAllViews();
                        /*获取单个类别三级分类的数据*/
                        final List<ClassifyUnitInfo> children = ((ServiceProductClassifyInfo) adapter.getData().get(position)).children;
                        for (int i = 0; i < children.size(); i++) {
                            final CheckedTextView label = (CheckedTextView) LayoutInflater.from(getActivity()).
                                    inflate(R.layout.tv_label_service_product, flowlayout_Subdirectories, false);
                            label.setText(children.get(i).name);
                            // Restores the selected look of units that were picked on an earlier
                            // visit to this category.
                            if (children.get(i).isChecked) {
                                label.setSelected(true);
                            } else {
                                label.setSelected(false);
                            }
                            flowlayout_Subdirectories.addView(label);
                            // The index is copied to a final local so the label's listener can
                            // reach its own unit.
                            final int index = i;
                            label.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The label's selected state decides the direction of the
                                    // toggle, and isChecked and selectedUnits are updated to match
                                    // it.
                                    if (label.isSelected()) {
                                        label.setSelected(false);
                                        children.get(index).isChecked = false;
                                        selectedUnits.remove(children.get(index));
                                    } else {
                                        // The cap counts picks across all categories. With two
                                        // units picked in one category and one in another, any
                                        // further pick anywhere shows the toast and changes
                                        // nothing.
                                        if (selectedUnits.size() >= 3) {
                                            ToastUtils.showToast(context, "类别最多可选3个");
                                        } else {
                                            label.setSelected(true);
                                            children.get(index).isChecked = true;
                                            selectedUnits.add(children.get(index));
                                        }
                                    }
                                }
                            });


                        }

                    }
                });
                /*获取单个类别三级分类的数据*/
                final List<ClassifyUnitInfo> children = ((ServiceProductClassifyInfo) adapter.getData().get(0)).children;
                // Shows the first category's children before any tap. get(0) is reached only when
                // supplyInfo.children is non-empty, and adapter here is the local
                // ServiceProductClassifyAdapter, not a click parameter.
                for (int i = 0; i < children.size(); i++) {
                    final CheckedTextView label = (CheckedTextView) LayoutInflater.from(getActivity()).
                            inflate(R.layout.tv_label_service_product, flowlayout_Subdirectories, false);
                    label.setText(children.get(i).name);
                    flowlayout_Subdirectories.addView(label);
                    //设置TextView点击事件
                    final int index = i;
                    label.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses the same toggle and three-pick cap as the labels built on a row
                            // tap, so both sets of labels update the shared selectedUnits.
                            if (label.isSelected()) {
                                label.setSelected(false);
                                children.get(index).isChecked = false;
                                selectedUnits.remove(children.get(index));
                            } else {
                                if (selectedUnits.size() >= 3) {
                                    ToastUtils.showToast(context, "类别最多可选3个");
                                } else {
                                    label.setSelected(true);
                                    children.get(index).isChecked = true;
                                    selectedUnits.add(children.get(index));
                                }
                            }

                        }
                    });
                }
            }
        }
    }
}
