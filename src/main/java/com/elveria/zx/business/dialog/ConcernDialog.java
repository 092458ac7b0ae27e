/*
 * Lets the user follow a company by putting it into one of their attention groups. initViews reads
 * the company id, then loadGroups fetches the group list into a single-choice RecyclerView. The
 * sure button posts the first row whose default_gro is 1 and reports the returned wdgz_id to the
 * listener. Adding a group through the child AddNewGroupDialog calls back into onGroupAdded, which
 * reloads the list.
 */
package com.elveria.zx.business.dialog;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.AttentionGroupsAdapter;
import com.elveria.zx.business.bean.AttentionGroupsInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.mvp.BaseDialogFragment;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ConcernDialog extends BaseDialogFragment implements AddNewGroupDialog.OnGroupAddedListener {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Read from the "compId" argument in initViews and sent as gs_id when following.
     */
    private String compId;
    /**
     * Created on the first non-empty group load and reused after that. While it is null,
     * getSelectedGroup reports no selection.
     */
    private AttentionGroupsAdapter groupAdapter;
    /**
     * Optional. It is checked for null before onConcerned is called.
     */
    private OnConcernListener listener;

    @OnClick(R.id.tv_new_group)
    void clickNewGroup() {
        // Shown as a child dialog with this dialog as its listener, so adding a group ends in
        // onGroupAdded and a reload of the list.
        AddNewGroupDialog addNewGroupDialog = new AddNewGroupDialog();
        addNewGroupDialog.show(getChildFragmentManager(), "addnewgroup");
        addNewGroupDialog.setListener(this);
    }

    @OnClick(R.id.btn_cancel)
    void clickCancel() {
        dismiss();
    }

    @OnClick(R.id.btn_sure)
    void clickSure() {
        // A null selection, as when no groups have loaded, only shows a toast asking for a group
        // and sends nothing.
        AttentionGroupsInfo selectedGroup = getSelectedGroup();
        if (selectedGroup == null) {
            ToastUtils.show(context, "请选择一个分组");
        } else {
            LoadingDialog2.show(context, "关注中...");
            // The follow request carries the company id, the chosen group's gzgroup_id and flag
            // "true".
            HashMap<String, String> params = new HashMap<>();
            params.put("gs_id", compId);
            params.put("gzgroup_id", String.valueOf(selectedGroup.gzgroup_id));
            params.put("flag", "true");
            HttpUtils.post(ApiUrl.buildUrl("attention/attention"), params, new JsonCallback<BaseEntryBean<HashMap<String, String>>>(context) {
                @Override
                public void handleSuccess(BaseEntryBean<HashMap<String, String>> result, int id) {
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, "关注成功");
                    if (listener != null) {
                        // wdgz_id in the response map must parse as a decimal integer. It reaches
                        // the listener before the dialog closes.
                        listener.onConcerned(Integer.parseInt(result.data.get("wdgz_id")));
                    }
                    dismiss();
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, "关注失败");
                }

                @Override
                public void onBusinessError(BaseEntryBean<HashMap<String, String>> result, int id) {
                    super.onBusinessError(result, id);
                    LoadingDialog2.dismiss();
                    // Shows the server's errorMessage, with a generic failure text given as the
                    // fallback.
                    ToastUtils.showWithFallback(context, result.errorMessage, "关注失败");
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_concern;
    }

    @Override
    protected void initViews(View v) {
        ButterKnife.bind(this, v);
        // Read before loadGroups starts, so gs_id is ready by the time the user can confirm.
        compId = getArguments().getString("compId");

        loadGroups();

        // Single choice: the tapped row gets default_gro 1 and every other row gets 0. For
        // example, tapping position 2 of 4 leaves rows 0, 1 and 3 at 0. The whole list is redrawn
        // because more than one row can change.
        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 单选：只有点击的分组被选中
                int size = adapter.getData().size();
                ((AttentionGroupsInfo) adapter.getData().get(position)).default_gro = 1;
                for (int i = 0; i < size; i++) {
                    if (i != position) {
                        ((AttentionGroupsInfo) adapter.getData().get(i)).default_gro = 0;
                    }
                }
                if (groupAdapter != null) {
                    groupAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void loadGroups() {
        HttpUtils.post(ApiUrl.buildUrl("attention/myGroups"), new HashMap<String,String>(), new JsonCallback<BaseEntryBean<List<AttentionGroupsInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<List<AttentionGroupsInfo>> result, int id) {
                // A null or empty list changes nothing: the previous rows stay, or the adapter
                // stays null.
                if (result.data != null && result.data.size() > 0) {
                    List<AttentionGroupsInfo> infoList = result.data;

                    // 分组 id 不为 0 的取消选中
                    for (int i = 0; i < infoList.size(); i++) {
                        // Groups with a nonzero gzgroup_id lose any selection the server sent, so
                        // only a group whose id is 0 can arrive preselected.
                        if (infoList.get(i).gzgroup_id != 0) {
                            infoList.get(i).default_gro = 0;
                        }
                    }

                    // The spacing decoration is added only with the first adapter, so reloads from
                    // onGroupAdded don't stack extra decorations.
                    if (groupAdapter == null) {
                        groupAdapter = new AttentionGroupsAdapter(infoList);
                        recycler_view.setLayoutManager(new LinearLayoutManager(context));
                        recycler_view.setAdapter(groupAdapter);
                        SpaceItemDecoration space = new SpaceItemDecoration(1, false, false, false, true);
                        recycler_view.addItemDecoration(space);
                    } else {
                        groupAdapter.setNewData(infoList);
                    }
                }
            }

            // Both error hooks run only the base callback handling, and the list keeps what it
            // already showed.
            @Override
            public void onBusinessError(BaseEntryBean<List<AttentionGroupsInfo>> result, int id) {
                super.onBusinessError(result, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * Returns the first row with default_gro 1; for example, flags [0, 1, 0] give the second
     * group. Returns null when nothing is loaded or nothing is selected.
     */
    public AttentionGroupsInfo getSelectedGroup() {
        if (groupAdapter != null && groupAdapter.getData() != null && groupAdapter.getData().size() > 0) {
            int size = groupAdapter.getData().size();
            for (int i = 0; i < size; i++) {
                AttentionGroupsInfo info = (AttentionGroupsInfo) groupAdapter.getData().get(i);
                if (info.default_gro == 1) {
                    return info;
                }
            }
        }
        return null;
    }

    @Override
    public void onGroupAdded() {
        // Fetches the list again so the new group appears. Selections made so far are replaced by
        // the fresh list's flags.
        loadGroups();
    }

    public void setListener(OnConcernListener listener) {
        this.listener = listener;
    }

    public interface OnConcernListener {
        void onConcerned(int wdgzId);
    }
}
