/*
 * Shows a dialog where the user types a group name and posts it as "groupName" to the
 * "attention/addGroup" endpoint. On success it notifies a registered listener and closes itself.
 * The base class supplies the layout through getLayoutId and calls initViews, where ButterKnife
 * binds the edit field. The binding class wires the confirm and cancel buttons to clickSure and
 * clickCancel. A loading dialog opens before the request, and each callback path closes it.
 */
package com.elveria.zx.business.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.mvp.BaseDialogFragment;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.KeyboardUtils;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;

import okhttp3.Call;

public class AddNewGroupDialog extends BaseDialogFragment {
    @BindView(R.id.et_group_name)
    EditText et_group_name;
    /**
     * Called from handleSuccess with no null check, so setListener must run before the user can
     * confirm.
     */
    private OnGroupAddedListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_new_group;
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.btn_sure)
    void clickSure() {
        String groupName = et_group_name.getText().toString();
        // TextUtils.isEmpty only rejects null or zero length, so a name of "  " passes this check
        // and is sent untrimmed.
        if (TextUtils.isEmpty(groupName))
            ToastUtils.show(context, "请输入新建分组");
        else {
            KeyboardUtils.hideKeyboard(et_group_name);
            HashMap<String, String> params = new HashMap<>();
            params.put("groupName", groupName);
            LoadingDialog2.show(context, "正在新建分组...");
            // The JsonCallback routes the result to exactly one handler: handleSuccess,
            // onBusinessError when the server reports a failure, or onError for transport
            // failures.
            HttpUtils.post(ApiUrl.buildUrl("attention/addGroup"), params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
                @Override
                public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
                    LoadingDialog2.dismiss();
                    ToastUtils.show(AddNewGroupDialog.this.context, "新建分组成功");
                    // The listener runs before dismiss, while this fragment is still showing.
                    listener.onGroupAdded();
                    AddNewGroupDialog.this.dismiss();
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // The super call keeps the callback's default error handling before this
                    // dialog adds its own toast.
                    super.onError(call, e, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(AddNewGroupDialog.this.context, "新建分组失败");
                }

                @Override
                public void onBusinessError(BaseEntryBean<HashMap> response, int id) {
                    super.onBusinessError(response, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(AddNewGroupDialog.this.context, response.errorMessage, "新建分组失败");
                }
            });
        }
    }

    @OnClick(R.id.btn_cancel)
    void clickCancel() {
        // The keyboard is hidden while the edit field is still attached, before the dialog is torn
        // down.
        KeyboardUtils.hideKeyboard(et_group_name);
        dismiss();
    }

    public void setListener(OnGroupAddedListener listener) {
        this.listener = listener;
    }

    public interface OnGroupAddedListener {
        void onGroupAdded();
    }
}
