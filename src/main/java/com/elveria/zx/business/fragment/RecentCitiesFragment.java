/*
 * Shows the stored city history, the CityInfo rows kept with LitePal, in a three-column grid with
 * the newest entries first, and reloads it on every resume. Tapping a city name rewrites the
 * history so that city becomes the latest row. It then opens the city company screen through
 * DispatcherActivity, passing the city's name and code in a Bundle. Adding a new city when 12 or
 * more rows exist first deletes the row findFirst returns, so a table of 12 stays at 12. The click
 * listener reads from the same adapter that onResume fills, so positions index the reversed list.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.CityAdapter;
import com.elveria.zx.business.bean.db.CityInfo;
import com.elveria.zx.business.view.ReservedCallbackFourteen;
import com.elveria.zx.business.presenter.ChargeRecordPresenter;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.LogUtils;

import java.util.Collections;
import java.util.List;

import org.litepal.crud.DataSupport;

public class RecentCitiesFragment extends BaseNoPaddingFragment implements ReservedCallbackFourteen {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private CityAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        return createChargeRecordPresenter();
    }

    public ChargeRecordPresenter createChargeRecordPresenter() {
        return new ChargeRecordPresenter();
    }

    @Override
    public void initContent(View contentView) {
        showLoading();
        // Grid items exist only after onResume has set the adapter, so adapter is non-null by the
        // time a click reaches this listener.
        recycler_view.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                CityInfo cityInfo = (CityInfo) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_cityname:
                        // The history is read before the write so the branches below can tell an
                        // empty table, a known city and a new city apart; a null result skips the
                        // write but the navigation below still runs.
                        List<CityInfo> allDatas = DataSupport.findAll(CityInfo.class);
                        if (allDatas != null) {
                            if (allDatas.size() > 0) {
//                            1.检索拿到所有的历史城市集合
//                            2.判断是否将要添加的城市名称存在历史城市集合中
//                                    1.若存在-->
//                            一.删除当前城市名称所在的数据 二.将当前城市名称添加到数据库中
//                                    2.若不存在-->二.将当前城市名称添加到数据库中
                                List<CityInfo> cityNames = DataSupport.where("area_name = ?", String.valueOf(cityInfo.area_name)).find(CityInfo.class);
                                // No row has this name, so a new row is appended. Example: with 12
                                // stored rows the first row is deleted and the new one saved,
                                // leaving 12; with 5 rows it is just saved, giving 6.
                                if (cityNames == null || cityNames.size() == 0) {
                                    int history_size = allDatas.size();
                                    if (history_size >= 12) {
//                                删除时间最早的一个城市名称，
                                        CityInfo delete = DataSupport.findFirst(CityInfo.class);
                                        delete.delete();
                                        CityInfo newCityInfo = new CityInfo(cityInfo.area_code, cityInfo.area_name);
                                        newCityInfo.save();
                                    } else {
                                        CityInfo newCityInfo = new CityInfo(cityInfo.area_code, cityInfo.area_name);
                                        newCityInfo.save();
                                    }

                                } else {
                                    // The city is already stored, so its rows are deleted and a
                                    // fresh one is saved, making it the latest entry again.
                                    int deleteSuccess = DataSupport.deleteAll(CityInfo.class, "area_name =?", String.valueOf(cityInfo.area_name));
                                    // A re-save happens only when exactly one row was deleted; if
                                    // the name matched several rows the count differs, nothing is
                                    // saved and only the log line is written.
                                    if (deleteSuccess == 1) {
                                        CityInfo newCityInfo = new CityInfo(cityInfo.area_code, cityInfo.area_name);
                                        newCityInfo.save();
                                    } else {
                                        LogUtils.log("搜索词超过限制的个数，删除失败，导致无法添加最新的搜索词");
                                    }
                                }

                            } else {
                                CityInfo newCityInfo = new CityInfo(cityInfo.area_code, cityInfo.area_name);
                                newCityInfo.save();
                            }

                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("CityNmae", cityInfo.area_name);
                        bundle.putString("code", cityInfo.area_code);
                        DispatcherActivity.startFragment(context, R.layout.fragment_city_increased_company, bundle);
                        break;
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        List<CityInfo> history_cities = DataSupport.findAll(CityInfo.class);
        // With no rows the empty state is shown, and an existing adapter keeps whatever list it
        // held before.
        if (history_cities == null || history_cities.size() == 0) {
            showEmpty();
        } else {
            //最近添加的城市排在最前面
            Collections.reverse(history_cities);
            // The adapter and grid layout are made once, on the first resume that finds rows;
            // later resumes only swap the list with setNewData.
            if (adapter == null) {
                adapter = new CityAdapter(history_cities);
                recycler_view.setLayoutManager(new GridLayoutManager(context, 3));
                recycler_view.setAdapter(adapter);
            } else {
                adapter.setNewData(history_cities);
            }
            showContent();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recent_cities;
    }

    @Override
    public void initTitle(View title) {
        title.setVisibility(View.GONE);
    }
}
