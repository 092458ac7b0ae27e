/*
 * Downloads a report's PDF as soon as the dialog's views are bound and shows the progress as a
 * percentage and a bar. The report and its list index come from the arguments. The request is
 * tagged with the dialog, so the cancel button can stop it before closing. When progress reaches
 * 1, the button text changes and the listener gets the index.
 */
package com.elveria.zx.business.dialog;

import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.IndestryReportInfo;
import com.elveria.zx.mvp.BaseDialogFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * 下载报告并显示下载进度
 */
public class DownLoadReportDialog extends BaseDialogFragment {

    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.mProgressBar_dialog)
    ProgressBar mProgressBarDialog;
    @BindView(R.id.btn_dialog_cancel)
    Button btnDialogCancel;
    /**
     * Must be present under "IndestryReportInfo"; its download address and title drive the request
     * and the file name.
     */
    private IndestryReportInfo report;
    private int index;
    private OnDownloadReportListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_download_progress;
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
        report = (IndestryReportInfo) getArguments().getSerializable("IndestryReportInfo");
        index = getArguments().getInt("index");
        // The tag lets onClick cancel this request through cancelTag. The file is saved as
        // myReport/<title>.pdf under external storage.
        OkHttpUtils.get().tag(this).url(String.valueOf(report.download)).build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath() + "/myReport", toFileName(report.title) + ".pdf") {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A cancel fails the call after the dialog has closed and unbound its views.
                        if (tvDialogTitle == null) {
                            return;
                        }
                        tvDialogTitle.setText("下载失败");
                        btnDialogCancel.setText("确定");
                    }

                    // Completion is handled in inProgress, so nothing happens here.
                    @Override
                    public void onResponse(File response, int id) {

                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        // progress is a fraction, and the cast truncates: 0.456 shows 45%.
                        tvDialogTitle.setText("已下载" + String.valueOf((int) (progress * 100)) + "%");
                        mProgressBarDialog.setProgress((int) (progress * 100));
                        // Because the cast truncates, this is true only once progress reaches 1.0
                        // (0.99 gives 0). The listener has no null check, so it must be set before
                        // the download finishes.
                        if ((int) progress == 1) {
                            btnDialogCancel.setText("确定");
                            listener.onFinished(index);
                        }
                    }
                });
    }

    /**
     * Replaces both path separators so a title can't create folders; for example, "A/B\C" becomes
     * "A_B_C". A null title becomes "null".
     */
    private static String toFileName(String title) {
        return String.valueOf(title).replace('/', '_').replace('\\', '_');
    }

    @OnClick(R.id.btn_dialog_cancel)
    public void onClick() {
        // Stops an unfinished download before closing. The onError guard above covers the failure
        // that this triggers.
        OkHttpUtils.getInstance().cancelTag(this);
        dismiss();
    }

    public void setListener(OnDownloadReportListener listener) {
        this.listener = listener;
    }

    public interface OnDownloadReportListener {
        void onFinished(int index);
    }

}
