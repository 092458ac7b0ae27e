/*
 * Privacy policy screen (title 隐私政策) that shows the fragment_canceal_pol layout and loads no data.
 */
package com.elveria.zx.business.fragment;

import android.view.View;

import com.elveria.zx.R;
import com.elveria.zx.business.presenter.ContactPresenter;
import com.elveria.zx.business.view.PlaceholderCallbackN;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;

public class CancealPolFragment extends BaseFragment implements PlaceholderCallbackN {
    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public ContactPresenter onViewBound() {
        return new ContactPresenter();
    }

    @Override
    public void initViews(View view) {
        // Nothing is fetched, so the content state is shown straight away.
        showContent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_canceal_pol;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("隐私政策");
    }
}
