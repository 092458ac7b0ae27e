/*
 * Shows the top-level location list and keeps at most one of its entries checked. Each tap updates
 * selectedLocation, hands that location's sub-list to the sibling RelationLocationSubFragment and
 * reports the choice to the parent SearchRelationCityFragment. The handler therefore needs that
 * sibling under R.id.fragment_location_sub in the same fragment manager and a parent of that
 * class, or the lookup and casts fail.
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

public class RelationLocationFragment extends BaseNoPaddingFragment implements LocationCallback {
    private LocationInfo selectedLocation;
    private RelationLocationSubFragment subFragment;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * initBase supplies the IndustryLocationPresenter that initContent casts the presenter to.
     */
    @Override
    public BasePresenter createPresenter() {
        return initBase();
    }

    @Override
    public void initContent(View content) {
        ((IndustryLocationPresenter) presenter).loadLocations();
        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                int size = adapter.getData().size();
                LocationInfo locationInfo = (LocationInfo) adapter.getData().get(position);
                // tapping the checked item clears the selection, otherwise only the tapped item is checked
                if (locationInfo != null && locationInfo.isChecked) {
                    // With three entries and entry 1 checked, tapping entry 1 unchecks every entry
                    // and clears selectedLocation; tapping entry 2 instead leaves only entry 2
                    // checked and selected.
                    for (int i = 0; i < size; i++) {
                        ((LocationInfo) adapter.getData().get(i)).isChecked = false;
                    }
                    selectedLocation = null;
                } else {
                    selectedLocation = locationInfo;
                    for (int i = 0; i < size; i++) {
                        if (i == position) {
                            ((LocationInfo) adapter.getData().get(position)).isChecked = true;
                        } else {
                            ((LocationInfo) adapter.getData().get(i)).isChecked = false;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // When nothing is selected an empty list, not null, goes to the sibling, so its
                // list is cleared.
                List<LocationSubInfo> subLocations = new ArrayList<>();
                if (selectedLocation != null) {
                    subLocations = selectedLocation.subList;
                }
                // The sibling is looked up on the first tap and cached for the taps after it.
                if (subFragment == null) {
                    subFragment = (RelationLocationSubFragment) getFragmentManager().findFragmentById(R.id.fragment_location_sub);
                }
                // The parent receives null whenever the tap cleared the selection.
                subFragment.showSubLocations(subLocations);
                ((SearchRelationCityFragment) getParentFragment()).onLocationSelected(selectedLocation);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_location;
    }

    @Override
    public void initTitle(View titleView) {
        // The title view is hidden, so this fragment shows only its list.
        titleView.setVisibility(View.GONE);
    }

    @Override
    public void onLocationsLoaded(List<LocationInfo> locationInfoList) {
        // A null or empty result shows the empty state; otherwise a new adapter, layout manager
        // and spacing decoration are set on the list.
        if (locationInfoList != null && locationInfoList.size() > 0) {
            showContent();
            LocationAdapter adapter = new LocationAdapter(locationInfoList);
            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            recycler_view.setAdapter(adapter);
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(1, false, false, false, true);
            recycler_view.addItemDecoration(spaceItemDecoration);
        } else {
            showEmpty();
        }
    }

    public IndustryLocationPresenter initBase() {
        return new IndustryLocationPresenter();
    }
}
