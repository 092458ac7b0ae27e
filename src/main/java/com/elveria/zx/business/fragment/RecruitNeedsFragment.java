/*
 * Shows a static recruit-needs layout: the title is set from the recruitneeds string and the
 * content state is shown at once in initViews with no data loaded, though a
 * RechargeCostViewPresenter is still created through onViewBound.
 */
package com.elveria.zx.business.fragment;

import android.view.View;

import com.elveria.zx.R;
import com.elveria.zx.business.view.ReservedCallbackFifteen;
import com.elveria.zx.business.presenter.RechargeCostViewPresenter;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;

public class RecruitNeedsFragment extends BaseFragment implements ReservedCallbackFifteen {


    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public RechargeCostViewPresenter onViewBound() {
        return new RechargeCostViewPresenter();
    }


    @Override
    public void initViews(View view) {
        showContent();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recruit_needs;
    }

    @Override
    public void initTitleBar(View title) {
        titleText.setText(R.string.recruitneeds);
    }

}
