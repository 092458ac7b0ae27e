/*
 * Shows the reports saved in the LitePal table IndestryReportInfo as a RecyclerView list. The
 * whole table is reread each time the fragment resumes and whenever a "downloadReport" broadcast
 * arrives between onStart and onStop. Tapping a row's delete icon opens a confirm dialog.
 * Confirming deletes the PDF under reportDir, the database row and the list entry, then broadcasts
 * "deleteReport". Tapping the row itself opens the PDF screen with the report's title and download
 * URL.
 */
package com.elveria.zx.business.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.DownloadReportAdapter;
import com.elveria.zx.business.bean.db.IndestryReportInfo;
import com.elveria.zx.business.view.EmptyCallbackJ;
import com.elveria.zx.business.presenter.InfoPresenter;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.io.File;
import java.util.List;

import org.litepal.crud.DataSupport;

public class DownLoadReportFragment extends BaseNoPaddingFragment implements EmptyCallbackJ{


    /**
     * Stays null until the first load that finds at least one row; onResume and the receiver both
     * create it then and afterwards only swap its data.
     */
    private DownloadReportAdapter reportAdapter;

    public InfoPresenter createInfoPresenter() {
        return new InfoPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return  createInfoPresenter();
    }

    @BindView(R.id.recycler_download_report)
    RecyclerView recycler_Download_Report;

    @Override
    public void initContent(View rootView) {
        // The loading state covers the list until onResume shows either the empty or the content
        // state.
        showLoading();
        recycler_Download_Report.setLayoutManager(new LinearLayoutManager(context));

        final SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20, false, false, false, true);
        recycler_Download_Report.addItemDecoration(spaceItemDecoration);

        // One handler serves both the delete icon and the whole row, told apart by the id of the
        // clicked child view.
        recycler_Download_Report.addOnItemTouchListener(new OnItemChildClickListener() {

            // Holds the report from the latest click, which the confirm button's listener reads
            // when it is pressed.
            private IndestryReportInfo report;

            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View rootView, final int position) {
                report = (IndestryReportInfo) adapter.getData().get(position);

                if (rootView.getId() == R.id.img_delete_report) {
                    //删除行业研报
                    deleteDialog = new Dialog(getActivity());
                    deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    // Inflated with no parent, since setContentView attaches it to the dialog.
                    dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_delete_report, null);
                    deleteDialog.setContentView(dialogView);

                    // Touches outside do not close the dialog; only the cancel or confirm button
                    // does.
                    deleteDialog.setCanceledOnTouchOutside(false);

                    deleteDialog.show();

                    dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deleteDialog.dismiss();
                        }
                    });

                    dialogView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {

                        private File reportFile;

                        @Override
                        public void onClick(View view) {
                            deleteDialog.dismiss();
//                        删除数据库中对应的行业研报
                            reportFile = new File(reportDir + report.title + ".pdf");
                            reportFile.delete();

                            // Removes the LitePal row, so later findAll reloads no longer return
                            // this report.
                            report.delete();
                            // Uses the position captured when the item was clicked.
                            reportAdapter.remove(position);
                            reportAdapter.notifyDataSetChanged();

                            //发送删除研报的广播
                            Intent intent = new Intent();
                            intent.setAction("deleteReport");
                            // Receivers get the report's hybg_id under the key "bgid".
                            intent.putExtra("bgid", report.hybg_id);
                            context.sendBroadcast(intent);
                        }
                    });
                } else if (rootView.getId() == R.id.report_item) {

                    // The PDF screen receives the keys "ReportName" and "DownloadUrl".
                    Bundle args = new Bundle();
                    args.putString("ReportName", report.title);
                    args.putString("DownloadUrl", report.download);
                    DispatcherActivity.startFragment(context, R.layout.fragment_show_pdf, args);
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Every path below replaces the loading state with either the empty or the content state.
        showLoading();
        super.onResume();

        // Rereads the whole table, so reports downloaded or deleted while the fragment was away
        // show up.
        List<IndestryReportInfo> list = DataSupport.findAll(IndestryReportInfo.class);
        // On an empty table this returns before touching the adapter, so an existing adapter keeps
        // its previous data.
        if (list == null || list.size() <= 0) {
            showEmpty();
            return;
        } else {
            showContent();
        }

        // The adapter is created and attached once; later loads only replace its list.
        if (reportAdapter == null) {
            reportAdapter = new DownloadReportAdapter(list);
            recycler_Download_Report.setAdapter(reportAdapter);
        } else {
            reportAdapter.setNewData(list);
        }
    }

    private Dialog deleteDialog;
    private View dialogView;

    private DownloadReceiver downloadReceiver;

    /**
     * Set when the fragment is constructed; downloaded PDFs are expected here as <title>.pdf.
     */
    private String reportDir = android.os.Environment.getExternalStorageDirectory() + "/myReport/";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_down_load_report;
    }

    @Override
    public void initTitle(View rootView) {
        // The title view is hidden, so this screen has no title bar of its own.
        rootView.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
//      注册广播
        downloadReceiver = new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("downloadReport");
        getActivity().registerReceiver(downloadReceiver, filter);
        super.onStart();
    }

    @Override
    public void onStop() {
        getActivity().unregisterReceiver(downloadReceiver);
        super.onStop();
    }

    /**
     * Handles "downloadReport" with the same reload as onResume, except that no loading state is
     * shown first; only the intent's nullness is checked.
     */
    class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                List<IndestryReportInfo> list = DataSupport.findAll(IndestryReportInfo.class);
                if (list == null || list.size() <= 0) {
                    showEmpty();
                    return;
                } else {
                    showContent();
                }

                if (reportAdapter == null) {
                    reportAdapter = new DownloadReportAdapter(list);
                    recycler_Download_Report.setAdapter(reportAdapter);
                } else {
                    reportAdapter.setNewData(list);
                }

            }
        }
    }
}
