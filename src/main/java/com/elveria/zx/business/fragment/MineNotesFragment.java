/*
 * Lists the user's notes with keyword search, paging, deleting and editing, using
 * NoteSearchPresenter for requests and the NoteCallback2 methods for results. Every keyboard
 * search, resume and retry sets the inherited pageIndex to 1 and calls searchNotes with the
 * current keyword. onNotesLoaded builds or refills the adapter for page 1 and appends later pages,
 * which the adapter's load-more listener requests. Deleting and editing open dialogs that carry
 * the row position; the fragment registers itself as their listener and applies onDeleted and
 * onNoteEdited to that row of the adapter's data.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.CompanyNoteAdapter;
import com.elveria.zx.business.bean.NoteInfo;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.dialog.DeleteNoteDialog;
import com.elveria.zx.business.dialog.EditNoteDialog;
import com.elveria.zx.business.presenter.NoteSearchPresenter;
import com.elveria.zx.business.view.NoteCallback2;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

/**
 * 我的记事本
 */

public class MineNotesFragment extends BaseFragment implements NoteCallback2, DeleteNoteDialog.OnDeleteNoteListener, EditNoteDialog.OnNoteEditedListener {

    @BindView(R.id.ed_Note_Searchnote)
    EditText ed_Note_Searchnote;

    @BindView(R.id.recycler_company_note)
    RecyclerView recycler_Company_Note;


    /**
     * This keyword goes with every request and changes only when a search is submitted from the
     * keyboard, so resume, retry and load-more all reuse the last submitted value.
     */
    private String searchKeyword = "";
    /**
     * This stays null until the first non-empty page 1 arrives; onDeleted, onNoteEdited and the
     * later-page branch of onNoteError all use it.
     */
    private CompanyNoteAdapter noteAdapter;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_notes;
    }

    public NoteSearchPresenter onViewBound() {
        NoteSearchPresenter presenter = new NoteSearchPresenter();
        return presenter;
    }

    @Override
    public void initTitleBar(View target) {
        titleText.setText("便签");
    }

    @Override
    public void initViews(View RootView) {
        showContent();
        recycler_Company_Note.addOnItemTouchListener(new OnItemChildClickListener(){

            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The note is read from the adapter's data at the tapped position so its ubq_id
                // can be passed to the dialog.
                NoteInfo itemData = (NoteInfo) adapter.getData().get(position);
                // Only the delete icon is handled, and clicks on any other child view are ignored.
                switch (view.getId()){
                    case R.id.img_note_delete:
                        DeleteNoteDialog dialog = new DeleteNoteDialog();
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        bundle.putInt("id",itemData.ubq_id);
                        dialog.setArguments(bundle);
                        dialog.show(getFragmentManager(), "deleteNoteDialog");
                        dialog.setListener(MineNotesFragment.this);
                        break;
                }
            }
        });
        recycler_Company_Note.addOnItemTouchListener(new OnItemClickListener(){

            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens the edit dialog with the position and the whole NoteInfo,
                // which putSerializable requires to be Serializable.
                NoteInfo itemData = (NoteInfo) adapter.getData().get(position);
                EditNoteDialog dialog = new EditNoteDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putSerializable("NoteInfo", itemData);
                dialog.setArguments(bundle);
                dialog.show(getFragmentManager(), "editNoteDialog");
                dialog.setOnNoteEditedListener(MineNotesFragment.this);
            }
        });
        // The keyboard shows a search action; the listener consumes only that action by returning
        // true, and any other action returns false so normal handling continues.
        ed_Note_Searchnote.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        ed_Note_Searchnote.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKeyword = ed_Note_Searchnote.getText().toString();
                    hideKeyboard(ed_Note_Searchnote);
                    showLoading();
                    // A new search always starts again from the first page.
                    pageIndex = 1;
                    ((NoteSearchPresenter) presenter).searchNotes(pageSize, pageIndex, searchKeyword);
                    flag = true;
                }
                return flag;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        NoteSearchPresenter presenter = (NoteSearchPresenter) this.presenter;
        // pageSize and pageIndex are inherited. Each resume restarts at page 1 with the current
        // keyword.
        pageIndex = 1;
        presenter.searchNotes(pageSize, pageIndex, searchKeyword);
    }

    @Override
    public void onDeleted(int position) {
        // The row is removed at the position the dialog was opened with, and the whole list is
        // redrawn because every later row shifts up by one.
        noteAdapter.getData().remove(position);
        noteAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNoteEdited(int position, String content, String updatetime) {
        // The same NoteInfo object is changed in place, so only that one row needs redrawing.
        NoteInfo itemData = noteAdapter.getData().get(position);
        itemData.content = content;
        itemData.updatetime = updatetime;
        noteAdapter.notifyItemChanged(position);
    }

    @Override
    public void onNoteError(int errorCode) {
        // Only error code 1 switches to the error view; a failed later page is asked for again.
        if (errorCode == 1) {
            showError();
        } else {
            // For example, when page 3 fails, pageIndex goes from 3 to 2 and load-more is opened
            // again, so the next load-more request increments it back to 3 and asks for that page
            // again.
            pageIndex--;
            noteAdapter.openLoadMore(pageSize);
        }
    }

    @Override
    public void onNotesLoaded(int curPage, BaseListBean<NoteInfo> data) {
        showContent();
        // pageIndex follows the page the presenter reports, which is the value that later
        // load-more increments build on.
        pageIndex = curPage;
        if (curPage == 1) {
            if (data.list != null && data.list.size() > 0) {
                showContent();
                // The layout manager, spacing decoration and adapter are created only once, and a
                // later page 1 reuses the adapter through setNewData so the decoration is not
                // added a second time.
                if (noteAdapter == null) {
                    recycler_Company_Note.setLayoutManager(new LinearLayoutManager(context));
                    SpaceItemDecoration itemDecoration = new SpaceItemDecoration(20, false, false, false, true);
                    recycler_Company_Note.addItemDecoration(itemDecoration);
                    noteAdapter = new CompanyNoteAdapter(data.list);
                    recycler_Company_Note.setAdapter(noteAdapter);
                } else {
                    noteAdapter.setNewData(data.list);
                }
                // Load-more is opened only when there is more than one page. For example, with
                // totalPages 3, page 1 opens it, page 2 is appended, and page 3 meets 3 >= 3, so
                // loadComplete runs before its rows are added.
                if (data.totalPages > 1) {
                    noteAdapter.openLoadMore(pageSize);
                    // Each qualifying page 1 sets this listener again, replacing the previous one.
                    noteAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            pageIndex++;
                            ((NoteSearchPresenter) presenter).searchNotes(pageSize, pageIndex, searchKeyword);
                        }
                    });
                }
            } else {
                // An empty first page shows the empty view and leaves the existing adapter, if
                // any, untouched.
                showEmpty();
            }
        } else {
            // A later page that arrives with no adapter is dropped.
            if (noteAdapter != null) {
                if (pageIndex >= data.totalPages) {
                    noteAdapter.loadComplete();
                }
                if (data.list != null) {
                    noteAdapter.addData(data.list);
                }
            }
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // A retry starts again from page 1 with the current keyword.
        pageIndex = 1;
        ((NoteSearchPresenter) presenter).searchNotes(pageSize, pageIndex, searchKeyword);

    }
}
