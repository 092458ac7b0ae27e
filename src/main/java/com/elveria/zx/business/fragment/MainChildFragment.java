package com.elveria.zx.business.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.presenter.SettingsPresenter;
import com.elveria.zx.business.view.ReservedCallbackEight;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.GlideUtils;

/**
 * Suppresses the lint check on the argument constructor; a fragment the system recreates goes
 * through the no-argument one, which leaves imageUrl null.
 */
@SuppressLint("ValidFragment")
public class MainChildFragment extends BaseNoPaddingFragment implements ReservedCallbackEight {

    @BindView(R.id.img_home_banner)
    ImageView img_home_banner;

    private String imageUrl;

    public MainChildFragment(){}

    public MainChildFragment(String imageUrl){
        this.imageUrl = imageUrl;
    }

    public SettingsPresenter initBase() {
        return new SettingsPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return initBase();
    }

    @Override
    public void initTitle(View rootView) {
        // The title area is hidden entirely, so the banner is all this page shows.
        rootView.setVisibility(View.GONE);
    }

    @Override
    public void initContent(View view) {
        showContent();
        GlideUtils.loadImage(context, imageUrl, img_home_banner);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_child;
    }

}
