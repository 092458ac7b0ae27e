/*
 * Shows the SearchZizhiOrder options as a grid of toggle labels and keeps the picked ones for the
 * parent fragment. initContent measures the screen width and asks the presenter to load the
 * options. The presenter's callback, onSearchZizhiOrdersLoaded, rebuilds the flow layout with one
 * fixed-width label per option. Tapping a label flips that option's isCheck flag, adds the option
 * to or removes it from checkedOrders, and restyles both the label and the reset button. The reset
 * button clears every pick, the confirm button asks the parent CompanyEnterpriseZizhiFragment to
 * reload its first page, and the picks are exposed through getCheckedOrders.
 */
package com.elveria.zx.business.fragment;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.SearchZizhiOrder;
import com.elveria.zx.business.presenter.SearchZizhiOrderPresenter;
import com.elveria.zx.business.view.SearchZizhiOrderCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.LabelFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchZizhiOrderFragment extends BaseNoPaddingFragment implements SearchZizhiOrderCallback{
    @BindView(R.id.flowlay)
    LabelFlowLayout flowLayout;
    @BindView(R.id.tv_remove)
    TextView tv_Remove;
    private int screenWidth;
    /**
     * orders holds every loaded option in label order, and checkedOrders holds the picked subset.
     * Both lists are reset together on each load.
     */
    private List<SearchZizhiOrder> orders = new ArrayList<>();
    private List<SearchZizhiOrder> checkedOrders = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        return initBase();
    }

    public SearchZizhiOrderPresenter initBase(){
        SearchZizhiOrderPresenter searchZizhiOrderPresenter = new SearchZizhiOrderPresenter();
        return searchZizhiOrderPresenter;
    }
    @Override
    public void initContent(View view) {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is measured before the load starts because the load callback sizes every label
        // from screenWidth.
        screenWidth = dm.widthPixels;
        showLoading();
        ((SearchZizhiOrderPresenter) presenter).loadSearchZizhiOrders();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_zizhi_order;
    }

    @Override
    public void initTitle(View view) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onSearchZizhiOrdersLoaded(List<SearchZizhiOrder> list) {
        // With a null list nothing changes, so the loading state set in initContent stays on
        // screen.
        if(list!=null){
            showContent();
            orders.clear();
            checkedOrders.clear();
            orders.addAll(list);
            // Old labels are removed so that flowLayout child i always matches orders.get(i). The
            // reset loop in onViewClicked depends on that match.
            flowLayout.removeAllViews();
            for(int i =0;i < orders.size();i ++){
                LinearLayout ll = (LinearLayout) layoutInflater.inflate(R.layout.adapter_zizhi_order_item,flowLayout,false);
                ViewGroup.LayoutParams layoutParams = ll.getLayoutParams();
                // This is integer division: a screen 1080 px wide gives 1080 / 3 - 10 = 350 px per
                // label, a little under a third of the width.
                layoutParams.width = (screenWidth / 3 - 10);
                ll.setLayoutParams(layoutParams);
                final TextView tvOrder = (TextView) ll.findViewById(R.id.tv_order);
                tvOrder.setText(orders.get(i).name);
                // The loop index is copied to a final local so the click listener can capture it.
                final int index = i;
                tvOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The option's isCheck flag, not the label's current look, decides which
                        // way the toggle goes. The label is then restyled to match the flag.
                        if(orders.get(index).isCheck){
                            checkedOrders.remove(orders.get(index));
                            orders.get(index).isCheck = false;
                            tvOrder.setTextColor(Color.parseColor("#222222"));
                            tvOrder.setBackgroundResource(R.drawable.shape_edit);
                        }else{
                            checkedOrders.add(orders.get(index));
                            orders.get(index).isCheck = true;
                            tvOrder.setTextColor(Color.parseColor("#ffffff"));
                            tvOrder.setBackgroundResource(R.drawable.bg_btn_sure_normal);
                        }
                        // The reset button looks active only while at least one option is picked.
                        if(checkedOrders.size() == 0){
                            tv_Remove.setTextColor(Color.parseColor("#666666"));
                            tv_Remove.setBackgroundResource(R.drawable.shape_edit_full);
                        }else{
                            tv_Remove.setTextColor(Color.parseColor("#ffffff"));
                            tv_Remove.setBackgroundResource(R.drawable.bg_btn_sure_normal);
                        }
                    }
                });
                flowLayout.addView(ll);
            }
        }
    }

    @OnClick({R.id.tv_remove, R.id.tv_sure,R.id.fl_search_order_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_remove:
                // When nothing is picked this branch does nothing, so the button styling and the
                // labels stay as they are.
                if(checkedOrders.size() != 0){
                    checkedOrders.clear();
                    tv_Remove.setTextColor(Color.parseColor("#666666"));
                    tv_Remove.setBackgroundResource(R.drawable.shape_edit_full);
                    // Each label is reset to its unpicked look, relying on the child order built
                    // in onSearchZizhiOrdersLoaded.
                    for(int i = 0;i < orders.size();i ++){
                        orders.get(i).isCheck = false;
                        LinearLayout ll = (LinearLayout) flowLayout.getChildAt(i);
                        TextView tvOrder = (TextView) ll.findViewById(R.id.tv_order);
                        tvOrder.setTextColor(Color.parseColor("#222222"));
                        tvOrder.setBackgroundResource(R.drawable.shape_edit);
                    }
                }
                break;
            case R.id.tv_sure:
                // The cast throws if this fragment has any other parent, so it must be hosted as a
                // child of CompanyEnterpriseZizhiFragment.
                CompanyEnterpriseZizhiFragment parentFragment = (CompanyEnterpriseZizhiFragment) getParentFragment();
                parentFragment.reloadFirstPage();
                break;
            case R.id.fl_search_order_all:
                break;
        }
    }
    /**
     * The live list is returned, so later toggles and resets show up in whatever the caller holds.
     */
    public List<SearchZizhiOrder> getCheckedOrders(){
        return checkedOrders;
    }
}
