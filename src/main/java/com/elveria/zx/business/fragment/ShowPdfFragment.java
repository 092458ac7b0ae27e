/*
 * Displays a PDF report stored on the device and lets a logged-in user share its download link.
 * initViews reads the report name and URL from the arguments, opens <external
 * storage>/myReport/<name>.pdf in the PDFView, and registers this fragment for page changes, which
 * drive the page counter. The title bar's right button sends guests to the login page. For a
 * logged-in user it requests three permissions through Dexter on API 23 and above before opening
 * the share board, and on older versions it shares at once.
 */
package com.elveria.zx.business.fragment;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.presenter.ServicePresenter;
import com.elveria.zx.business.view.ReservedCallbackTwentySeven;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.PermissionHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.io.File;
import java.util.List;

public class ShowPdfFragment extends BaseFragment implements OnPageChangeListener, ReservedCallbackTwentySeven {
    @BindView(R.id.pdfView)
    PDFView pdfView;

    @BindView(R.id.tv_num)
    TextView tv_num;

    /**
     * Read from the arguments in initViews; reportName gives both the title and the file name.
     */
    String reportName;
    /**
     * Used only as the share target URL.
     */
    String downloadUrl;
    /**
     * Resolved when the fragment is constructed. The report path is this directory plus reportName
     * plus ".pdf", so the name Q1 gives .../myReport/Q1.pdf.
     */
    private String saveDirectory = Environment.getExternalStorageDirectory() + "/myReport/";

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }
    public ServicePresenter onViewBound() {
        return new ServicePresenter();
    }

    @Override
    public void initViews(View view) {
        // The loading view stays up if no ReportName was passed, because only the reportName
        // branch calls showContent.
        showLoading();
        reportName = getArguments().getString("ReportName");
        downloadUrl = getArguments().getString("DownloadUrl");
        if (reportName != null) {
            titleText.setText(reportName);
            // The builder gets this fragment as its page-change listener, no password and no
            // scroll handle. Content is shown as soon as load() is called, not from a load
            // callback.
            pdfView.fromFile(new File(saveDirectory + reportName + ".pdf"))
                    .a(true)
                    .d(false)
                    .b(true)
                    .a(0)
                    .onPageChange(this)
                    .c(false)
                    .password((String)null)
                    .scrollHandle((ScrollHandle)null)
                    .e(true)
                    .load();
            showContent();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_show_pdf;
    }
    @Override
    public void initTitleBar(View view) {
        titleRightText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.share, 0, 0, 0);
        titleRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same "isLoaded" preference as the comment list; guests go to the login
                // page with isLoginIntercept set to 1.
                if (!preferences.getBoolean("isLoaded", false)) {
                    Bundle extras = new Bundle();
                    extras.putInt("isLoginIntercept", 1);
                    DispatcherActivity.startFragment(context, R.layout.fragment_login, extras);
                } else {
                    // On API 23 and above, storage write, SMS and phone-state permissions are
                    // requested together. Sharing only proceeds when report.getDeniedPermissionResponses() comes back empty.
                    if (Build.VERSION.SDK_INT >= 23) {
                        Dexter.checkPermissions(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.getDeniedPermissionResponses().size() == 0) {
                                    share();
                                } else {
                                 ToastUtils.showToast(context, "未获取读取或短信权限，请设置权限");
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                // Only the first pending request is handed to the rationale
                                // helper, together with the token that continues or cancels the
                                // check.
                                PermissionHelper.showPermissionRationale(context, permissions.get(0), token);
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE);
                    } else {
                        // Below API 23 these permissions are granted at install time, so sharing
                        // starts without a check.
                        share();
                    }
                }
            }
            // Shares the download URL titled with reportName, with empty text and the app logo as
            // image. The board lists six targets and hides its cancel button and title.
            void share() {
                ShareAction action = new ShareAction(getActivity()).withTitle(reportName).withText("").withTargetUrl(downloadUrl).withMedia(new UMImage(context, R.drawable.logo87))
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SMS, SHARE_MEDIA.EMAIL)
                        .setCallback(shareListener);
                ShareBoardConfig config = new ShareBoardConfig();
                config.setCancelButtonVisibility(false);
                config.setTitleVisibility(false);
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                action.open(config);
            }
        });
    }

    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

         }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    public void onPageChanged(int page, int pageCount) {
        // page arrives zero-based, and page+1 is summed as numbers before the string join, so page
        // 4 of 10 shows "5/10".
        tv_num.setText(page+1 + "/" + pageCount);
    }
}
