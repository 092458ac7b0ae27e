/*
 * Shows three entries, each of which opens another screen through
 * DispatcherActivity.startFragment, passing a layout id and an empty Bundle. Whether the content
 * is shown depends on the "isLoaded" preference: initContent shows content or the to-load state.
 * onResume re-checks the preference, so the fragment switches to content once the flag becomes
 * true but never switches back.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.presenter.ChufaPresenter;
import com.elveria.zx.business.view.EmptyCallbackG;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.FocusLinearLayout;

public class ConcernFragment extends BaseNoPaddingFragment implements EmptyCallbackG {


    @BindView(R.id.ll_my_concern)
    FocusLinearLayout llMyConcern;
    @BindView(R.id.ll_concern_me)
    FocusLinearLayout llConcernMe;
    @BindView(R.id.ll_ldjk)
    FocusLinearLayout llLdjk;

    @Override
    public BasePresenter createPresenter() {
        return initBase();
    }
    public ChufaPresenter initBase() {
        return new
                ChufaPresenter();
    }

    @Override
    public void initContent(View view) {
        // A missing "isLoaded" key counts as false, so a fresh install starts in the to-load
        // state.
        if(preferences.getBoolean("isLoaded",false)){
            showContent();
        }else {
            showToLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(preferences.getBoolean("isLoaded",false)){
            showContent();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_concern;
    }

    @Override
    public void initTitle(View v) {
        // INVISIBLE keeps the left title item's space in the layout, so the title text stays where
        // it is.
        v.findViewById(R.id.ll_title_left).setVisibility(View.INVISIBLE);
        titleText.setText("关注");
    }

    @OnClick({R.id.ll_my_concern, R.id.ll_concern_me, R.id.ll_ldjk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_my_concern:
                // The layout id passed here is what tells DispatcherActivity which screen to show.
                DispatcherActivity.startFragment(context,R.layout.fragment_my_attention,new Bundle());
                break;
            case R.id.ll_concern_me:
                DispatcherActivity.startFragment(context,R.layout.fragment_attention_my,new Bundle());
                break;
            case R.id.ll_ldjk:
                DispatcherActivity.startFragment(context,R.layout.fragment_monitor,new Bundle());
                break;
            default:
                break;
        }
    }


}
