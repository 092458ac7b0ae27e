/*
 * Shows a web page in a WebView from a "url" argument, with title-bar actions that save the page
 * as an image, share the URL, open the relation history screen, or close the host activity.
 * initViews reads the argument once into the url field, and the share handler reuses that field,
 * so sharing always sends the first loaded address and not any page navigated to later. On API 23
 * and above, saving and sharing first pass a runtime permission check and then run the same code
 * that older releases reach directly. Main-page load failures switch the fragment to its error
 * state through UrlWebViewClient.
 */
package com.elveria.zx.business.fragment;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.presenter.AccountCodeViewPresenter;
import com.elveria.zx.business.view.ReservedCallbackSeventeen;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ImageSaver;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.PermissionHelper;
import com.elveria.zx.widgets.ProgressWebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.List;

public class RelationFragment extends BaseFragment implements ReservedCallbackSeventeen {
    @BindView(R.id.progress_webview)
    ProgressWebView progress_webview;
    private String url;

    /**
     * Delegates to onViewBound, so each call builds a fresh AccountCodeViewPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public AccountCodeViewPresenter onViewBound() {
        return new AccountCodeViewPresenter();
    }

    @Override
    public void initViews(View view) {
        showContent();
        // The arguments must carry a "url" string, as RelationHistoryFragment supplies; a missing
        // key leaves url null.
        url = getArguments().getString("url");
        progress_webview.getSettings().setJavaScriptEnabled(true);
        progress_webview.getSettings().setDomStorageEnabled(true);
        // Wide viewport together with overview mode lays the page out at its declared width and
        // zooms out so it fits the screen.
        progress_webview.getSettings().setUseWideViewPort(true);
        progress_webview.getSettings().setLoadWithOverviewMode(true);
        // The client is installed before loadUrl so that the very first load already goes through
        // its navigation and error handling.
        progress_webview.setWebViewClient(new UrlWebViewClient());
        progress_webview.loadUrl(url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_relation;
    }

    @Override
    public void initTitleBar(View view) {
        ((TextView) view.findViewById(R.id.tv_title)).setText("找关系");
        // The back icon closes the whole host activity rather than popping just this fragment.
        view.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        view.findViewById(R.id.tv_right_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From API 23 WRITE_EXTERNAL_STORAGE is granted at run time, so the save happens
                // only in the granted callback; below that the else branch saves at once. The file
                // goes to DCIM/Camera under external storage and is named with the current
                // millisecond time, so repeated saves get distinct names.
                if (Build.VERSION.SDK_INT >= 23) {
                    Dexter.checkPermission(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            ToastUtils.show(context, "图片已保存");
                            ImageSaver.saveImage(context, Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + System.currentTimeMillis() + "-找关系.jpg", progress_webview);
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {

                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                      PermissionToken token) {
                            // Shows an explanation and hands over the token, through which the
                            // pending request is continued or cancelled.
                            PermissionHelper.showPermissionRationale(context, permission, token);
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    ToastUtils.show(context, "图片已保存");
                    ImageSaver.saveImage(context, Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + System.currentTimeMillis() + "-找关系.jpg", progress_webview);
                }
            }
        });
        view.findViewById(R.id.tv_right_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing asks for three permissions together; onPermissionsChecked shares only
                // when the report's denied list is empty, so a refusal of any one of the three
                // blocks the share and shows the settings hint.
                if (Build.VERSION.SDK_INT >= 23) {
                    Dexter.checkPermissions(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // share only when no requested permission was denied
                            if (report.getDeniedPermissionResponses().size() == 0) {
                                shareUrl(url);
                            } else {
                                ToastUtils.show(context, "未获取读取或短信权限，请设置权限");
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                      PermissionToken token) {
                            // Only the first pending permission is passed to the rationale helper,
                            // while the token covers the whole request.
                            PermissionHelper.showPermissionRationale(context, permissions.get(0), token);
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE);
                } else {
                    shareUrl(url);
                }
            }
        });
    }

    /**
     * Builds a share action whose text and target URL are both the given page URL, with the app
     * logo as thumbnail and a fixed list of six share targets.
     */
    private void shareUrl(String url) {
        UMImage thumb = new UMImage(context, R.drawable.logo87);
        ShareAction shareAction = new ShareAction(getActivity())
                .withTitle("示例应用")
                .withText(url)
                .withTargetUrl(url)
                .withMedia(thumb)
                .setDisplayList(
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SMS, SHARE_MEDIA.EMAIL)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {


                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
        // The board opens with its cancel button and title hidden and with no background shape
        // behind the items.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonVisibility(false);
        config.setTitleVisibility(false);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        shareAction.open(config);
    }

    /**
     * Keeps navigation inside this WebView and reports main-page load failures to the fragment.
     */
    class UrlWebViewClient extends WebViewClient {

        /**
         * This overload takes a WebResourceRequest and exists only from API 21. When
         * getHitTestResult is non-null the default decision is returned; otherwise the request URL
         * is loaded into this same view and true is returned, so the WebView does not go on with
         * that navigation itself.
         */
        @Override
        @RequiresApi(api = 21)
        public boolean shouldOverrideUrlLoading(WebView view,
                                                WebResourceRequest request) {
            boolean isSuccess;
            if (view.getHitTestResult() != null) {
                isSuccess = super.shouldOverrideUrlLoading(view, request);
            } else {
                view.loadUrl(request.getUrl().toString());
                isSuccess = true;
            }
            return isSuccess;
        }

        /**
         * 断网或者网络连接超时
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            // This overload is also called for failed sub-resources, not only the main page, so
            // only a failed main page switches the screen to the error state.
            super.onReceivedError(view, request, error);
            if (!request.isForMainFrame()) {
                return;
            }
            // Stopping first halts the failed load; the error state then replaces the page, and
            // the inherited titleText is changed to a network-error title.
            view.stopLoading();  // 停止加载
            showError();
            titleText.setText("网络异常");
        }
    }

    @Override
    public View createTitleView() {
        // Inflated with no parent view; attaching it is left to the caller.
        return layoutInflater.inflate(R.layout.layout_title_relation, null);
    }

    /**
     * Reached through the debounced listeners set up in the view binding. The history view opens
     * the history screen through DispatcherActivity with its layout id and an empty bundle, and
     * layout_clean closes the host activity.
     */
    @OnClick({R.id.tv_history_relation, R.id.layout_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_history_relation:
                DispatcherActivity.startFragment(context, R.layout.fragment_relation_history, new Bundle());
                break;
            case R.id.layout_clean:
                getActivity().finish();
                break;
        }
    }
}
