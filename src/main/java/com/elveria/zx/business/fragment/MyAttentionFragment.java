/*
 * Shows the list of groups with each group's name and member count, filters it live as the user
 * types, and offers adding, renaming and deleting groups through dialogs. GroupPresenter does the
 * loading and the changes. It reports back through onAttentionGroupsLoaded, which refills groups
 * and reapplies the current filter, and through onReset, which empties the list and asks for a
 * reload. Two ListViews share one row layout: the full list reads groups, the search list reads
 * searchResults, and the text watcher decides which one is visible. A tap on either list opens the
 * member list for that group, and a long press on the full list records the row for the context
 * menu.
 */
package com.elveria.zx.business.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.AttentionGroupsInfo;
import com.elveria.zx.business.presenter.GroupPresenter;
import com.elveria.zx.business.view.AttentionGroupsCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionFragment extends BaseFragment<AttentionGroupsCallback, GroupPresenter> implements AttentionGroupsCallback {

    @BindView(R.id.layout_attention_addgroup)
    RelativeLayout layoutAttentionAddgroup;
    @BindView(R.id.ed_attention_searchgroup)
    EditText edAttentionSearchgroup;
    @BindView(R.id.lv_attention_groups)
    ListView lvAttentionGroups;
    @BindView(R.id.lv_attention_searchgroups)
    ListView lvAttentionSearchgroups;

    /**
     * Row of groups picked by the last long press; onContextItemSelected and the buttons of its
     * dialogs read groups at this index.
     */
    private int selectedPosition;
    /**
     * Holds whichever dialog was opened last; the add, rename and delete dialogs all reuse this
     * field, and their buttons dismiss through it.
     */
    private Dialog dialog;
    private View dialogView;
    private GroupAdapter groupAdapter;
    private SearchAdapter searchAdapter;
    /**
     * Set in onCreateView and used by both adapters to inflate row views.
     */
    private LayoutInflater inflater;

    /**
     * Backing list for GroupAdapter; it is only ever refilled in place and never reassigned, so
     * the adapter keeps reading the same object.
     */
    private List<AttentionGroupsInfo> groups = new ArrayList<>();
    /**
     * Subset of groups whose names contain the search text; SearchAdapter and the search list's
     * click listener both read it.
     */
    private List<AttentionGroupsInfo> searchResults = new ArrayList<>();

    @Override
    public GroupPresenter createPresenter() {
        return new GroupPresenter();
    }

    @Override
    public void initViews(View rootView) {
        showContent();

        edAttentionSearchgroup.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilds the results from scratch on every edit, so no match carries over from a
                // previous query.
                searchResults.clear();

                String str = edAttentionSearchgroup.getText().toString();
                // An empty query shows the full list again; otherwise matching is a case-sensitive
                // substring test, so typing "ab" keeps a group named "cab" but drops one named
                // "AB".
                if (str.equals("")) {
                    lvAttentionGroups.setVisibility(View.VISIBLE);
                    lvAttentionSearchgroups.setVisibility(View.GONE);
                } else {
                    lvAttentionGroups.setVisibility(View.GONE);
                    lvAttentionSearchgroups.setVisibility(View.VISIBLE);
                    for (int i = 0; i < groups.size(); i++) {
                        // A group with a null name never matches.
                        if (groups.get(i).groupname != null && groups.get(i).groupname.contains(str)) {
                            searchResults.add(groups.get(i));
                        }
                    }
                    // searchAdapter is created in initAdapters, which is called just below, after
                    // this watcher is attached.
                    searchAdapter.notifyDataSetChanged();
                }
            }
        });

        initAdapters();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so the list is refreshed whenever the screen
        // comes back to the foreground.
        presenter.loadGroups();
    }

    private void initAdapters() {
        searchAdapter = new SearchAdapter();
        lvAttentionSearchgroups.setAdapter(searchAdapter);
        lvAttentionSearchgroups.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Passes the same keys as the group list click below.
                bundle.putString("thisgroupname", searchResults.get(position).groupname);
                // These keys are the ones MyAttentionListFragment reads in initViews; there, a
                // missing gzgroup_id falls back to -1 and no members are loaded.
                bundle.putInt("gzgroup_id", searchResults.get(position).gzgroup_id);
                bundle.putInt("gzgroup_num", searchResults.get(position).gz_num);
                // Opens the member list screen, chosen by its layout id.
                DispatcherActivity.startFragment(context, R.layout.fragment_my_attention_list, bundle);
            }
        });
        groupAdapter = new GroupAdapter();
        lvAttentionGroups.setAdapter(groupAdapter);
        // 单击
        lvAttentionGroups.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The position indexes groups directly because GroupAdapter shows groups in the
                // same order.
                bundle.putString("thisgroupname", groups.get(position).groupname);
                bundle.putInt("gzgroup_id", groups.get(position).gzgroup_id);
                bundle.putInt("gzgroup_num", groups.get(position).gz_num);
                DispatcherActivity.startFragment(context, R.layout.fragment_my_attention_list, bundle);
            }
        });

        lvAttentionGroups.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Kept in a field because onContextItemSelected reads the chosen row from here.
                selectedPosition = position;
                // Returning false leaves the long press unconsumed, so the context menu registered
                // below still opens.
                return false;
            }
        });
        registerForContextMenu(lvAttentionGroups);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Item ids 1 and 2 are the cases handled in onContextItemSelected: 1 renames the group and
        // 2 deletes it.
        menu.add(Menu.NONE, 1, Menu.NONE, "修改分组名称");
        menu.add(Menu.NONE, 2, Menu.NONE, "删除该分组");
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                // Group ids 0 through 3 are refused with a toast; any other id opens the rename
                // dialog.
                if (groups.get(selectedPosition).gzgroup_id == 0 || groups.get(selectedPosition).gzgroup_id == 1
                        || groups.get(selectedPosition).gzgroup_id == 2 || groups.get(selectedPosition).gzgroup_id == 3) {
                    ToastUtils.show(context, "默认分组不可修改");
                } else {
                    dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_attention_changegroupsname, null);
                    final EditText nameEdit = (EditText) dialogView.findViewById(R.id.ed_changegroupname);
                    // Prefills the current name and puts the cursor after its last character; a
                    // null name leaves the field empty.
                    if (groups.get(selectedPosition).groupname != null) {
                        nameEdit.setText(groups.get(selectedPosition).groupname);
                        nameEdit.setSelection(groups.get(selectedPosition).groupname.length());
                    }
                    dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialogView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String newName = nameEdit.getText().toString();
                            // An empty name shows a prompt and leaves the dialog open.
                            if (newName.isEmpty()) {
                                ToastUtils.show(context, "请输入新名称");
                            } else {
                                // Sends the group id, not the row index. This method never changes
                                // groups itself; the shown list changes only through
                                // onAttentionGroupsLoaded or onReset.
                                presenter.renameGroup(groups.get(selectedPosition).gzgroup_id, newName);
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.setContentView(dialogView);
                    // A tap outside does not close the dialog; the two buttons dismiss it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
                break;
            case 2:
                if (groups.get(selectedPosition).gzgroup_id == 0 || groups.get(selectedPosition).gzgroup_id == 1
                        || groups.get(selectedPosition).gzgroup_id == 2 || groups.get(selectedPosition).gzgroup_id == 3) {
                    ToastUtils.show(context, "默认分组不可删除");
                } else {
                    // Deletion is offered only for an empty group: with gz_num 0 a confirm dialog
                    // opens, while a group with, say, 3 members just gets a toast.
                    if (groups.get(selectedPosition).gz_num == 0) {
                        dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_delete, null);
                        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialogView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming passes the group id to the presenter and closes the
                                // dialog.
                                presenter.deleteGroup(groups.get(selectedPosition).gzgroup_id);
                                dialog.dismiss();
                            }
                        });
                        dialog.setContentView(dialogView);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    } else {
                        ToastUtils.show(context, "分组数不为0不可删除！");
                    }
                }
                break;
        }
        // Both handled cases still reach the base implementation, and its result is returned.
        return super.onContextItemSelected(item);
    }

    /**
     * 获取布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_attention;
    }

    /**
     * 初始化titleBar
     */
    @Override
    public void initTitleBar(View titleView) {
        titleText.setText(R.string.myattention);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for the adapters, whose getView calls inflate rows with it.
        this.inflater = inflater;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields and the add-group click through MyAttentionFragment_ViewBinding.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 添加分组
     */
    @OnClick(R.id.layout_attention_addgroup)
    public void onClick() {
        // Opens the add-group dialog in the shared dialog field, replacing whatever dialog it held
        // before.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_attention_addgroups, null);
        final EditText nameEdit = (EditText) dialogView.findViewById(R.id.ed_groupname);
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String groupnanme = nameEdit.getText().toString();
                // An empty name shows a prompt and keeps the dialog open; any other text goes to
                // the presenter unchanged.
                if (groupnanme.isEmpty()) {
                    ToastUtils.show(context, "请输入组名");
                } else {
                    presenter.addGroup(groupnanme);
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onAttentionGroupsLoaded(List<AttentionGroupsInfo> groups) {
        // Copies into the existing list rather than assigning a new one, so GroupAdapter and the
        // click listeners keep reading the same object.
        this.groups.clear();
        this.groups.addAll(groups);
        groupAdapter.notifyDataSetChanged();
        // Refilters so the search list holds entries from the reloaded list.
        searchResults.clear();
        String str = edAttentionSearchgroup.getText().toString();
        if (!str.equals("")) {
            for (int i = 0; i < this.groups.size(); i++) {
                if (this.groups.get(i).groupname != null && this.groups.get(i).groupname.contains(str)) {
                    searchResults.add(this.groups.get(i));
                }
            }
        }
        // Notified even for an empty query, in which case searchResults stays empty.
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReset() {
        // Empties the shown list at once, then asks the presenter to load the groups again.
        groups.clear();
        groupAdapter.notifyDataSetChanged();
        presenter.loadGroups();
    }

    /**
     * Holds the two text views found for one row; each getView call builds a new holder.
     */
    private class GroupViewHolder {
        TextView nameView;
        TextView countView;
    }

    /**
     * Adapter over searchResults; it has to be notified after that list changes, as the watcher
     * and onAttentionGroupsLoaded both do.
     */
    private class SearchAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return searchResults.size();
        }

        @Override
        public Object getItem(int position) {
            return searchResults.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are plain positions, so the same id can name a different group after the filter
            // changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AttentionGroupsInfo group = searchResults.get(position);
            GroupViewHolder holder = new GroupViewHolder();
            // Reuses the recycled row when the ListView passes one in, and inflates a new row
            // otherwise.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_attention_groups, null);
            }
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_attention_groupname);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_attention_groupamount);
            holder.nameView.setText(group.groupname);
            // Shows the count in parentheses, so a gz_num of 5 appears as "(5)".
            holder.countView.setText("(" + group.gz_num + ")");
            return convertView;
        }
    }

    /**
     * Same row binding as SearchAdapter, but over the full groups list.
     */
    private class GroupAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public Object getItem(int position) {
            return groups.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AttentionGroupsInfo group = groups.get(position);
            GroupViewHolder holder = new GroupViewHolder();
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_attention_groups, null);
            }
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_attention_groupname);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_attention_groupamount);
            holder.nameView.setText(group.groupname);
            holder.countView.setText("(" + group.gz_num + ")");
            return convertView;
        }
    }
}
