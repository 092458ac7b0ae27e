/*
 * Lists the certificates of one company and type, loading them ten at a time from
 * CredentialPresenter and opening a detail page for a tapped row. initViews reads compId, typeId
 * and titleName from the arguments, requests page 1 and wires the list. The presenter answers with
 * onCountLoaded for the page count and with onCredentialsLoaded for each page's rows. Stopping a
 * scroll at the bottom requests the next page while pageNumber stays within totalPages.
 * credentialList is the single store read by both the adapter and the click handler.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CredentialDetailInfo;
import com.elveria.zx.business.presenter.CredentialPresenter;
import com.elveria.zx.business.view.CredentialCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:认证之后的证书明细页面
 *
 */

public class CredentialDetailFragment extends BaseFragment
        implements CredentialCallback{
    @BindView(R.id.lv_credential) ListView lv_credential;
    /**
     * Page size sent with every load.
     */
    private int pageSize = 10;
    /**
     * Page last asked for; raised by the scroll listener and compared with 1 in
     * onCredentialsLoaded.
     */
    private int pageNumber = 1;
    /**
     * Zero until onCountLoaded runs, so no page after the first is requested before the count
     * arrives.
     */
    private int totalPages;
    private String compId;
    private String typeId;
    private String titleName;
    private List<CredentialDetailInfo> credentialList = new ArrayList<>();
    private LayoutInflater inflater;
    private CredentialAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    /**
     * Later code casts presenter to CredentialPresenter, so this must stay that type.
     */
    public CredentialPresenter onViewBound() {
        return new CredentialPresenter();
    }

    @Override
    public void initViews(View mainView) {
        showContent();
        compId = getArguments().getString("compId");
        typeId = getArguments().getString("typeId");
        titleName = getArguments().getString("titleName");
        titleText.setText(titleName);
        ((CredentialPresenter) presenter).loadCredentials(pageSize,pageNumber,compId,typeId);
        initListView();
    }

    private void initListView() {
        adapter = new CredentialAdapter();
        lv_credential.setAdapter(adapter);
        lv_credential.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Updated on every scroll event; true when the last row is on screen.
            private boolean atBottom;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (atBottom && scrollState==SCROLL_STATE_IDLE){//滚动到底并且初状态不再有惯性了
                    // The counter rises before the check, so it keeps growing on each stop at the
                    // bottom even after the last page. For example, with totalPages 3, the stop
                    // after page 3 makes it 4 and sends nothing.
                    CredentialDetailFragment.this.pageNumber++;
                    if (pageNumber<=totalPages){
                        ((CredentialPresenter) presenter).loadCredentials(pageSize,CredentialDetailFragment.this.pageNumber,compId,typeId);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // For example, rows 15 to 19 visible out of 20 gives 15 + 5 = 20, so the list is
                // at the bottom.
                atBottom = firstVisibleItem + visibleItemCount == totalItemCount;
            }
        });
        lv_credential.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle args = new Bundle();
                // The cast needs the record to be Serializable at runtime; the key matches the one
                // CredentialChildFragment reads.
                args.putSerializable("credentail",(Serializable) credentialList.get(position));
                DispatcherActivity.startFragment(context,R.layout.fragment_credential_child,args);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_credential_detail;
    }

    @Override
    public void initTitleBar(View titleBar) {
        titleText.setText(titleName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept before the base class builds the view, so the adapter can inflate rows later.
        this.inflater = inflater;
        View mainView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, mainView);
        return mainView;
    }

    @Override
    public void onCountLoaded(Integer totalPages) {
        this.totalPages = totalPages;
    }

    @Override
    public void onCredentialsLoaded(List<CredentialDetailInfo> mCredentials) {
        // Page 1 replaces the rows; any later page appends to them.
        if(pageNumber==1)
            credentialList.clear();
        credentialList.addAll(mCredentials);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads straight from credentialList, so its positions match those the click handler uses.
     */
    private class CredentialAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return credentialList.size();
        }

        @Override
        public Object getItem(int position) {
            return credentialList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CredentialDetailInfo info = credentialList.get(position);
            CredentialViewHolder holder = new CredentialViewHolder();
            // A recycled row view is reused; only a missing one is inflated.
            if (convertView==null){
                convertView = inflater.inflate(R.layout.adapter_credentil_detail_item,null);
            }
            // The views are looked up again on every call, because the holder is not stored on the
            // row.
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_credential_title);
            holder.tvCertNo = (TextView) convertView.findViewById(R.id.tv_zhengshubiaohao);
            holder.tvIssueDate = (TextView) convertView.findViewById(R.id.tv_fazhengriqi);
            holder.tvExpiryDate = (TextView) convertView.findViewById(R.id.tv_jiezhiriqi);

            // Only the title and the certificate number are filled; the two date views keep their
            // layout text.
            holder.tvTitle.setText(info.zhengshuname);
            holder.tvCertNo.setText(info.zhengshubianhao);
            return convertView;
        }
    }

    /**
     * Groups a row's four text views for one getView call.
     */
    private class CredentialViewHolder{
        TextView tvExpiryDate;
        TextView tvIssueDate;
        TextView tvCertNo;
        TextView tvTitle;
    }
}
