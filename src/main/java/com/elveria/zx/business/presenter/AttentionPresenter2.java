/*
 * Runs the requests of a group-member screen through two services: an AttentionService that lists,
 * unfollows and moves members, and an AttentionGroupService that loads groups and renames one.
 * Each call builds a string map, most show a LoadingDialog2, and the outcome goes to the view only
 * while one is attached. The page size and number recorded by loadAttentionList are shared state
 * that moveAttention reuses after a successful move, so loading a page before moving makes the
 * reload show that same page.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.AttentionApi;
import com.elveria.zx.business.api.AttentionGroupApi;
import com.elveria.zx.business.api2.AttentionGroupService;
import com.elveria.zx.business.api2.AttentionService;
import com.elveria.zx.business.bean.AttentionGroupsInfo;
import com.elveria.zx.business.bean.AttentionListInfo;
import com.elveria.zx.business.bean.CancelAttentionInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.AttentionCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 关注分组的成员: the members of one group (attention/listPage), all groups as move targets
 * (attention/myGroups), unfollow (attention/attention with flag false), move to another group
 * (attention/moveGroup, posted by AttentionApi.addAttention) and rename the group
 * (attention/updateGroup, posted by AttentionGroupApi.deleteAttentionGroup).
 */
public class AttentionPresenter2 extends BasePresenter<AttentionCallback> {
    /**
     * One instance each for the presenter's lifetime; every method uses these two fields.
     */
    private AttentionService attentionModel = new AttentionApi();
    private AttentionGroupService groupModel = new AttentionGroupApi();
    /**
     * The page last asked for, so a move can reload the same page of the group it left.
     */
    private int pageSize = 10;
    /**
     * If moveAttention succeeds before any list load, the reload uses these starting values: 10
     * rows, page 1.
     */
    private int pageIndex = 1;

    //分组成员列表
    public void loadAttentionList(int pageSize, int pageIndex, int groupId) {
        // Stored before the request is sent, so even a failed load changes the page that a later
        // move reloads.
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNumber", String.valueOf(pageIndex));
        params.put("gzgroup_id", String.valueOf(groupId));
        LoadingDialog2.show(context, "正在加载...");
        attentionModel.loadAttentionList(params, new JsonCallback<BaseEntryBean<List<AttentionListInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<List<AttentionListInfo>> response, int id) {
                LoadingDialog2.dismiss();
                // When data is null the view is left untouched, so the rows it already shows stay
                // in place.
                if (getView() != null && response.data != null) {
                    getView().onAttentionListLoaded(response.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<List<AttentionListInfo>> response, int id) {
                super.onBusinessError(response, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, response.errorMessage, "加载失败");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "加载失败");
            }
        });
    }

    //全部分组, 供移动时选择
    public void loadAttentionGroups() {
        // No dialog is shown and only success is handled here. A failure gets only JsonCallback's
        // own onError and onBusinessError handling, with no toast from this presenter.
        groupModel.loadAttentionGroups(new HashMap<String, String>(), new JsonCallback<BaseEntryBean<List<AttentionGroupsInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<List<AttentionGroupsInfo>> response, int id) {
                if (getView() != null && response.data != null) {
                    getView().onAttentionGroupsLoaded(response.data);
                }
            }
        });
    }

    /**
     * 取消关注. On success the view drops the row at position through onAttentionCount.
     */
    public void cancelAttention(Integer companyId, int groupId, final int position) {
        HashMap<String, String> params = new HashMap<>();
        // companyId is an Integer, so String.valueOf takes the Object overload and a null value is
        // sent as the text "null".
        params.put("gs_id", String.valueOf(companyId));
        params.put("gzgroup_id", String.valueOf(groupId));
        params.put("flag", "false");
        LoadingDialog2.show(context, "正在取消关注...");
        attentionModel.cancelAttention(params, new JsonCallback<BaseEntryBean<CancelAttentionInfo>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<CancelAttentionInfo> response, int id) {
                LoadingDialog2.dismiss();
                if (getView() != null) {
                    // The response body is not read. The caller's position goes back unchanged and
                    // is not checked against the list: tapping the third row passes 2, and the
                    // view gets onAttentionCount(2).
                    getView().onAttentionCount(position);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<CancelAttentionInfo> response, int id) {
                super.onBusinessError(response, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, response.errorMessage, "取消关注失败");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "取消关注失败");
            }
        });
    }

    /**
     * 移动到分组. attentionId is the member's wdgz_id; on success the group it left is reloaded.
     */
    public void moveAttention(int attentionId, Integer toGroupId, final int fromGroupId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("wdgz_id", String.valueOf(attentionId));
        params.put("gzgroup_id", String.valueOf(toGroupId));
        LoadingDialog2.show(context, "正在移动...");
        // There is no getView() check here, because the reload below does that check itself before
        // it touches the view.
        attentionModel.addAttention(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "移动成功");
                // The reload uses fromGroupId, not the target group, with the stored page. For a
                // move from group 5 to group 8 made while viewing page 2 of 10 rows, it loads 10
                // rows of page 2 of group 5. It shows its own dialog right after this one closes.
                loadAttentionList(pageSize, pageIndex, fromGroupId);
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int id) {
                super.onBusinessError(response, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, response.errorMessage, "移动失败");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "移动失败");
            }
        });
    }

    /**
     * 修改分组名. On success the saved name goes back to the view's name field (onAttentionError
     * sets that field).
     */
    public void renameGroup(int groupId, final String groupName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("gzgroup_id", String.valueOf(groupId));
        // groupName is final so that the success handler can hand back the name that was sent;
        // nothing is read from the response.
        params.put("groupName", groupName);
        LoadingDialog2.show(context, "正在修改...");
        groupModel.deleteAttentionGroup(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
                LoadingDialog2.dismiss();
                // The toast is shown even when no view is attached. Only the name update below
                // depends on getView().
                ToastUtils.show(context, "修改成功");
                if (getView() != null) {
                    getView().onAttentionError(groupName);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int id) {
                super.onBusinessError(response, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, response.errorMessage, "修改失败");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "修改失败");
            }
        });
    }
}
