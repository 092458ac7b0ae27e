package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.LocationInfo;
import com.elveria.zx.business.bean.db.LocationSubInfo;

/**
 * The city panel of SearchRelationFragment (in its fl_condition_location): a province column
 * (RelationLocationFragment) and a city column (RelationLocationSubFragment), both static
 * fragments of fragment_search_relation_city. It passes their choices on to the search screen: a
 * province is kept as a filter, a city closes the panel and searches. Either may be null when a
 * tap clears the choice.
 */
public class SearchRelationCityFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is clickable, so a tap on the panel's background does not reach the
        // result list under it.
        return inflater.inflate(R.layout.fragment_search_relation_city, container, false);
    }

    public void onLocationSelected(LocationInfo locationInfo) {
        SearchRelationFragment searchFragment = searchFragment();
        if (searchFragment != null) {
            searchFragment.onLocationSelected(false, false, locationInfo, null);
        }
    }

    public void onSubLocationSelected(LocationSubInfo subLocationInfo) {
        SearchRelationFragment searchFragment = searchFragment();
        if (searchFragment != null) {
            searchFragment.onLocationSelected(true, true, null, subLocationInfo);
        }
    }

    private SearchRelationFragment searchFragment() {
        Fragment parent = getParentFragment();
        return parent instanceof SearchRelationFragment ? (SearchRelationFragment) parent : null;
    }
}
