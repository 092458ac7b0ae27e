package com.elveria.zx.business.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.LocationInfo;
import com.elveria.zx.business.bean.db.LocationSubInfo;

@SuppressLint("ValidFragment")
public class MiddleCityFragment extends Fragment {

    /**
     * The default "condition" also applies after recreation by the no-argument constructor. Any
     * other value routes selections to InviteBidsFragment.
     */
    private String conditionType = "condition";
    public MiddleCityFragment(){}

    public MiddleCityFragment(String conditionType){
        this.conditionType = conditionType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_middle_city, container, false);
        LinearLayout ll_location_all =  (LinearLayout) view.findViewById(R.id.ll_location_all);
        ll_location_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return view;
    }

    /**
     * With "condition" the parent must be a SearchConditionFragment, otherwise an
     * InviteBidsFragment. Any other parent throws ClassCastException, and a null conditionType
     * throws NullPointerException.
     */
    public void onSubLocationSelected(LocationSubInfo subLocationInfo){
        if(conditionType.equals("condition"))
            ((SearchConditionFragment) getParentFragment()).setLocation(true, true, null, subLocationInfo);
        else ((InviteBidsFragment) getParentFragment()).onLocationSelected(true, true, null, subLocationInfo);
    }

    public void onLocationSelected(LocationInfo locationInfo){
        if(conditionType.equals("condition"))
            ((SearchConditionFragment) getParentFragment()).setLocation(true, false, locationInfo, null);
        else ((InviteBidsFragment) getParentFragment()).onLocationSelected(false, false, locationInfo, null);
    }
}
