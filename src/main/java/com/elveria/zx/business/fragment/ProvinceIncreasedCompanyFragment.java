/*
 * Shows the cities of a province that have newly added companies, starting from the "code" and
 * "CityNmae" arguments. initViews asks the CityInfoPresenter to load the province, and the
 * presenter answers through onProvinceCitySelected or onReset. onProvinceCitySelected fills the
 * list and both totals, or closes the screen when there are no cities. Tapping a city row or the
 * relation_all view first records that city in a LitePal-backed CityInfo history table capped at
 * 12 rows. It then opens the city fragment through DispatcherActivity with the same two argument
 * keys.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.ProvinceIncreaseAdapter;
import com.elveria.zx.business.bean.ProvinceCityInfo;
import com.elveria.zx.business.bean.db.CityInfo;
import com.elveria.zx.business.presenter.CityInfoPresenter;
import com.elveria.zx.business.view.ProvinceCityCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.LogUtils;
import com.elveria.zx.utils.ToastUtils;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ProvinceIncreasedCompanyFragment extends BaseFragment implements ProvinceCityCallback {
    /**
     * Created only in onProvinceCitySelected; the row listener reads the tapped CityInfo from its
     * data list by position.
     */
    private ProvinceIncreaseAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_total1)
    TextView tv_total1;
    /**
     * Both values are read from the arguments in initViews and reused by onViewClicked to record
     * and forward this screen's own area.
     */
    private String code;
    private String cityName;

    @Override
    public BasePresenter createPresenter() {
        // The presenter comes from onViewBound; initViews casts the shared presenter field back to
        // CityInfoPresenter to start the load.
        CityInfoPresenter cityInfoPresenter = onViewBound();
        return cityInfoPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_province_increased_company;
    }

    public CityInfoPresenter onViewBound() {
        return new CityInfoPresenter();
    }


    @Override
    public void initViews(View view) {
        // The loading state lasts until the presenter calls back: showContent on data, showError
        // through onReset.
        showLoading();
        code=getArguments().getString("code");
         cityName=getArguments().getString("CityNmae");
        // Without a code no request is made and the title is not set, so nothing replaces the
        // loading state.
        if (code!=null)
        {
            titleText.setText(cityName + "新增企业");
            ((CityInfoPresenter)presenter).loadCityInfo(code);
        }
        // The listener is attached to the RecyclerView, and position indexes the adapter's current
        // list.
        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                CityInfo cityInfo = ProvinceIncreasedCompanyFragment.this.adapter.getData().get(position);
                // 维护最近查看的城市记录，最多保留12条
                List<CityInfo> cityInfoList = DataSupport.findAll(CityInfo.class);
                // An empty history table skips all checks and just saves the city.
                if (cityInfoList != null) {
                    if (cityInfoList.size() > 0) {
                        // Matching is by area_name only; a different code with the same name
                        // counts as the same entry.
                        List<CityInfo> cityInfoBySearch = DataSupport.where("area_name = ?", String.valueOf(cityInfo.area_name)).find(CityInfo.class);
                        if (cityInfoBySearch == null || cityInfoBySearch.size() == 0) {
                            // With 12 rows already stored and a new name, the row returned by
                            // findFirst is deleted before the insert, so the table stays at 12.
                            if (cityInfoList.size() >= 12) {
                                CityInfo search = DataSupport.findFirst(CityInfo.class);
                                search.delete();
                                CityInfo cityInfo1 = new CityInfo(cityInfo.area_code, cityInfo.area_name);
                                cityInfo1.save();
                            } else {
                                CityInfo cityInfo1 = new CityInfo(cityInfo.area_code, cityInfo.area_name);
                                cityInfo1.save();
                            }

                        } else {
                            // A known name is deleted and saved again, so it gets a fresh row.
                            // Only a deletion count of exactly 1 re-saves it. With a count of 2,
                            // both rows are removed, none is saved back, and only the log line
                            // runs.
                            int count = DataSupport.deleteAll(CityInfo.class, "area_name =?", String.valueOf(cityInfo.area_name));
                            if (count == 1) {
                                CityInfo cityInfo3 = new CityInfo(cityInfo.area_code, cityInfo.area_name);
                                cityInfo3.save();
                            } else {
                                LogUtils.log("搜索词超过限制的个数，删除失败，导致无法添加最新的搜索词");
                            }
                        }

                    } else {
                        CityInfo cityInfo1 = new CityInfo(cityInfo.area_code, cityInfo.area_name);
                        cityInfo1.save();
                    }
                }

                // These keys match the ones initViews reads, so the next fragment receives its
                // arguments under the same names.
                Bundle args = new Bundle();
                args.putString("CityNmae",cityInfo.area_name);
                args.putString("code",cityInfo.area_code);
                DispatcherActivity.startFragment(ProvinceIncreasedCompanyFragment.this.context, R.layout.fragment_city_increased_company, args);

            }
        });
    }

    @Override
    public void initTitleBar(View view) {

    }

    /**
     * Presenter failure path: switches the loading state to the error view.
     */
    @Override
    public void onReset() {
        showError();
    }

    @Override
    public void onProvinceCitySelected(ProvinceCityInfo provinceCityInfo) {
        // A null result or an empty city list shows a toast and closes the host activity; the
        // return keeps the code below from reading province.
        if (provinceCityInfo == null || provinceCityInfo.cities.size() == 0) {
            ToastUtils.show(context, "没有新增企业");
            getActivity().finish();
            return;
        }
        showContent();
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        recycler_view.setNestedScrollingEnabled(false);
        adapter = new ProvinceIncreaseAdapter(provinceCityInfo.cities);
        // Both labels show the same province count, for example 37 becomes "37" and "37家".
        tv_total.setText(String.valueOf(provinceCityInfo.province.count));
        tv_total1.setText(String.valueOf(provinceCityInfo.province.count)+"家");
        recycler_view.setAdapter(adapter);

    }

    /**
     * Applies the same history update as a row tap, but uses the code and name this fragment was
     * opened with rather than a tapped row.
     */
    @OnClick(R.id.relation_all)
    public void onViewClicked() {
        List<CityInfo> cityInfoList = DataSupport.findAll(CityInfo.class);
        if (cityInfoList != null) {
            if (cityInfoList.size() > 0) {
                List<CityInfo> cityInfoBySearch = DataSupport.where("area_name = ?", String.valueOf(cityName)).find(CityInfo.class);
                if (cityInfoBySearch == null || cityInfoBySearch.size() == 0) {
                    if (cityInfoList.size() >= 12) {
                        CityInfo search = DataSupport.findFirst(CityInfo.class);
                        search.delete();
                        CityInfo cityInfo1 = new CityInfo(code, cityName);
                        cityInfo1.save();
                    } else {
                        CityInfo cityInfo1 = new CityInfo(code, cityName);
                        cityInfo1.save();
                    }

                } else {
                    int count = DataSupport.deleteAll(CityInfo.class, "area_name =?", String.valueOf(cityName));
                    if (count == 1) {
                        CityInfo cityInfo3 = new CityInfo(code, cityName);
                        cityInfo3.save();
                    } else {
                        LogUtils.log("搜索词超过限制的个数，删除失败，导致无法添加最新的搜索词");
                    }
                }

            } else {
                CityInfo cityInfo1 = new CityInfo(code, cityName);
                cityInfo1.save();
            }
        }

        Bundle args = new Bundle();
        args.putString("CityNmae", cityName);
        args.putString("code", code);
        DispatcherActivity.startFragment(ProvinceIncreasedCompanyFragment.this.context, R.layout.fragment_city_increased_company, args);
    }
}
