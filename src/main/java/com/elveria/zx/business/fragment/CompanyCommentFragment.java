/*
 * Shows a paged list of comments for one company as seen by one user, embedded without its own
 * title bar. initContent reads both ids from the arguments and requests the first page. The
 * presenter answers through onCommentsLoaded and onLoadingChanged, which share the inherited
 * pageNum with the load-more listener. The presenter is attached again when the view is destroyed
 * and detached only in onDestroy.
 */
package com.elveria.zx.business.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.CompanyCommentAdapter;
import com.elveria.zx.business.bean.MineCommentInfo;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.presenter.CommentListPresenter;
import com.elveria.zx.business.view.MineCommentCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

/**
 * The lint suppression is needed because of the argument constructor. It also puts its values in
 * the arguments, which initContent reads back, so a page the system recreates keeps them.
 */
@SuppressLint("ValidFragment")
public class CompanyCommentFragment extends BaseNoPaddingFragment implements MineCommentCallback {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private CompanyCommentAdapter adapter;
    /**
     * Set by the argument constructor and read back from the arguments in initContent.
     */
    private String userId = "0";
    private String companyId;

    /**
     * The no-argument constructor leaves the fields at their defaults, and initContent then fills
     * them from whatever arguments the fragment was given.
     */
    public CompanyCommentFragment() {

    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter is cast to CommentListPresenter throughout, so initBase must return that
        // type.
        return initBase();
    }

    public CompanyCommentFragment(String userId, String compId) {
        this.userId = userId;
        this.companyId = compId;
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("compId", compId);
        setArguments(args);

    }

    public CommentListPresenter initBase(){
        return new CommentListPresenter();
    }

    @Override
    public void initContent(View view) {
        showLoading();
        // If the fragment was created without arguments, getArguments returns null and these reads
        // throw.
        userId = getArguments().getString("userId");
        companyId = getArguments().getString("compId");
        ((CommentListPresenter) presenter).loadComments(pageNum,pageSize,companyId,userId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Writes the current userId to the log at error level on every resume.
        Log.e("++++++++","-----------------"+userId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_comment;
    }


    @Override
    public void initTitle(View view) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onCommentsLoaded(BaseListBean<MineCommentInfo> list, String totalNumber) {
        showContent();
        if(pageNum == 1){
            if(list.list != null && list.list.size() > 0){
                // The list is rebuilt when either the adapter is missing or the RecyclerView no
                // longer holds one. totalNumber reaches the adapter only when it is built, so
                // later page-1 data keeps the first count.
                if(adapter == null || recycler_view.getAdapter() == null){
                    recycler_view.setLayoutManager(new LinearLayoutManager(context));
                    RecyclerView.ItemDecoration dcoration = new SpaceItemDecoration(2,false,false,false,true);
                    recycler_view.addItemDecoration(dcoration);
                    adapter = new CompanyCommentAdapter(list.list, totalNumber);
                    recycler_view.setAdapter(adapter);
                }else{
                    adapter.setNewData(list.list);
                }
                // Load-more is turned on only when more than one page exists, and the listener
                // advances pageNum before each request.
                if(list.totalPages > 1){
                    adapter.openLoadMore(pageSize);
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            pageNum += 1;
                            ((CommentListPresenter)presenter).loadComments(pageNum,pageSize,companyId,userId);
                        }
                    });
                }
            }
        }else if(adapter != null){
            // When the reply's page reaches totalPages, further loading stops, and the rows of
            // that last page are still appended.
            if(pageNum >= list.totalPages){
                adapter.loadComplete();
            }
            if(list.list != null){
                adapter.addData(list.list);
            }
        }
    }

    @Override
    public void onLoadingChanged(boolean flag) {
        // A failure on page 1 shows the error view. A failure on a later page undoes the
        // listener's increment and reopens load-more. For example, if page 2 fails, pageNum
        // returns to 1 and the next scroll asks for page 2 again. A true flag changes nothing, so
        // an empty first page keeps the content view.
        if(pageNum == 1 && !flag){
            showError();
        }else if(!flag){
            pageNum--;
            adapter.openLoadMore(pageSize);
        }
    }

    @Override
    public void onDestroyView() {
        // After the view is gone, the presenter is attached again with this fragment and its
        // context, so it stays attached until onDestroy.
        super.onDestroyView();
        ((CommentListPresenter) presenter).attach(context,this);
    }

    @Override
    public void onDestroy() {
        ((CommentListPresenter) presenter).detach();
        super.onDestroy();
    }
}
