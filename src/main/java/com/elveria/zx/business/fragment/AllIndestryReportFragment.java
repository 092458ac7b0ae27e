/*
 * Lists industry reports page by page, filters them by a search keyword, and flags each row as
 * downloaded by comparing its hybg_id with reports saved in the local LitePal database. Tapping an
 * undownloaded row opens a non-cancellable download dialog, whose completion returns through
 * onFinished; other rows open the fragment for fragment_show_pdf. onFinished broadcasts
 * "downloadReport", and a receiver active between onStart and onStop handles "deleteReport" by
 * clearing the matching row's flag. onResume rereads the database so the flags are right on
 * return.
 */
package com.elveria.zx.business.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.IndustryReportAdapter;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.IndestryReportInfo;
import com.elveria.zx.business.presenter.IndustryReportPresenter2;
import com.elveria.zx.business.view.IndustryReportPageCallback;
import com.elveria.zx.business.dialog.DownLoadReportDialog;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class AllIndestryReportFragment extends BaseNoPaddingFragment implements IndustryReportPageCallback, DownLoadReportDialog.OnDownloadReportListener {
    @BindView(R.id.recycler_all_report)RecyclerView recycler_All_Report;
    @BindView(R.id.ed_report_find)EditText ed_Report_Find;
    /**
     * Local copy of every saved report, reloaded from the database in each onResume.
     */
    private List<IndestryReportInfo> reportList = new ArrayList<>();
    /**
     * The hybg_id values of the saved reports. Rows whose id appears here are flagged isDownload
     * "1" as pages arrive.
     */
    private List<Integer> downloadedIds = new ArrayList<>();
    private IndustryReportAdapter reportAdapter;
    private DownloadReceiver downloadReceiver;
    /**
     * The current trimmed search text. Empty means no filter, and it also decides between the
     * empty state and an empty list when page one has no rows.
     */
    private String searchKeyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_indestry_report;
    }

    @Override
    public void initTitle(View mTitleView) {
        mTitleView.setVisibility(View.GONE);
    }

    @Override
    public BasePresenter createPresenter() {
        return initBase();
    }

    public IndustryReportPresenter2 initBase() {
        return new IndustryReportPresenter2();
    }

    @Override
    public void initContent(View contentView) {
        showLoading();

        ((IndustryReportPresenter2) presenter).loadIndustryReports(pageSize,pageNum,searchKeyword);

        recycler_All_Report.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                IndestryReportInfo curReportInfo = (IndestryReportInfo) adapter.getData().get(position);
                // isDownload is a string flag. "0" means not yet saved, so the dialog is shown;
                // any other value starts the viewer fragment with the report title and download
                // URL.
                if (curReportInfo.isDownload.equals("0")){
                    DownLoadReportDialog downLoadReportDialog = new DownLoadReportDialog();
                    downLoadReportDialog.setCancelable(false);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("IndestryReportInfo",curReportInfo);
                    // The dialog gets the row index so that its completion callback, onFinished,
                    // can find and update the same row.
                    bundle.putInt("index",position);
                    downLoadReportDialog.setArguments(bundle);

                    downLoadReportDialog.show(getFragmentManager(),"downLoadReportDialog");
                    downLoadReportDialog.setListener(AllIndestryReportFragment.this);
                }else{
                    Bundle mBundle = new Bundle();
                    mBundle.putString("ReportName",curReportInfo.title);
                    mBundle.putString("DownloadUrl",curReportInfo.download);
                    DispatcherActivity.startFragment(context, R.layout.fragment_show_pdf,mBundle);
                }
            }
        });

        //搜索过滤
        ed_Report_Find.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change restarts from page one with the new keyword, so the next
                // response replaces the list rather than appending to it.
                searchKeyword = ed_Report_Find.getText().toString().trim();
                pageNum = 1;
                ((IndustryReportPresenter2) presenter).loadIndustryReports(pageSize,pageNum,searchKeyword);
            }
        });
    }

    @Override
    public void onResume() {
        // Rebuilds downloadedIds from the database and rewrites each loaded row's flag to "1" or
        // "0". Downloads and deletions made while this screen was away therefore show up when it
        // returns.
        super.onResume();
        reportList.clear();
        downloadedIds.clear();
        reportList = DataSupport.findAll(IndestryReportInfo.class);

        for (int i = 0,size=reportList.size();i<size;i++){
            downloadedIds.add(reportList.get(i).hybg_id);
        }

        if (reportAdapter!=null){
            List<IndestryReportInfo> allReports = reportAdapter.getData();
            for (int i=0,size=allReports.size();i<size;i++){
                if (!downloadedIds.contains(allReports.get(i).hybg_id)){
                    reportAdapter.getData().get(i).isDownload = "0";
                    reportAdapter.notifyItemChanged(i);
                }else{
                    reportAdapter.getData().get(i).isDownload = "1";
                    reportAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onStart() {
        // A fresh receiver is registered on every start and unregistered on the matching stop, so
        // "deleteReport" broadcasts are only handled while the fragment is started.
        downloadReceiver = new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("deleteReport");
        getActivity().registerReceiver(downloadReceiver,filter);
        super.onStart();
    }

    @Override
    public void onStop() {
        getActivity().unregisterReceiver(downloadReceiver);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((IndustryReportPresenter2) presenter).attach(context,this);
    }

    @Override
    public void onDestroy() {
        ((IndustryReportPresenter2) presenter).detach();
        super.onDestroy();
    }

    @Override
    public void onIndustryReportsLoaded(int index, BaseListBean<IndestryReportInfo> baseListBean) {
        showContent();
        pageNum = index;
        if (pageNum == 1){
            if (baseListBean.list !=null&& baseListBean.list.size()>0){
                showContent();
                if (reportAdapter==null){
                    recycler_All_Report.setLayoutManager(new LinearLayoutManager(context));

                    SpaceItemDecoration mItemDecoration = new SpaceItemDecoration(20, false, false, false, true);
                    recycler_All_Report.addItemDecoration(mItemDecoration);

                    reportAdapter = new IndustryReportAdapter(baseListBean.list);

                    if (reportList.size()>0){
                        for (int i = 0,size=baseListBean.list.size();i<size;i++){
                            if (downloadedIds.contains(baseListBean.list.get(i).hybg_id)){
                                baseListBean.list.get(i).isDownload = "1";
                            }
                        }
                    }

                    recycler_All_Report.setAdapter(reportAdapter);
                }else{
                    if (reportList.size()>0){
                        for (int i = 0,size=baseListBean.list.size();i<size;i++){
                            if (downloadedIds.contains(baseListBean.list.get(i).hybg_id)){
                                baseListBean.list.get(i).isDownload = "1";
                            }
                        }
                    }

                    reportAdapter.setNewData(baseListBean.list);
                }

                //加载更多
                if (baseListBean.totalPages>1){
                    reportAdapter.openLoadMore(pageSize);
                    reportAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            pageNum+=1;
                            ((IndustryReportPresenter2) presenter).loadIndustryReports(pageSize,pageNum,searchKeyword);
                        }
                    });
                }
            }else{
                // An empty first page shows the empty state only when there is no keyword. With a
                // keyword the list is cleared instead.
                if (searchKeyword.equals("")){
                    showEmpty();
                }else{
                    reportAdapter.setNewData(new ArrayList<IndestryReportInfo>());
                }
            }
        }else{
            if (reportAdapter != null){
                // Reaching the last page ends load-more. With totalPages 3, page 2 leaves it open
                // and page 3 calls loadComplete.
                if (pageNum < baseListBean.totalPages){

                }else{
                    reportAdapter.loadComplete();
                }

                if (baseListBean.list!=null){
                    if (reportList.size()>0){
                        for (int i = 0,size=baseListBean.list.size();i<size;i++){
                            if (downloadedIds.contains(baseListBean.list.get(i).hybg_id)){
                                baseListBean.list.get(i).isDownload = "1";
                            }
                        }
                    }

                    reportAdapter.addData(baseListBean.list);
                }
            }
        }
    }

    @Override
    public void onIndustryReportError(int index) {
        if (index==1){
            showError();
        }else{
            pageNum--;
            reportAdapter.openLoadMore(pageSize);
        }
    }

    @Override
    public void onFinished(int position) {
        IndestryReportInfo reportInfo = reportAdapter.getData().get(position);
        reportInfo.isDownload = "1";
        reportInfo.save();

        reportAdapter.notifyItemChanged(position);

        Intent intent = new Intent();
        intent.setAction("downloadReport");
        context.sendBroadcast(intent);
    }

    /**
     * Handles "deleteReport". The extra "bgid" (default -1) names the deleted report, and only the
     * first row with that hybg_id is set back to "0" and redrawn.
     */
    class DownloadReceiver extends BroadcastReceiver{
        private int bgId;

        @Override
        public void onReceive(Context context, Intent intent) {
            bgId = intent.getIntExtra("bgid",-1);

            if (reportAdapter!=null){
                List<IndestryReportInfo> allReports = reportAdapter.getData();
                for (int i=0,size=allReports.size();i<size;i++){
                    if (allReports.get(i).hybg_id == bgId){
                        reportAdapter.getData().get(i).isDownload = "0";
                        reportAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }
}
