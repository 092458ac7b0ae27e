/*
 * Runs the profile tab. It fills in the user's avatar, name and phone from the last stored
 * UserInfo record, and sends taps on the menu rows either to a WebActivity page named by a "path"
 * extra or to a fragment started through DispatcherActivity. The share row opens a social share
 * board, checking storage, SMS and phone-state permissions first on newer platforms. Whether
 * content or a load prompt is shown depends on the "isLoaded" preference, checked both when
 * content is first set up and on every resume.
 */
package com.elveria.zx.business.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.business.presenter.EmptyPresenter;
import com.elveria.zx.business.view.ReservedCallbackNine;
import com.elveria.zx.kaoshi.activity.WebActivity;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.GlideUtils;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.PermissionHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.List;

import org.litepal.crud.DataSupport;

public class MineFragment extends BaseNoPaddingFragment implements ReservedCallbackNine {

    /**
     * The views below are filled in by ButterKnife.bind in onCreateView, so they are null until
     * that call returns.
     */
    @BindView(R.id.img_mine_photo)
    ImageView imgMinePhoto;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    /**
     * The phone number text view is bound to the id textView3.
     */
    @BindView(R.id.textView3)
    TextView tvMinePhone;
    @BindView(R.id.layout_more_sugggestion)
    RelativeLayout layoutMoreSugggestion;
    private Activity activity;
    /**
     * Passed to the share action as its callback. Its result, error and cancel handlers do
     * nothing.
     */
    private UMShareListener shareListener=new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };
    @Override
    public BasePresenter createPresenter() {
        return initBase();
    }

    /**
     * One handler serves every listed row and branches on the tapped view's id. Ids not matched by
     * a case fall to the empty default.
     */
    @OnClick({R.id.layout_mine_myorder, R.id.layout_mine_mycomp, R.id.ldjk, R.id.mcbk,
            R.id.xxda,  R.id.ksda,R.id.layout_mine_setting,
            R.id.layout_mine_moresetting, R.id.layout_mine_share, R.id.layout_more_sugggestion})
    void setTosetting(View v) {
        // Refreshed on each tap. The intent is built up front, but only the web-page cases fill in
        // "path" and start it.
        activity = getActivity();
        Intent intent = new Intent(activity, WebActivity.class);
        switch (v.getId()) {
            case R.id.layout_mine_setting:
                DispatcherActivity.startFragment(context, R.layout.fragment_person_setting, new Bundle());
                break;
            case R.id.layout_mine_mycomp:
                //我的公司
                intent.putExtra("path", "myCompany.html");
                activity.startActivity(intent);
                break;
            case R.id.layout_mine_myorder:
                //我的订单
                intent.putExtra("path", "myOrder.html");
                activity.startActivity(intent);
                break;
            case R.id.ldjk:
                DispatcherActivity.startFragment(context, R.layout.fragment_monitor, new Bundle());
                break;
            case R.id.layout_mine_moresetting:
                DispatcherActivity.startFragment(context, R.layout.fragment_more_setting, new Bundle());
                break;
            case R.id.mcbk://名词百科
                intent.putExtra("path", "wikiSection.html");
                activity.startActivity(intent);
                break;
            case R.id.ksda:
                intent.putExtra("path", "testDoc.html");
                activity.startActivity(intent);
                break;
            case R.id.xxda:
                intent.putExtra("path", "studyDoc.html");
                activity.startActivity(intent);
                break;
            case R.id.layout_mine_share: // 分享
                // Runtime permission prompts only exist from API 23, so older versions share
                // straight away.
                if (Build.VERSION.SDK_INT>=23){
                    Dexter.checkPermissions(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                            // Sharing proceeds only when no requested permission was denied. A
                            // single denial shows a toast instead.
                            if (multiplePermissionsReport.getDeniedPermissionResponses().size() == 0) {
                                share();
                            } else {
                                ToastUtils.showToast(context, "未获取读取或短信权限，请设置权限");
                            }

                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                            // Only the first request in the list is passed to the helper, along
                            // with the token that continues or cancels the request.
                            PermissionHelper.showPermissionDenied(context, list.get(0), permissionToken);
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE);
                }else {
                    share();
                }
                break;
            case R.id.layout_more_sugggestion://意见反馈
                DispatcherActivity.startFragment(context, R.layout.fragment_feed_suggestion, new Bundle());
                break;
            default:
                break;
        }
    }

    /**
     * Builds a share action with a fixed title, text, link and logo image, limited to six targets.
     * It then opens the board with no cancel button, no title and no background shape for the
     * items.
     */
    private void share() {
        ShareAction m_shareAction = new ShareAction(getActivity())
                .withTitle("示例应用")
                .withText("https://download.example/app")
                .withTargetUrl("https://download.example/app")
                .withMedia(new UMImage(context, R.drawable.logo87))
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SMS, SHARE_MEDIA.EMAIL)
                .setCallback(shareListener);
        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonVisibility(false);//取消按钮是否可见 不需要的可设为false
        config.setTitleVisibility(false);//标题是否可见 不需要的可设为false
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);//背景阴影
        m_shareAction.open(config);
    }

    public EmptyPresenter initBase() {
        return new EmptyPresenter();
    }

    @Override
    public void initContent(View view) {
        // If "isLoaded" is missing it defaults to false, so the load prompt is shown.
        if (preferences.getBoolean("isLoaded", false)) {
            showContent();
        } else {
            showToLoad();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // User details are reloaded on every resume while loaded, so edits made in other screens
        // show up when the user returns. When not loaded, this method leaves the view as it is.
        if (preferences.getBoolean("isLoaded", false)) {
            showContent();
            showUserInfo();
        }
    }

    private void showUserInfo() {
        // LitePal's findLast returns the most recently stored UserInfo row, or null when the table
        // is empty, in which case nothing is updated.
        UserInfo userInfo = DataSupport.findLast(UserInfo.class);
        if (userInfo != null) {
            // The avatar is loaded as a circular image only when the stored value contains "http".
            // Otherwise the existing image stays.
            if (userInfo.avatar != null && userInfo.avatar.contains("http")) {
                GlideUtils.loadCircleImage(this, context, userInfo.avatar, imgMinePhoto);
            }
            if (null != userInfo.nickname) {
                tvMineName.setText(userInfo.nickname);
            }
            if (null != userInfo.telephone) {
                tvMinePhone.setText(userInfo.telephone);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initTitle(View includeTitle) {
        // The left title control is hidden but still takes up its space.
        includeTitle.findViewById(R.id.ll_title_left).setVisibility(View.INVISIBLE);
        titleText.setText("我的");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass inflates the layout first, and binding must follow it so the @BindView
        // fields and @OnClick handler attach to this view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
}
