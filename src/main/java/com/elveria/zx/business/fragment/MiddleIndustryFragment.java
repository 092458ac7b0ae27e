package com.elveria.zx.business.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.IndustryInfo;
import com.elveria.zx.business.bean.db.IndustrySubInfo;

@SuppressLint("ValidFragment")
public class MiddleIndustryFragment extends Fragment {

    /**
     * Only 1 and 2 route selections. Any other value, including the 0 left by the no-argument
     * constructor, makes both selection methods do nothing.
     */
    private int type;

    public MiddleIndustryFragment(){}

    public MiddleIndustryFragment(int type){
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_middle_industry, container, false);
        LinearLayout ll_industry_all = (LinearLayout) view.findViewById(R.id.ll_industry_all);
        ll_industry_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return view;
    }

    /**
     * Type 1 needs a SearchConditionFragment parent and type 2 a NearlyCompanyConditionFragment. A
     * mismatched parent throws ClassCastException. The first flag is true for a sub-industry pick.
     */
    public void onSubIndustrySelected(IndustrySubInfo subIndustryInfo){
        if(type == 1)
            ((SearchConditionFragment) getParentFragment()).setIndustry(true, null, subIndustryInfo);
        if(type == 2)
            ((NearlyCompanyConditionFragment) getParentFragment()).onIndustrySelected(true, null, subIndustryInfo);
    }

    public void onIndustrySelected(IndustryInfo industryInfo){
        if(type == 1)
            ((SearchConditionFragment) getParentFragment()).setIndustry(false, industryInfo, null);
        if(type == 2)
            ((NearlyCompanyConditionFragment) getParentFragment()).onIndustrySelected(false, industryInfo, null);

    }
}
