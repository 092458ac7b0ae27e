/*
 * Shows the top-level location list and keeps one entry checked at a time. initContent asks
 * IndustryLocationPresenter for locations, and onLocationsLoaded installs a LocationAdapter or
 * shows the empty state. A tap on an unchecked entry makes it the only checked one, passes its
 * subList to the sibling LocationSubFragment found by id, and reports it to the parent, which must
 * be a MiddleCityFragment.
 */
package com.elveria.zx.business.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.LocationAdapter;
import com.elveria.zx.business.bean.db.LocationInfo;
import com.elveria.zx.business.bean.db.LocationSubInfo;
import com.elveria.zx.business.presenter.IndustryLocationPresenter;
import com.elveria.zx.business.view.LocationCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class LocationFragment extends BaseNoPaddingFragment implements LocationCallback {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private LocationSubFragment subFragment;
    /**
     * The checked entry, whose subList feeds the sub-location list.
     */
    private LocationInfo selectedCity;

    public BasePresenter initBase() {
        return createPresenter();
    }

    public IndustryLocationPresenter createPresenter() {
        return new IndustryLocationPresenter();
    }

    @Override
    public void initContent(View view) {
        ((IndustryLocationPresenter) presenter).loadLocations();

        // The listener is added before any adapter exists and reads entries from whatever adapter
        // the RecyclerView holds when tapped.
        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                int size = adapter.getData().size();
                LocationInfo info = (LocationInfo) adapter.getData().get(position);

                // A tap on the entry that is already checked is ignored, so tapping it again does
                // not clear the selection.
                if (!info.isChecked) {

                    if (info != null && info.isChecked) {
                        for (int i = 0; i < size; i++) {
                            LocationInfo locationInfo = (LocationInfo) adapter.getData().get(i);
                            locationInfo.isChecked = false;
                        }
                        selectedCity = null;
                    } else {

                        selectedCity = info;

                        // Checks the tapped entry and unchecks all others. For example, with 3
                        // entries and position 1, the flags become false, true, false.
                        for (int i = 0; i < size; i++) {
                            if (i == position) {
                                LocationInfo locationInfo = (LocationInfo) adapter.getData().get(position);
                                locationInfo.isChecked = true;
                            } else {
                                LocationInfo locationInfo = (LocationInfo) adapter.getData().get(i);
                                locationInfo.isChecked = false;
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();

                    // Starts empty so the sub fragment always gets a list. When a city is
                    // selected, its own subList object is passed instead.
                    List<LocationSubInfo> list = new ArrayList<>();
                    if (selectedCity != null) {
                        list = selectedCity.subList;
                    }

                    // Looked up once through getFragmentManager() and cached. The layout must hold
                    // a LocationSubFragment with this id, or the cast or the call fails.
                    if (subFragment == null) {
                        subFragment = (LocationSubFragment) getFragmentManager().findFragmentById(R.id.fragment_location_sub);
                    }
                    subFragment.showSubLocations(list);

                    MiddleCityFragment cityFragment = (MiddleCityFragment) getParentFragment();
                    cityFragment.onLocationSelected(selectedCity);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_location;
    }

    @Override
    public void initTitle(View titleView) {
        titleView.setVisibility(View.GONE);
    }


    @Override
    public void onLocationsLoaded(List<LocationInfo> locations) {
        // Null and empty results both show the empty state.
        if (locations != null && locations.size() > 0) {
            showContent();

            // Each non-empty load installs a new adapter and a new layout manager.
            LocationAdapter adapter = new LocationAdapter(locations);
            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            recycler_view.setAdapter(adapter);

            SpaceItemDecoration decoration = new SpaceItemDecoration(1, false, false, false, true);
            recycler_view.addItemDecoration(decoration);

        } else {
            showEmpty();
        }

    }
}
