package com.elveria.zx.business.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.BannerInfo;
import com.elveria.zx.business.bean.FeelInterestInfo;
import com.elveria.zx.business.bean.Nav;
import com.elveria.zx.business.bean.TopCompanyInfo;
import com.elveria.zx.business.bean.UnReadNum;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.api.UnreadCountApi;
import com.elveria.zx.business.presenter.MessagePresenter;
import com.elveria.zx.business.view.HomeContentCallback;
import com.elveria.zx.kaoshi.AppConfig;
import com.elveria.zx.kaoshi.activity.WebFragment;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.DensityUtil;
import com.elveria.zx.widgets.MyFragmentTabHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 主页面
 */
public class MainFragment extends BaseFragment implements HomeContentCallback {
    DispatcherActivity activity;

    private ArrayList<Nav> navList = new ArrayList<>();
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R.id.relativeLayout_msg)
    RelativeLayout relativeLayoutMsg;
    @BindView(android.R.id.tabhost)
    public MyFragmentTabHost mTabHost;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public MessagePresenter onViewBound() {
        return new MessagePresenter();
    }

    @Override
    public void initTitleBar(View rootView) {
        rootView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Content and refresh run only once the "isLoaded" preference is true. Otherwise the
        // message badge is made INVISIBLE, so it keeps its layout space.
        if(preferences.getBoolean("isLoaded", false)){
            showContent();
            refreshData();
        }else {
            relativeLayoutMsg.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initViews(View rootView) {
        activity = (DispatcherActivity) getActivity();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayoutMsg.getLayoutParams();
        // The right margin is 30% of screen width minus 20dp, and the multiply comes before the
        // integer divide. For example, with width 1080 and dpToPx(20) = 60, the margin is 3240 /
        // 10 - 60 = 264 px.
        params.setMargins( 0, 0,  width * 3 / 10 - DensityUtil.dpToPx(context, 20.0F) , DensityUtil.dpToPx(context, 25.0F));
        relativeLayoutMsg.setLayoutParams(params);

        showContent();
        // setup must come before any addTab. Tab fragments are created as child fragments inside
        // R.id.tabcontent.
        mTabHost.setup(context, getChildFragmentManager(), R.id.tabcontent);

        navList.add(new Nav(WebFragment.class, R.drawable.selector_home_nav, "首页"));
        navList.add(new Nav(HomeFragment.class, R.drawable.selector_concern_nav, "查询"));
        navList.add(new Nav(WebFragment.class, R.drawable.selector_find_nav, "课程"));
        navList.add(new Nav(WebFragment.class, R.drawable.selector_mine_nav, "我的"));
        // Tags are "name0" to "name3" in list order. The index also picks the url below, so
        // reordering navList changes which tab gets which page.
        for (int i = 0; i < navList.size(); i++) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec("name" + i)
                    .setIndicator(createNavItemView(navList.get(i)));
            Bundle bundle = new Bundle();
            // Index 1 (HomeFragment) gets no "url" argument. The three WebFragment tabs each get a
            // page under AppConfig.assetBaseUrl.
            if(i==0)
                bundle.putString("url", AppConfig.assetBaseUrl+"index.html");
            if(i==2)
                bundle.putString("url", AppConfig.assetBaseUrl +"class.html");
            if(i==3)
                bundle.putString("url", AppConfig.assetBaseUrl +"gerenxinxi.html");
            mTabHost.addTab(tabSpec, navList.get(i).clazz, bundle);
        }
        // Removes the dividers drawn between tab indicators.
        mTabHost.getTabWidget().setDividerDrawable(null);
    }

    private View createNavItemView(Nav nav) {
        View view = layoutInflater.inflate(R.layout.view_nav_item, null);
        ImageView mIvImageView = (ImageView) view.findViewById(R.id.imageview);
        mIvImageView.setImageResource(nav.drawableId);
        TextView mTvName = (TextView) view.findViewById(R.id.tv_name);
        mTvName.setText(nav.name);
        return view;
    }

    /**
     * The badge shows the unread comments and unread messages (common/messageCount); with none it
     * stays hidden.
     */
    private void refreshData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("common", "");
        params.put("messageCount", "");
        new UnreadCountApi().loadUnReadNum(params, new JsonCallback<BaseEntryBean<UnReadNum>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<UnReadNum> response, int id) {
                int count = 0;
                if (response.data != null) {
                    count = (response.data.rdpCount == null ? 0 : response.data.rdpCount)
                            + (response.data.lyhfCount == null ? 0 : response.data.lyhfCount);
                }
                tvMsgNum.setText(String.valueOf(count));
                relativeLayoutMsg.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @Override
    public void onBannersLoaded(List<BannerInfo> bannerInfoList) {

    }

    @Override
    public void onFeelInterestsLoaded(BaseListBean<FeelInterestInfo> feelInterestInfos) {

    }

    @Override
    public void onTopCompaniesLoaded(List<TopCompanyInfo> topCompanyInfos) {

    }
}
