/*
 * Shows a company page in a ProgressWebView under a custom title bar whose buttons go back, save
 * the page as an image, or share its link. initTitleBar finds titleView and wires the buttons, and
 * initViews then writes the company name into titleView and loads the URL from the arguments, so
 * initTitleBar must have run first. On API 23 and above, saving and sharing first pass runtime
 * permission checks through Dexter. Below that, they run directly. AtlasWebViewClient swaps the
 * page for the error view when the main frame fails.
 */
package com.elveria.zx.business.fragment;

import android.Manifest;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.elveria.zx.R;
import com.elveria.zx.business.presenter.CompanyInfoPresenter3;
import com.elveria.zx.business.view.CompanyAtlasCallback;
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

public class CompanyAtlasFragment extends BaseFragment implements CompanyAtlasCallback {
    @BindView(R.id.progress_webview)
    ProgressWebView progress_webview;
    /**
     * Used both as the title text and as part of the saved image's file name.
     */
    private String companyName;
    /**
     * Loaded into the web view and also sent as the shared link.
     */
    private String url;
    private TextView titleView;



    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public CompanyInfoPresenter3 onViewBound(){
        return new CompanyInfoPresenter3();
    }

    @Override
    public void initViews(View view) {
        showContent();
        // Both "companyname" and "url" come from the arguments, and a missing url is passed
        // straight to loadUrl.
        companyName = getArguments().getString("companyname");
        titleView.setText(companyName);
        url = getArguments().getString("url");
        WebSettings ws = progress_webview.getSettings();
        // JavaScript and DOM storage are turned on for the page. Wide viewport with overview mode
        // makes the page lay out at its own width and start zoomed out to fit the screen.
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        progress_webview.setWebViewClient(new AtlasWebViewClient());
        progress_webview.loadUrl(url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_atlas;
    }

    @Override
    public void initTitleBar(View view) {
        // The title bar searched here is the one createTitleView inflates, so these ids must exist
        // in layout_title_relation.
        titleView = (TextView)view.findViewById(R.id.tv_title);
        view.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                getActivity().finish();
            }
        });
        view.findViewById(R.id.tv_right_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From API 23 on, write access to external storage is checked at runtime. Below
                // it, the permission is granted at install, so the save goes straight through. In
                // both branches the toast is shown before ImageSaver runs, whatever the save's
                // outcome.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Dexter.checkPermission(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            ToastUtils.show(context, "图片已保存");
                            // The path is the external storage root, then /DCIM/Camera/, then
                            // companyName and a fixed suffix. A companyName of "Acme" gives a file
                            // named Acme followed by that suffix in the camera folder.
                            ImageSaver.save(context,Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + companyName +"-企业图谱.jpg",progress_webview);
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                        }


                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            // When Dexter asks for a rationale, the request and its token go to
                            // PermissionHelper, which decides whether to continue or cancel.
                            PermissionHelper.handleDenied(context,permission,token);
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }else{
                    ToastUtils.show(context, "图片已保存");
                    ImageSaver.save(context,Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + companyName +"-企业图谱.jpg",progress_webview);
                }
            }
        });
        view.findViewById(R.id.tv_right_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Dexter.checkPermissions(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // Sharing goes ahead only if none of the three permissions is denied.
                            // Any single denial shows a toast and nothing is shared.
                            if(report.getDeniedPermissionResponses().size() == 0){
                                shareLink(url);
                            }else{
                                ToastUtils.show(context,"未获取读取或短信权限，请设置权限");
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                            // Only the first pending request is passed to PermissionHelper, along
                            // with the shared token.
                            PermissionHelper.handleDenied(context,list.get(0),token);
                        }
                    },
                            //存储卡写权限
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.SEND_SMS,
                            //手机状态
                            Manifest.permission.READ_PHONE_STATE);
                }else {
                    shareLink(url);
                }

            }
        });
    }

    @Override
    public View createTitleView() {
        // Replaces the default title bar with the relation layout, which holds the back, save and
        // share buttons wired in initTitleBar.
        return layoutInflater.inflate(R.layout.layout_title_relation, null);
    }

    private void shareLink(String link){
        // The link is used both as the share text and as the target URL, with the app logo as the
        // image. The board lists six targets, and its result, error and cancel callbacks do
        // nothing.
        ShareAction shareAction = new ShareAction(getActivity()).withTitle("示例应用")
                .withText(link)
                .withTargetUrl(link)
                .withMedia(new UMImage(context,R.drawable.logo87))
                .setDisplayList(SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE,SHARE_MEDIA.SMS,SHARE_MEDIA.EMAIL)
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
        // The share board opens without its cancel button or title, and with no background shape
        // behind items.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonVisibility(false);
        config.setTitleVisibility(false);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        shareAction.open(config);
    }


    /**
     * Declared as an inner class so it can reach the fragment's showError and titleText.
     */
    class AtlasWebViewClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of sub-resources such as images or scripts are ignored. Only a main-frame
            // failure stops loading and swaps in the error view.
            if (!request.isForMainFrame()) {
                return;
            }
            view.stopLoading();
            showError();
            titleText.setText("网络异常");
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request){
            boolean flag;
            // With a hit-test result, the default decision applies. Without one, the URL is loaded
            // into this same view and true is returned, so the navigation stays inside the app.
            if(view.getHitTestResult() != null){
                flag = super.shouldOverrideUrlLoading(view,request);
            }else{
                view.loadUrl(request.getUrl().toString());
                flag = true;
            }
            return flag;
        }
    }
}
