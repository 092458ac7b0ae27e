/*
 * Plain support-library fragment that only inflates fragment_relation_empty without attaching it
 * to the container, and holds no state or listeners.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elveria.zx.R;

public class RelationEmptyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_relation_empty, container, false);
    }
}
