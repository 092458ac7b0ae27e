/*
 * Lets the user pick one or more supply regions from a three-column grid, or the single
 * all-country choice, and sends that pick back by broadcast. The presenter loads the regions, and
 * onSupplyAddressesLoaded builds the adapter from them. A grid tap toggles an entry's isSelected
 * flag and its place in selectedAddresses. The all-country label clears every item flag and
 * replaces the list with one entry of id 1. The save button in the title bar sends the list under
 * the action "selectaddress" and finishes the activity; with nothing chosen it only shows a toast.
 */
package com.elveria.zx.business.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.SupplyAddressAdapter;
import com.elveria.zx.business.bean.SupplyAddressInfo;
import com.elveria.zx.business.presenter.SupplyAddressPresenter;
import com.elveria.zx.business.view.SupplyAddressCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SupplySelectAddressFragment extends BaseFragment implements SupplyAddressCallback {

    private SupplyAddressAdapter adapter;
    /**
     * Holds what save sends: either grid entries or the one all-country entry, never both, because
     * each selection path clears the other kind first.
     */
    private ArrayList<SupplyAddressInfo> selectedAddresses = new ArrayList<>();
    @BindView(R.id.tv_all_country)
    TextView tv_AllCountry;
    @BindView(R.id.recycler_address)
    RecyclerView recycler_Address;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public SupplyAddressPresenter newPresenter() {
        return new SupplyAddressPresenter();
    }

    @Override
    public void initViews(View view) {

        showLoading();
        ((SupplyAddressPresenter)presenter).loadSupplyAddresses();
        //整个Adapter的单击监听
        recycler_Address.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A grid tap while all-country is active drops that entry and unmarks the label,
                // so the two kinds of choice never mix.
                if (tv_AllCountry.isSelected()) {

                    selectedAddresses.clear();
                    tv_AllCountry.setSelected(false);
                }
                //TextView的背景狀態改變
                TextView tv = (TextView) view.findViewById(R.id.tv_label_address);
                // Toggle: a marked entry is unmarked, removed from the list and drawn black on the
                // edit-text background; an unmarked one is marked, added and drawn red on the
                // label shape. The tapped row is restyled in place, with no adapter refresh.
                SupplyAddressInfo addressInfo = (SupplyAddressInfo) adapter.getData().get(position);
                if (addressInfo.isSelected) {
                    addressInfo.isSelected = false;
                    selectedAddresses.remove(addressInfo);
                    tv.setTextColor(Color.parseColor("#000000"));
                    tv.setBackgroundResource(R.drawable.bg_layout_edittext);
                } else {
                    addressInfo.isSelected = true;
                    selectedAddresses.add(addressInfo);
                    tv.setTextColor(Color.parseColor("#fd404a"));
                    tv.setBackgroundResource(R.drawable.bg_label_shape);
                }

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supply_select_address;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("所属地区");
        titleRightText.setText("保存");
        titleRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // An empty choice keeps the screen open and only shows a toast.
                if (selectedAddresses.size() == 0) {

                    ToastUtils.show(context, "您还没有选择地区");
                } else {
                    Intent intent = new Intent();
                    intent.setAction("selectaddress");

                    // The ArrayList goes in as a Serializable extra, so each SupplyAddressInfo in
                    // it must be serializable when the broadcast is sent.
                    intent.putExtra("selectaddress", selectedAddresses);
                    context.sendBroadcast(intent);
                    getActivity().finish();
                }
            }
        });
    }

    @OnClick(R.id.tv_all_country)
    public void onClick() {

        // Tapping the label while it is already selected does nothing; only a grid tap deselects
        // it.
        if (!tv_AllCountry.isSelected()) {
            //改变其余adapter所有布尔值，并更新界面
            List<SupplyAddressInfo> datas = adapter.getData();
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).isSelected = false;
            }

            // Item flags are reset in the data, and notifyDataSetChanged redraws every row
            // unmarked.
            adapter.notifyDataSetChanged();
            selectedAddresses.clear();
            tv_AllCountry.setSelected(true);
            selectedAddresses.add(new SupplyAddressInfo(1, "全国"));

        }
    }

    @Override
    public void onSupplyAddressesLoaded(List<SupplyAddressInfo> info) {
        showContent();
        // A new layout manager and adapter are set on every load, so a reload after retry replaces
        // the grid rather than appending to it.
        recycler_Address.setLayoutManager(new GridLayoutManager(context, 3, OrientationHelper.VERTICAL, false));
        recycler_Address.setHasFixedSize(true);
        adapter = new SupplyAddressAdapter(info);

        recycler_Address.setAdapter(adapter);
    }

    @Override
    public void onReset() {

        // A failed load shows the error page; onRetry below asks the presenter again.
        showError();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        ((SupplyAddressPresenter)presenter).loadSupplyAddresses();
    }


}
