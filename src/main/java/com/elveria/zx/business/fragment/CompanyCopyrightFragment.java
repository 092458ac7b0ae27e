package com.elveria.zx.business.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.adapter.CompanyCopyrightAdapter;
import com.elveria.zx.business.bean.CompanyCopyright;
import com.elveria.zx.business.presenter.CompanyCopyrightPresenter;
import com.elveria.zx.business.view.CompanyCopyrightCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.List;

/**
 * 著作权列表界面
 */
public class CompanyCopyrightFragment extends BaseFragment implements CompanyCopyrightCallback {


    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Both are kept from initViews so onRetry can repeat the same request. Either may be null if
     * its argument is absent, and each is passed on unchanged.
     */
    private String compId;
    private String type;


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public CompanyCopyrightPresenter newPresenter() {
        return new CompanyCopyrightPresenter();
    }

    @Override
    public void initViews(View parent) {
        showLoading();
        compId = getArguments().getString("compId");
        type = getArguments().getString("type");
        ((CompanyCopyrightPresenter) presenter).loadCopyrights(compId, type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_copyright;
    }

    @Override
    public void initTitleBar(View titleBar) {
        titleBar.setVisibility(View.GONE);
    }

    @Override
    public void onCopyrightsLoaded(List<CompanyCopyright> copyrights) {
        showContent();
        // A null or empty result shows the content view with no adapter. A non-empty one installs
        // a new adapter, layout manager and item decoration each time this runs.
        if (copyrights != null && copyrights.size() > 0) {
            CompanyCopyrightAdapter mAdapter = new CompanyCopyrightAdapter(copyrights);
            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            recycler_view.setAdapter(mAdapter);
            recycler_view.addItemDecoration(new SpaceItemDecoration(10, false, false, false, true));
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // true shows the empty view and false shows the error view.
        if (isLoading) {
            showEmpty();
        } else {
            showError();
        }
    }

    /**
     * Retries with the compId and type read in initViews.
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        ((CompanyCopyrightPresenter) presenter).loadCopyrights(compId, type);
    }




}
