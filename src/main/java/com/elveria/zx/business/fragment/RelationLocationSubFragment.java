/*
 * Shows the sub-locations of the location chosen in RelationLocationFragment, which pushes each
 * new list through showSubLocations. Taps keep at most one entry checked, store it in selectedSub,
 * and report it to the parent SearchRelationCityFragment, or report null once the selection is
 * cleared.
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

public class RelationLocationSubFragment extends BaseNoPaddingFragment implements ReservedCallbackFour {
    private LocationSubAdapter adapter;
    private LocationSubInfo selectedSub;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @Override
    public BasePresenter createPresenter() {
        return initBase();
    }

    @Override
    public void initContent(View content) {
        // Nothing is loaded here, so content is shown at once and the list fills when
        // showSubLocations first runs.
        showContent();
        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                int size = adapter.getData().size();
                LocationSubInfo locationInfo = (LocationSubInfo) adapter.getData().get(position);
                // tapping the checked item clears the selection, otherwise only the tapped item is checked
                if (locationInfo != null && locationInfo.isChecked) {
                    // Same toggle as the top-level list: tapping the checked entry clears every
                    // flag, and tapping any other entry checks only that one.
                    for (int i = 0; i < size; i++) {
                        ((LocationSubInfo) adapter.getData().get(i)).isChecked = false;
                    }
                    selectedSub = null;
                } else {
                    selectedSub = locationInfo;
                    for (int i = 0; i < size; i++) {
                        if (i == position) {
                            ((LocationSubInfo) adapter.getData().get(position)).isChecked = true;
                        } else {
                            ((LocationSubInfo) adapter.getData().get(i)).isChecked = false;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                ((SearchRelationCityFragment) getParentFragment()).onSubLocationSelected(selectedSub);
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

    /**
     * The first call creates the adapter with the list as given. Later calls reset each incoming
     * isChecked flag and clear selectedSub before setNewData, so a reopened location shows no
     * sub-location checked. An empty or null list skips that reset, so selectedSub keeps its last
     * value while the list shows nothing.
     */
    public void showSubLocations(List<LocationSubInfo> subInfoList) {
        if (adapter == null) {
            adapter = new LocationSubAdapter(subInfoList);
            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            recycler_view.setAdapter(adapter);
        } else {
            if (subInfoList != null && subInfoList.size() > 0) {
                for (int i = 0; i < subInfoList.size(); i++) {
                    subInfoList.get(i).isChecked = false;
                }
                selectedSub = null;
            }
            adapter.setNewData(subInfoList);
        }
    }

    /**
     * Supplies a new LocationPresenter as this fragment's presenter.
     */
    public LocationPresenter initBase() {
        return new LocationPresenter();
    }
}
