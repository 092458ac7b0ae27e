/*
 * Shows a three-column grid of cities supplied by CityListPresenter. When a city name is tapped,
 * it records the city in a local LitePal table of recent cities, keeping at most 12 rows, and then
 * opens that city's company screen. initContent shows the loading state, attaches the click
 * listener and asks the presenter for the list. The presenter answers through onCitiesLoaded or
 * onEmpty, which pick the content, empty or error state.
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
import com.elveria.zx.business.presenter.CityListPresenter;
import com.elveria.zx.business.view.CityInfoCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.LogUtils;

import java.util.List;

import org.litepal.crud.DataSupport;

public class HotCitiesFragment extends BaseNoPaddingFragment implements CityInfoCallback {

	@BindView(R.id.recycler_view)
	RecyclerView recycler_view;

	private CityAdapter adapter;// recycleview adapter

	/**
	 * The presenter is a CityListPresenter, which is why initContent can cast presenter to that
	 * type.
	 */
	@Override
	public BasePresenter createPresenter() {
		return initBase();
	}

	public CityListPresenter initBase() {
		return new CityListPresenter();
	}

	@Override
	public void initTitle(View base) {
		// This screen has no title bar of its own.
		base.setVisibility(View.GONE);
	}

	@Override
	public void initContent(View base) {
		showLoading();
		recycler_view.addOnItemTouchListener(new OnItemChildClickListener() {

			@Override
			public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// Reads from the fragment's adapter field, not the listener's parameter, so this
				// only works once onCitiesLoaded has created it.
				CityInfo item = (CityInfo) HotCitiesFragment.this.adapter.getData().get(position);
				switch (view.getId()) {
				case R.id.tv_cityname:
					// keep the clicked city in the recent list, at most 12 entries
					List<CityInfo> findAll = DataSupport.findAll(CityInfo.class);
					// Recent-list rules: an empty table just gets the new row; an existing city
					// has its row deleted and saved again as a new row; a new city with 12 or more
					// rows stored first drops the first row, so the count stays at 12.
					if (findAll != null) {
						if (findAll.size() > 0) {
							List<CityInfo> find = DataSupport.where("area_name = ?", String.valueOf(item.area_name))
									.find(CityInfo.class);
							if (find != null&&find.size()!=0) {
								int deleteAll = DataSupport.deleteAll(CityInfo.class, "area_name =?", String.valueOf(item.area_name));
								// The city is saved again only if exactly one row was removed;
								// when there are duplicate rows nothing is saved and only a log
								// line is written.
								if (deleteAll==1) {
									CityInfo newrows = new CityInfo(item.area_code, item.area_name);
									newrows.save();
								}else {
									LogUtils.log("搜索词超过限制的个数，删除失败，导致无法添加最新的搜索词");
								}
							} else {
								// Example: with 12 rows stored, deleting the first row leaves 11
								// and saving the new one brings the count back to 12.
								if (findAll.size() >= 12) {
									DataSupport.findFirst(CityInfo.class).delete();
									CityInfo newrows = new CityInfo(item.area_code, item.area_name);
									newrows.save();
								} else {
									CityInfo newrows = new CityInfo(item.area_code, item.area_name);
									newrows.save();
								}
							}
						} else {
							CityInfo changshen = new CityInfo(item.area_code, item.area_name);
							changshen.save();
						}
					}
					// The keys "CityNmae" and "code" must match what the target screen reads.
					Bundle arg_bundle = new Bundle();
					arg_bundle.putString("CityNmae", item.area_name);
					arg_bundle.putString("code", item.area_code);
					DispatcherActivity.startFragment(context, R.layout.fragment_city_increased_company, arg_bundle);
					break;
				}
			}
		});
		((CityListPresenter) presenter).loadCityList();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_hot_cities;
	}

	@Override
	public void onCitiesLoaded(List<CityInfo> cities) {
		if (cities != null && cities.size() > 0) {
			showContent();
			// The adapter and the 3-column layout are set up only on the first load; later loads
			// only swap the data.
			if (adapter == null) {
				adapter = new CityAdapter(cities);
				recycler_view.setLayoutManager(new GridLayoutManager(context, 3));
				recycler_view.setAdapter(adapter);
			} else {
				adapter.setNewData(cities);
			}
		} else {
			// A null or empty list shows the empty state, while onEmpty shows the error state.
			showEmpty();
		}
	}

	@Override
	public void onEmpty() {
		showError();
	}

}
