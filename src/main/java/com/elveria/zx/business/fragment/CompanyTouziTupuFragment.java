/*
 * Shows a company's web page in a ProgressWebView and lets the user save a snapshot of that view
 * as a JPEG or share the page URL through a share board. The fragment arguments "companyname" and
 * "url" supply the title text, the saved image's file name, and the address that is both loaded
 * and shared. initTitleBar stores titleView and wires the back, save and share buttons, and
 * initViews then writes the title into titleView, so initTitleBar has to run before initViews. On
 * API 23 and later, save and share each go through a Dexter runtime permission check; on older
 * releases they go straight ahead.
 */
package com.elveria.zx.business.fragment;

import android.Manifest;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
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
import com.elveria.zx.R;
import com.elveria.zx.business.presenter.CompanyLinksPresenter;
import com.elveria.zx.business.view.EmptyCallbackF;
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

public class CompanyTouziTupuFragment extends BaseFragment implements EmptyCallbackF{

    /**
     * Filled in by the view binding; it renders the page and is the view handed to ImageSaver when
     * saving.
     */
    @BindView(R.id.progress_webview)
    ProgressWebView progress_webview;
    /**
     * Page address from the "url" argument, loaded in initViews and reused as both the text and
     * the target link of a share.
     */
    private String url;
    /**
     * Company name from the "companyname" argument, used for the title and to build the saved
     * image's file name.
     */
    private String companyName;
    /**
     * Found in initTitleBar and null until that has run.
     */
    private TextView titleView;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public CompanyLinksPresenter onViewBound() {
        return new CompanyLinksPresenter();
    }

    @Override
    public void initViews(View layout) {
        showContent();
        // getArguments() must return a bundle here, since calling getString on a null bundle
        // throws NullPointerException.
        companyName = getArguments().getString("companyname");
        // Depends on titleView having been set by initTitleBar.
        titleView.setText(companyName);
        url = getArguments().getString("url");

        progress_webview.getSettings().setJavaScriptEnabled(true);
        progress_webview.getSettings().setDomStorageEnabled(true);
        // Wide viewport together with overview mode lays the page out at its own viewport width
        // and zooms out until it fits the screen width.
        progress_webview.getSettings().setUseWideViewPort(true);
        progress_webview.getSettings().setLoadWithOverviewMode(true);
        // The custom client handles main-frame load errors and decides where followed links load.
        progress_webview.setWebViewClient(new PageWebViewClient());
        progress_webview.loadUrl(url);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_touzi_tupu;
    }


    @Override
    public void initTitleBar(View view) {
        titleView = (TextView) view.findViewById(R.id.tv_title);
        View backView = view.findViewById(R.id.iv_left);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        View tv_save = view.findViewById(R.id.tv_right_store);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runtime checks apply from API 23 (Marshmallow); below that the install-time
                // grant is enough, so the else branch saves directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    com.karumi.dexter.listener.single.PermissionListener storagePermissionListener = new com.karumi.dexter.listener.single.PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            // The toast is shown before saveImage is called. The path joins the
                            // external storage root, "/DCIM/Camera/" and the company name, so
                            // companyName "Acme" gives <root>/DCIM/Camera/Acme-投资族谱.jpg, and a
                            // null name becomes the text "null" in the file name.
                            ToastUtils.show(context, "图片已保存");
                            ImageSaver.saveImage(context, Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + companyName + "-投资族谱.jpg", progress_webview);
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            // Passes the request and its token to
                            // PermissionHelper.showPermissionDenied; this listener neither
                            // continues nor cancels the token itself.
                            PermissionHelper.showPermissionDenied(context, permission, token);
                        }
                    };
                    Dexter.checkPermission(storagePermissionListener, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }else{
                    ToastUtils.show(context, "图片已保存");
                    ImageSaver.saveImage(context, Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + companyName + "-投资族谱.jpg", progress_webview);
                }


            }
        });
        View tv_upload = view.findViewById(R.id.tv_right_share);
        tv_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    com.karumi.dexter.listener.multi.MultiplePermissionsListener multipleListener = new com.karumi.dexter.listener.multi.MultiplePermissionsListener() {

                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // Sharing goes ahead only when report.getDeniedPermissionResponses() is empty. Otherwise a toast
                            // asks the user to set the permissions.
                            if(report.getDeniedPermissionResponses().size()==0){
                                shareUrl(url);
                            }else{
                                ToastUtils.show(context,"未获取读取或短信权限，请设置权限");
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Only the first request in the list is passed to PermissionHelper,
                            // even when several permissions need a rationale.
                            PermissionHelper.showPermissionDenied(context, permissions.get(0),token);
                        }
                    };

                    // All three permissions (storage, sending SMS and reading phone state) must be
                    // granted before the share board opens.
                    Dexter.checkPermissions(multipleListener, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE);
                }else{
                    // Below API 23 the share board opens without any check.
                    shareUrl(url);
                }

            }
        });
    }

    @Override
    public View createTitleView() {
        // Inflated with a null parent, so layout parameters declared on the root of
        // layout_title_relation are not applied at inflation.
        return layoutInflater.inflate(R.layout.layout_title_relation,null);
    }

    /**
     * Replaces the page with the error state when a main-frame load fails, and chooses where
     * followed links load.
     */
    class PageWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This overload is called only on API 23 and later. After a main-frame error, loading
            // stops and the error view and title replace the page.
            super.onReceivedError(view, request, error);
            if (request.isForMainFrame()) {
                view.stopLoading();
                showError();
                titleText.setText("网络异常");
            }
        }

        /**
         * With a hit test result, the default handling applies, and the WebView loads the link
         * itself when super returns false.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            boolean flag;
            // Without a hit test result the URL is loaded in this WebView
            if(view.getHitTestResult()!=null){
                 flag= super.shouldOverrideUrlLoading(view, request);
            }else{
                view.loadUrl(request.getUrl().toString());
                flag=true;
            }
            return flag;
        }
    }

    /**
     * Builds the share: title, text and target link all come from url, the logo drawable is the
     * image, and the board offers six targets from WEIXIN to EMAIL.
     */
    private void shareUrl(String url){
        ShareAction shareAction = new ShareAction(getActivity())
                .withTitle("示例应用")
                .withText(url)
                .withTargetUrl(url)
                .withMedia(new UMImage(context,R.drawable.logo87))
                .setDisplayList(SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.SMS,
                        SHARE_MEDIA.EMAIL
                ).setCallback(new UMShareListener() {
                    // These three callbacks are empty, so success, error and cancel give the user
                    // no feedback.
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
        // The board opens without a cancel button or title, and with no background shape behind
        // the menu items.
        ShareBoardConfig shareBoardConfig=new ShareBoardConfig();
        shareBoardConfig.setCancelButtonVisibility(false);
        shareBoardConfig.setTitleVisibility(false);
        shareBoardConfig.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        shareAction.open(shareBoardConfig);
    }

}
