/*
 * Confirms removing a bound member. initViews reads the list position and member id from the
 * arguments. Confirming posts a member operation to the server and closes the dialog at once,
 * while the callback reports the position to the listener on success or shows a toast on failure.
 * Cancel only closes.
 */
package com.elveria.zx.business.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.mvp.BaseDialogFragment;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 删除绑定成员的确认弹窗
 */
public class DeleteBindDialog extends BaseDialogFragment {
    /**
     * Taken from the "position" and "memberid" arguments; getInt gives 0 for an absent key.
     */
    private int position, memberId;
    private OnDeleteBindListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete_bind_dialog;
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
        position = getArguments().getInt("position");
        memberId = getArguments().getInt("memberid");
    }


    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_sure:
                // The request sends the member id together with the action value "3".
                HashMap<String, String> params = new HashMap<>();
                params.put("memberId", String.valueOf(memberId));
                params.put("action", "3");
                LoadingDialog2.show(context, "正在删除...");
                HttpUtils.post(ApiUrl.buildUrl("company/memberOpt"), params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
                    @Override
                    public void handleSuccess(BaseEntryBean<HashMap> result, int id) {
                        LoadingDialog2.dismiss();
                        // The caller gets the list position, not the member id. listener has no
                        // null check here, so it must be set before the user confirms.
                        listener.onDeleted(position);
                    }

                    @Override
                    public void onBusinessError(BaseEntryBean<HashMap> result, int id) {
                        super.onBusinessError(result, id);
                        LoadingDialog2.dismiss();
                        // Shows the server's own error text.
                        ToastUtils.show(context, result.errorMessage);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        LoadingDialog2.dismiss();
                        ToastUtils.show(context, "请求失败");
                    }
                });
                // Runs right after the request is queued, so the callbacks finish after the dialog
                // has closed.
                dismiss();
                break;
        }
    }

    public void setListener(OnDeleteBindListener listener) {
        this.listener = listener;
    }

    public interface OnDeleteBindListener {
        void onDeleted(int position);
    }

}
