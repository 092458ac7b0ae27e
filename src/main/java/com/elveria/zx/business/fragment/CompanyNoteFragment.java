/*
 * Keeps the notes a user has made on one company in a paged RecyclerView, with dialogs to add,
 * edit and delete them. The serialized company argument supplies compId for every loadNoteList
 * call and its name for the add dialog. initViews only shows the loading state and wires the
 * clicks; onResume starts a fresh load when the isLoaded preference is true. onNotesLoaded builds
 * or refreshes the adapter on page 1 and appends later pages. Edits and deletes change adapter
 * rows in place, while an added note triggers a reload from page 1.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.CompanyNoteAdapter;
import com.elveria.zx.business.bean.Company;
import com.elveria.zx.business.bean.NoteInfo;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.view.NoteCallback;
import com.elveria.zx.business.dialog.AddNoteDialog;
import com.elveria.zx.business.dialog.DeleteNoteDialog;
import com.elveria.zx.business.dialog.EditNoteDialog;
import com.elveria.zx.business.presenter.NotePresenter;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

public class CompanyNoteFragment extends BaseFragment
        implements NoteCallback, AddNoteDialog.OnNoteAddedListener, DeleteNoteDialog.OnDeleteNoteListener, EditNoteDialog.OnNoteEditedListener {

    @BindView(R.id.recycler_company_note)
    RecyclerView recycler_company_note;
    /**
     * Read from the arguments in initViews; each load and the add dialog dereference it, so the
     * argument must be present.
     */
    private Company company;
    private CompanyNoteAdapter adapter;
    private SpaceItemDecoration spaceItemDecoration;
    /**
     * Only set from preferences in onResume.
     */
    private boolean isLoaded;

    public BasePresenter onViewBound() {
        return createPresenter();
    }

    public NotePresenter createPresenter() {
        return new NotePresenter();
    }

    @Override
    public void initViews(View view) {
        showLoading();

        company = (Company) getArguments().getSerializable("company");

        recycler_company_note.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Position indexes the adapter's data directly, and the delete dialog hands the
                // same position back to onDeleted.
                NoteInfo noteInfo = (NoteInfo) baseQuickAdapter.getData().get(position);
                // Only the delete icon is handled; clicks on other child views are ignored.
                switch (view.getId()) {
                    case R.id.img_note_delete:
                        DeleteNoteDialog deleteNoteDialog = new DeleteNoteDialog();
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        bundle.putInt("id", noteInfo.ubq_id);
                        deleteNoteDialog.setArguments(bundle);
                        deleteNoteDialog.show(getFragmentManager(), "deleteNoteDialog");
                        // The listener is attached after show; the dialog's result arrives through
                        // onDeleted.
                        deleteNoteDialog.setListener(CompanyNoteFragment.this);
                        break;
                }
            }
        });

        recycler_company_note.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                NoteInfo noteInfo = (NoteInfo) baseQuickAdapter.getData().get(position);
                EditNoteDialog editNoteDialog = new EditNoteDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                // The whole note is passed along, and the dialog reports the position and new text
                // back through onNoteEdited.
                bundle.putSerializable("NoteInfo", noteInfo);
                editNoteDialog.setArguments(bundle);
                editNoteDialog.show(getFragmentManager(), "editNoteDialog");
                editNoteDialog.setOnNoteEditedListener(CompanyNoteFragment.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // When the flag is false nothing is loaded here, and the loading state set in initViews
        // remains.
        isLoaded = preferences.getBoolean("isLoaded", false);
        if (isLoaded) {
            // Dropping the adapter makes onNotesLoaded build a new one, with a new layout manager
            // and decoration.
            adapter = null;
            pageIndex = 1;
            showLoading();
            ((NotePresenter) presenter).loadNoteList(pageSize, pageIndex, company.compId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_note;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("便签");

        // The title's right-hand action opens the add dialog with the company's name and its
        // compId as a string.
        titleRightText.setText("+添加");
        titleRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddNoteDialog addNoteDialog = new AddNoteDialog();
                Bundle bundle = new Bundle();
                bundle.putString("gsname", company.name);
                bundle.putString("compId", String.valueOf(company.compId));
                addNoteDialog.setArguments(bundle);
                addNoteDialog.show(getFragmentManager(), "AddNoteDialog");
                addNoteDialog.setListener(CompanyNoteFragment.this);
            }
        });
    }

    @Override
    public void onNotesLoaded(int pageIndex, final BaseListBean<NoteInfo> bean) {
        showContent();

        // The page number returned with the result overwrites the field, so the field follows the
        // response.
        this.pageIndex = pageIndex;

        if (pageIndex == 1) {
            // A first page with no notes shows the empty state instead of a list.
            if (bean.list != null && bean.list.size() > 0) {
                showContent();

                if (adapter == null) {
                    recycler_company_note.setLayoutManager(new LinearLayoutManager(context));
                    // The previous decoration is removed first because onResume can force a
                    // rebuild, and adding another would stack the spacing.
                    if (spaceItemDecoration != null) {
                        recycler_company_note.removeItemDecoration(spaceItemDecoration);
                    }
                    spaceItemDecoration = new SpaceItemDecoration(20, false, false, false, true);
                    recycler_company_note.addItemDecoration(spaceItemDecoration);

                    adapter = new CompanyNoteAdapter(bean.list);
                    recycler_company_note.setAdapter(adapter);
                } else {
                    adapter.setNewData(bean.list);
                }

                // The listener increments pageIndex before requesting, so page 1 of 3 leads to a
                // request for page 2.
                if (bean.totalPages > 1) {
                    adapter.openLoadMore(pageSize);
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            CompanyNoteFragment.this.pageIndex++;
                            ((NotePresenter) presenter).loadNoteList(pageSize, CompanyNoteFragment.this.pageIndex, company.compId);
                        }
                    });
                }
            } else {
                showEmpty();
            }
        } else {
            if (adapter != null) {
                // With totalPages 3, page 3 arriving calls loadComplete to stop further load-more;
                // its rows are still appended below.
                if (this.pageIndex >= bean.totalPages) {
                    adapter.loadComplete();
                }

                if (bean.list != null) {
                    adapter.addData(bean.list);
                }
            }
        }
    }

    @Override
    public void onNoteDeleted(int status) {
        // Status 1 switches the screen to the error state; a failed later page is asked for again.
        if (status == 1) {
            showError();
        } else if (adapter != null) {
            // Stepping back one page means the next load-more request asks for the same page
            // again.
            pageIndex--;
            adapter.openLoadMore(pageSize);
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();

        // Unlike onResume, the adapter is kept, so the page-1 result replaces its data through
        // setNewData.
        pageIndex = 1;
        ((NotePresenter) presenter).loadNoteList(pageSize, pageIndex, company.compId);
    }

    @Override
    public void onDeleted(int position) {
        // The row is removed from the adapter's list and animated out; no reload is made.
        adapter.getData().remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void onNoteEdited(int position, String content, String createTime) {
        NoteInfo noteInfo = (NoteInfo) adapter.getData().get(position);
        noteInfo.content = content;
        // The time the dialog reports is stored as the note's updatetime.
        noteInfo.updatetime = createTime;

        adapter.notifyItemChanged(position);
    }

    @Override
    public void onNoteAdded(String name, String phoneNo, int id, String createTime) {
        // An added note appears by reloading page 1 rather than by inserting a row.
        pageIndex = 1;
        ((NotePresenter) presenter).loadNoteList(pageSize, pageIndex, company.compId);
    }
}
