/*
 * Shows a list of city increase figures. Setup shows the loading state, records the screen width
 * and asks a CityIncreasePresenter to load. The presenter answers through onAllCityIncreasesLoaded
 * or onRefreshComplete.
 */
package com.elveria.zx.business.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.adapter.AllCitiesAdapter;
import com.elveria.zx.business.bean.AllCityIncreaseInfo;
import com.elveria.zx.business.presenter.CityIncreasePresenter;
import com.elveria.zx.business.view.AllCityIncreaseCallback;
import com.elveria.zx.mvp.BasePresenter;

import java.util.List;

public class AllCitiesFragment extends BaseNoPaddingFragment implements AllCityIncreaseCallback {
    @BindView(R.id.recycler_view)RecyclerView recycler_view;
    /**
     * Screen width in pixels, passed to the adapter when it is first built.
     */
    private int screenWidth;
    private AllCitiesAdapter cityAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_cities;
    }

    @Override
    public void initTitle(View mTitleView) {
        mTitleView.setVisibility(View.GONE);
    }

    @Override
    public BasePresenter createPresenter() {
        return initBase();
    }

    public CityIncreasePresenter initBase() {
        return new CityIncreasePresenter();
    }

    @Override
    public void initContent(View contentView) {
        showLoading();
        // The width is measured before the load request, so it is set by the time the adapter is
        // created.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        ((CityIncreasePresenter) presenter).loadCityIncrease();
    }

    @Override
    public void onRefreshComplete() {
        showError();
    }

    @Override
    public void onAllCityIncreasesLoaded(List<AllCityIncreaseInfo> allCityIncreaseList) {
        // A null or zero-length list shows the empty state. Later non-empty results swap data into
        // the existing adapter via setNewData instead of rebuilding the RecyclerView setup.
        if (allCityIncreaseList!=null && allCityIncreaseList.size()>0){
            showContent();

            if (cityAdapter==null){
                cityAdapter = new AllCitiesAdapter(context,allCityIncreaseList,screenWidth);
                recycler_view.setLayoutManager(new LinearLayoutManager(context));
                recycler_view.setAdapter(cityAdapter);
            }else{
                cityAdapter.setNewData(allCityIncreaseList);
            }
        }else {
            showEmpty();
        }
    }
}
