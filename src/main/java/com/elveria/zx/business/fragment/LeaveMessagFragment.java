package com.elveria.zx.business.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elveria.zx.R;
import com.elveria.zx.business.adapter.LeaveMsgPagerAdapter;
import com.elveria.zx.business.bean.UnReadNum;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.presenter.MessageBoxPresenter;
import com.elveria.zx.business.view.ReservedCallbackThree;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.DensityUtil;
import com.elveria.zx.widgets.LoadingDialog2;
import com.elveria.zx.widgets.MyOrderViewPager;
import com.elveria.zx.widgets.PagerSlidingTabStrip;

import java.util.HashMap;

import okhttp3.Call;

public class LeaveMessagFragment extends BaseFragment<ReservedCallbackThree, MessageBoxPresenter> implements ReservedCallbackThree {

    @BindView(R.id.tabs) PagerSlidingTabStrip tabs;
    @BindView(R.id.swipe_layout) SwipeRefreshLayout swipeLayout;
    @BindView(R.id.pager2) MyOrderViewPager pager2;
    @BindView(R.id.relativeLayout_lmsg_mine)
    RelativeLayout relativeLayout_lmsg_mine;
    @BindView(R.id.tv_l_msg_num) TextView tv_l_msg_num;
    @BindView(R.id.tv_msg_l_num) TextView tv_msg_l_num;
    @BindView(R.id.relativeLayout_mine_lmsg)
    RelativeLayout relativeLayout_mine_lmsg;


    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {


        @Override
        public void onRefresh() {
            loadUnreadCount();
            swipeLayout.setRefreshing(false);
        }
    };

    @Override
    public MessageBoxPresenter createPresenter() {
        return new MessageBoxPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leave_messag;
    }

    @Override
    public void initViews(View view) {

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        RelativeLayout.LayoutParams l_Params = (RelativeLayout.LayoutParams) relativeLayout_lmsg_mine.getLayoutParams();
        l_Params.setMargins(width * 1 / 4 + DensityUtil.dp2px(context, 25.0F), DensityUtil.dp2px(context, 3.0F), 0, 0);
        relativeLayout_lmsg_mine.setLayoutParams(l_Params);

        RelativeLayout.LayoutParams r_Params = (RelativeLayout.LayoutParams)  relativeLayout_mine_lmsg.getLayoutParams();
        r_Params.setMargins(width * 3 / 4 + DensityUtil.dp2px(context, 25.0F), DensityUtil.dp2px(context, 3.0F), 0, 0);
        relativeLayout_mine_lmsg.setLayoutParams(r_Params);
        showContent();

        swipeLayout.setOnRefreshListener(refreshListener);


        FragmentManager fm2 = getChildFragmentManager();
        LeaveMsgPagerAdapter adapter = new LeaveMsgPagerAdapter(fm2);
        pager2.setAdapter(adapter);
        pager2 .addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        tabs.setViewPager(pager2);
        loadUnreadCount();
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText(R.string.leavemsg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,view);
        return view;
    }

    private void loadUnreadCount() {
        HashMap<String, String> param = new HashMap<>();
        param.put("common", "");
        param.put("messageCount", "");

        HttpUtils.post(ApiUrl.buildUrl("common/messageCount"), param, new JsonCallback<BaseEntryBean<UnReadNum>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<UnReadNum> response, int id) {
                // 留言我的: unread messages to me; 我的留言: unread replies to mine.
                tv_l_msg_num.setText(String.valueOf(response.data.lyCount));
                tv_msg_l_num.setText(String.valueOf(response.data.lyhfCount));
                LoadingDialog2.dismiss();
            }

            @Override
            public void onBusinessError(BaseEntryBean<UnReadNum> response, int id) {
                super.onBusinessError(response, id);

                LoadingDialog2.dismiss();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                LoadingDialog2.dismiss();
            }
        });
    }

}
