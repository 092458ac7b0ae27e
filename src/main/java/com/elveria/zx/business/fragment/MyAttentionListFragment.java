/*
 * Shows the members of one group passed in from the group list. From here the user can open a
 * member's company detail, move a member to another group, remove a member, or rename the group
 * from the editable name field. initViews reads the group name, id and count from the arguments
 * and asks AttentionPresenter2 for the group list and the member page. The presenter answers
 * through callbacks: onAttentionGroupsLoaded fills the name and id lists that the move dialog
 * uses, onAttentionListLoaded builds the RecyclerView adapter, and onAttentionCount removes a row
 * and lowers the shown count.
 */
package com.elveria.zx.business.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.AttentionListAdapter;
import com.elveria.zx.business.bean.AttentionGroupsInfo;
import com.elveria.zx.business.bean.AttentionListInfo;
import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.business.presenter.AttentionPresenter2;
import com.elveria.zx.business.view.AttentionCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.CycleWheelView;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionListFragment extends BaseFragment<AttentionCallback, AttentionPresenter2> implements AttentionCallback {

    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.ed_groupname)
    EditText ed_groupname;
    @BindView(R.id.layout_attention_addattention)
    RelativeLayout layoutAttentionAddattention;
    @BindView(R.id.recyclerview_attentionlist)
    RecyclerView recyclerviewAttentionlist;

    /**
     * Copied from the arguments in initViews; groupCount is lowered by each removal reported
     * through onAttentionCount.
     */
    private String groupName;
    private int groupCount;
    private int groupId;
    private AttentionListAdapter memberAdapter;

    /**
     * Index into groupNames and groupIds, picked on the move dialog's wheel.
     */
    private int selectedGroupIndex;
    /**
     * Parallel lists: the name at an index belongs to the id at the same index, and that is how a
     * wheel position maps to a target group id.
     */
    private ArrayList<String> groupNames = new ArrayList<>();
    private ArrayList<Integer> groupIds = new ArrayList<>();

    @Override
    public AttentionPresenter2 createPresenter() {
        return new AttentionPresenter2();
    }

    /**
     * 初始化views
     *
     * @param rootView root view
     */
    @Override
    public void initViews(View rootView) {
        // Requests the groups first so the move dialog has labels; they arrive through
        // onAttentionGroupsLoaded.
        presenter.loadAttentionGroups();
        showContent();
        // 组别名称
        groupName = getArguments().getString("thisgroupname");
        // 标题栏，组别名称
        titleText.setText(groupName);
        // 输入框，组别名称
        ed_groupname.setText(groupName);
        // 组别ID
        groupId = getArguments().getInt("gzgroup_id", -1);
        groupCount = getArguments().getInt("gzgroup_num", 0);
        // -1 means the key was missing; in that case no members are requested, only a toast
        // appears, and the count label is left unset.
        if (groupId != -1) {
            presenter.loadAttentionList(pageSize, pageIndex, groupId);
            tv_num.setText("分组成员" + "(" + groupCount + ")");
        } else {
            ToastUtils.show(context, "组别Id错误");
        }
        recyclerviewAttentionlist.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which shrinks as
                // onAttentionCount removes rows.
                AttentionListInfo attentionListInfo = (AttentionListInfo) memberAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.content_view: // 单击每个item
                        Bundle bundle = new Bundle();
                        bundle.putString("compId", attentionListInfo.gs_id + "");
                        DispatcherActivity.startFragment(context, R.layout.fragment_company_detail, bundle);
                        break;
                    case R.id.tv_change: // 移动
                        // A move uses the member's wdgz_id, while removal below uses gs_id.
                        showMoveGroupDialog(attentionListInfo.wdgz_id, position);
                        break;
                    case R.id.tv_delete: // 删除
                        // Passes the row position along; onAttentionCount takes a position and
                        // removes that row.
                        presenter.cancelAttention(attentionListInfo.gs_id, groupId, position);
                        break;
                }
            }
        });
        ed_groupname.setImeOptions(EditorInfo.IME_ACTION_DONE);
        ed_groupname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action is consumed; any other action returns false and is left to
                // the editor.
                boolean ret = false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        // Ids 0 through 3 are refused here too, the same check MyAttentionFragment
                        // uses.
                        if (groupId == 0 || groupId == 1 || groupId == 2 || groupId == 3) {
                            ToastUtils.show(context, "默认分组不可修改");
                        } else {
                            // Leading and trailing spaces are trimmed before the rename is sent.
                            String groupName = ed_groupname.getText().toString().trim();
                            hideKeyboard(ed_groupname);
                            presenter.renameGroup(groupId, groupName);
                        }
                        ret = true;
                        break;
                }
                return ret;
            }
        });
    }

    /**
     * 获取布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_attention_list;
    }

    /**
     * 初始化titleBar
     */
    @Override
    public void initTitleBar(View titleView) {
    }

    @OnClick(R.id.layout_attention_addattention)
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("searchType", CompanyFilterConstants.OPTION_0);
        DispatcherActivity.startFragment(context, R.layout.fragment_search_history_and_hot, bundle);
    }

    @Override
    public void onAttentionListLoaded(List<AttentionListInfo> attentionLists) {
        recyclerviewAttentionlist.setLayoutManager(new LinearLayoutManager(context));
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(20, false, false, false, true);
        recyclerviewAttentionlist.addItemDecoration(itemDecoration);
        recyclerviewAttentionlist.setHasFixedSize(true);
        recyclerviewAttentionlist.setNestedScrollingEnabled(false);
        // Each load builds a new adapter over the given list, replacing the previous one.
        memberAdapter = new AttentionListAdapter(attentionLists);
        recyclerviewAttentionlist.setAdapter(memberAdapter);
    }

    @Override
    public void onAttentionCount(int position) {
        // Example: a count of 5 becomes 4, the label is rewritten, and the row at that position is
        // dropped from the adapter data.
        groupCount--;
        tv_num.setText("分组成员" + "(" + groupCount + ")");
        memberAdapter.getData().remove(position);
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttentionGroupsLoaded(List<AttentionGroupsInfo> groups) {
        // Both lists are cleared and filled together so names and ids stay aligned by index.
        groupNames.clear();
        groupIds.clear();
        int size = groups.size();
        for (int i = 0; i < size; i++) {
            groupNames.add(groups.get(i).groupname);
            groupIds.add(groups.get(i).gzgroup_id);
        }
    }

    @Override
    public void onAttentionError(String error) {
        // Errors are shown in the group-name field rather than in a toast.
        ed_groupname.setText(error);
    }

    private void showMoveGroupDialog(final int attentionId, final int position) {
        // 移动到分组
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_movegroup, null);
        CycleWheelView wheelView = (CycleWheelView) dialogView.findViewById(R.id.cycleWheelView_group);
        // The labels come from the last onAttentionGroupsLoaded call.
        wheelView.setLabels(groupNames);
        try {
            // setWheelSize declares a checked exception; it is only printed, and the dialog is
            // still built and shown.
            wheelView.setWheelSize(6);
        } catch (CycleWheelView.CycleWheelViewException e) {
            e.printStackTrace();
        }
        wheelView.setCycleEnable(true);
        // selectedGroupIndex changes only through the listener below, which is told of this
        // selection as soon as it is set.
        wheelView.setSelection(1);
        wheelView.setAlphaGradual(0.6f);
        wheelView.setDivider(Color.parseColor("#d4d4d4"), 1);
        wheelView.setSolid(-1, -1);
        wheelView.setLabelColor(Color.BLACK);
        wheelView.setLabelSelectColor(Color.parseColor("#D74E3C"));
        wheelView.setWheelItemLayout(R.layout.item_cyclewheel_cycle, R.id.tv_cycle_item_wheel);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();


        wheelView.setOnWheelItemSelectedListener(new CycleWheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String text) {
                selectedGroupIndex = position;
            }
        });
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the wheel index to a group id through the parallel list. For example, names
                // [A, B, C] with ids [0, 5, 7] and index 2 move the member to group 7, with the
                // current groupId sent alongside.
                presenter.moveAttention(attentionId, groupIds.get(selectedGroupIndex), groupId);
                dialog.dismiss();
            }
        });
    }

}
