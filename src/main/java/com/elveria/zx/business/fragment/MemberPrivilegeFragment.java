package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.presenter.DetailPresenter;
import com.elveria.zx.business.view.ReservedCallbackSeven;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;

public class MemberPrivilegeFragment extends BaseFragment implements ReservedCallbackSeven{
    @Override
    public int getLayoutId() {
        return R.layout.fragment_member_privilege;
    }

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public DetailPresenter onViewBound() {
        return new DetailPresenter();
    }
    @Override
    public void initTitleBar(View rootView) {
        titleText.setText(R.string.memberprivilege);
    }

    @Override
    public void initViews(View rootView) {
        // Nothing is loaded here; the content is shown at once.
        showContent();
    }

    @OnClick(R.id.button)
    public void onClick() {
        // The page is identified to DispatcherActivity.startFragment by its layout id. No
        // arguments are put in the bundle.
        Bundle args= new Bundle();
        DispatcherActivity.startFragment(context, R.layout.fragment_pay_for_vip, args);
    }
}
