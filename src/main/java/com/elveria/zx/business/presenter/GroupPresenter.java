/*
 * Manages the user's attention groups over AttentionGroupService. loadGroups fetches the list for
 * the view, and add, delete and rename each send one request while a LoadingDialog2 is shown.
 * Delete and rename share one callback from changeCallback, which differs between them only in its
 * toast texts. A failed load or change only shows a toast and leaves the view untouched.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.AttentionGroupApi;
import com.elveria.zx.business.api2.AttentionGroupService;
import com.elveria.zx.business.bean.AddAtentionGroupInfo;
import com.elveria.zx.business.bean.AttentionGroupsInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.AttentionGroupsCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 我的关注分组: list, add, delete and rename. The api's method names do not match their paths:
 * deleteAttentionGroup posts attention/updateGroup and updateAttentionGroup posts
 * attention/removeGroup. A change that succeeds calls onReset, which reloads the groups.
 */
public class GroupPresenter extends BasePresenter<AttentionGroupsCallback> {
    private AttentionGroupService groupModel = new AttentionGroupApi();

    //分组列表 (attention/myGroups)
    public void loadGroups() {
        // The request carries an empty map, so no filter or paging is sent.
        groupModel.loadAttentionGroups(new HashMap<String, String>(), new JsonCallback<BaseEntryBean<List<AttentionGroupsInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<List<AttentionGroupsInfo>> response, int id) {
                // A success without data does nothing: no toast and no view call.
                if (getView() != null && response.data != null) {
                    getView().onAttentionGroupsLoaded(response.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<List<AttentionGroupsInfo>> response, int id) {
                super.onBusinessError(response, id);
                ToastUtils.show(context, response.errorMessage, "加载分组失败");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                ToastUtils.show(context, "加载分组失败");
            }
        });
    }

    //添加分组 (attention/addGroup)
    public void addGroup(String groupName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("groupName", groupName);
        // The dialog opens before the request, and each of the three callback paths dismisses it,
        // so every outcome closes it.
        LoadingDialog2.show(context, "正在添加...");
        groupModel.addAttentionGroup(params, new JsonCallback<BaseEntryBean<AddAtentionGroupInfo>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<AddAtentionGroupInfo> response, int id) {
                // The success toast shows even when no view is attached; only onReset needs one.
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "添加成功");
                if (getView() != null) {
                    getView().onReset();
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<AddAtentionGroupInfo> response, int id) {
                super.onBusinessError(response, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, response.errorMessage, "添加失败");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "添加失败");
            }
        });
    }

    //删除分组 (attention/removeGroup)
    public void deleteGroup(Integer groupId) {
        HashMap<String, String> params = new HashMap<>();
        // groupId is an Integer, so String.valueOf takes the Object overload: 12 becomes "12" and
        // null becomes "null".
        params.put("gzgroup_id", String.valueOf(groupId));
        LoadingDialog2.show(context, "正在删除...");
        // The success and failure texts are fixed here and carried into changeCallback.
        groupModel.updateAttentionGroup(params, changeCallback("删除成功", "删除失败"));
    }

    //修改分组名 (attention/updateGroup)
    public void renameGroup(Integer groupId, String groupName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("gzgroup_id", String.valueOf(groupId));
        // Rename sends the same gzgroup_id key as delete plus the new name.
        params.put("groupName", groupName);
        LoadingDialog2.show(context, "正在修改...");
        groupModel.deleteAttentionGroup(params, changeCallback("修改成功", "修改失败"));
    }

    /**
     * done and failed are final so the anonymous callback can read them later. The reply's HashMap
     * data is never read, only whether the request succeeded.
     */
    private JsonCallback<BaseEntryBean<HashMap>> changeCallback(final String done, final String failed) {
        return new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
                LoadingDialog2.dismiss();
                ToastUtils.show(context, done);
                if (getView() != null) {
                    getView().onReset();
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int id) {
                super.onBusinessError(response, id);
                LoadingDialog2.dismiss();
                // The server's errorMessage and the failed text are both handed to
                // ToastUtils.show.
                ToastUtils.show(context, response.errorMessage, failed);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                // This path has no server message, so only the failed text is shown.
                ToastUtils.show(context, failed);
            }
        };
    }
}
