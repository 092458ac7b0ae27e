/*
 * Shows a company's GuDong structure. The company name from the arguments goes into a header text
 * view, and the presenter's list fills a RecyclerView. initViews sends the request only when
 * "compId" is present. Results arrive through onGuDongListLoaded, while onEmpty shows content with
 * a toast instead of rows.
 */
package com.elveria.zx.business.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.adapter.ShareholderStructureAdapter;
import com.elveria.zx.business.bean.GuDongJiegouInfo;
import com.elveria.zx.business.presenter.GuDongJiegouPresenter;
import com.elveria.zx.business.view.GuDongListCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.utils.ToastUtils;

import java.util.List;

public class CompanyGuquanJiegouFragment extends BaseFragment implements GuDongListCallback {
    /**
     * Created on the first non-empty result and reused for every later one.
     */
    private ShareholderStructureAdapter adapter;

    private String compId;
    private String companyname;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_companyname)
    TextView tv_Companyname;


    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public GuDongJiegouPresenter onViewBound() {
        return new GuDongJiegouPresenter();
    }

    @Override
    public void initViews(View view) {
        showLoading();

        compId = getArguments().getString("compId");
        companyname = getArguments().getString("companyname");
        // Without a compId no request is made, so the loading state set above is not changed here.
        if(compId!=null){
            ((GuDongJiegouPresenter) presenter).loadGuDongJiegou(compId);
        }
        // If the name is absent, the header keeps the text it already has.
        if(companyname!=null){
            tv_Companyname.setText(companyname);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_guquan_jiegou;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("股权结构");
    }

    @Override
    public void onEmpty() {
        // Content is shown and a toast is raised rather than an empty state, so rows from an
        // earlier load stay in place.
        showContent();
        ToastUtils.show(context, "网络不给力");
    }

    @Override
    public void onGuDongListLoaded(List<GuDongJiegouInfo> guDongJiegouList) {
        showContent();
        // Null or empty lists are ignored, which leaves any earlier rows on screen.
        if (guDongJiegouList != null && guDongJiegouList.size() != 0) {
            if (adapter == null) {
                // The layout manager and fixed size are set once, with the first adapter; later
                // lists go through setNewData on that same adapter.
                recycler_view.setLayoutManager(new LinearLayoutManager(context));
                recycler_view.setHasFixedSize(true);
                adapter = new ShareholderStructureAdapter(guDongJiegouList);
                recycler_view.setAdapter(adapter);
            } else {
                adapter.setNewData(guDongJiegouList);
            }
        }
    }
}
