/*
 * Shows the sub-locations of the city chosen in LocationFragment and checks one row at a time. The
 * data arrives only through showSubLocations, which the sibling fragment calls. The first call
 * creates the adapter and later calls replace its data. A tap on an unchecked row makes it the
 * only checked one and reports it to the parent MiddleCityFragment through onSubLocationSelected.
 */
package com.elveria.zx.business.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.LocationSubAdapter;
import com.elveria.zx.business.bean.db.LocationSubInfo;
import com.elveria.zx.business.presenter.LocationPresenter;
import com.elveria.zx.business.view.ReservedCallbackFour;
import com.elveria.zx.mvp.BasePresenter;

import java.util.List;

public class LocationSubFragment extends BaseNoPaddingFragment implements ReservedCallbackFour {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * The checked row. It is set to null when a later non-empty list is shown.
     */
    private LocationSubInfo selectedSubInfo;
    private LocationSubAdapter adapter;

    public BasePresenter initBase() {
        return createPresenter();
    }

    public LocationPresenter createPresenter() {
        return new LocationPresenter();
    }

    @Override
    public void initContent(View view) {
        showContent();

        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                int size = adapter.getData().size();

                LocationSubInfo info = (LocationSubInfo) adapter.getData().get(position);
                // A tap on the checked row does nothing. The selection changes only by tapping
                // another row or by a new list.
                if (!info.isChecked) {

                    if (info != null && info.isChecked) {
                        for (int i = 0; i < size; i++) {
                            LocationSubInfo subInfo = (LocationSubInfo) adapter.getData().get(i);
                            subInfo.isChecked = false;
                        }
                        selectedSubInfo = null;
                    } else {
                        selectedSubInfo = info;

                        // For example, with 4 rows and position 2, the flags become false, false,
                        // true, false.
                        for (int i = 0; i < size; i++) {
                            if (i == position) {
                                LocationSubInfo subInfo = (LocationSubInfo) adapter.getData().get(position);
                                subInfo.isChecked = true;
                            } else {
                                LocationSubInfo subInfo = (LocationSubInfo) adapter.getData().get(i);
                                subInfo.isChecked = false;
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();

                    // The parent must be a MiddleCityFragment or the cast fails.
                    MiddleCityFragment cityFragment = (MiddleCityFragment) getParentFragment();
                    cityFragment.onSubLocationSelected(selectedSubInfo);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_location_sub;
    }

    @Override
    public void initTitle(View titleView) {
        titleView.setVisibility(View.GONE);
    }

    public void showSubLocations(List<LocationSubInfo> locationSubs) {

        // The first call uses the list as given, without resetting its flags or the selection.
        // Later calls reset them only for a non-empty list, so an empty or null list leaves
        // selectedSubInfo as it was.
        if (adapter == null) {
            adapter = new LocationSubAdapter(locationSubs);
            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            recycler_view.setAdapter(adapter);

        } else {
            if (locationSubs != null && locationSubs.size() > 0) {
                for (int i = 0; i < locationSubs.size(); i++) {
                    LocationSubInfo info = locationSubs.get(i);
                    // These objects are the city's own subList, so flags from an earlier visit
                    // would persist. Clearing them makes a re-shown city start with nothing
                    // checked.
                    info.isChecked = false;
                }
                selectedSubInfo = null;
            }

            adapter.setNewData(locationSubs);
        }

    }
}
