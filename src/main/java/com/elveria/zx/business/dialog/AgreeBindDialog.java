/*
 * Shows a confirmation dialog asking whether to accept a named member's binding to the company as
 * an employee. On confirm, it posts "memberId" with "action" set to "1" to "company/memberOpt".
 * initViews reads "position", "memberid" and "name" from the fragment arguments and builds the
 * question text from the name. On success, the listener receives the same position value passed
 * in, unchanged. Failures show a toast instead.
 */
package com.elveria.zx.business.dialog;

import android.view.View;
import android.widget.TextView;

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
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;

import okhttp3.Call;

public class AgreeBindDialog extends BaseDialogFragment {

    @BindView(R.id.tv_bind_name)
    TextView tv_bind_name;
    private OnBindAgreedListener listener;
    /**
     * Not sent to the server. It is only echoed back through onBindAgreed.
     */
    private int position;
    private int memberId;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_agree_bind_dialog;
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
        position = getArguments().getInt("position");
        // getInt returns 0 when the key is absent, so a missing "memberid" posts memberId "0".
        memberId = getArguments().getInt("memberid");
        String name = getArguments().getString("name");
        // A missing "name" argument is concatenated as the text "null".
        tv_bind_name.setText("是否同意" + name + "绑定企业，成为员工？");
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_sure:
                HashMap<String, String> params = new HashMap<>();
                params.put("memberId", String.valueOf(memberId));
                // The action is fixed to "1" for every confirm in this dialog.
                params.put("action", "1");
                LoadingDialog2.show(context, "正在加载...");
                HttpUtils.post(ApiUrl.buildUrl("company/memberOpt"), params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
                    @Override
                    public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
                        LoadingDialog2.dismiss();
                        // No toast on success. Any visible update is left to the listener.
                        listener.onBindAgreed(position);
                    }

                    @Override
                    public void onBusinessError(BaseEntryBean<HashMap> response, int id) {
                        super.onBusinessError(response, id);
                        LoadingDialog2.dismiss();
                        ToastUtils.show(AgreeBindDialog.this.context, response.errorMessage);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        LoadingDialog2.dismiss();
                        ToastUtils.show(AgreeBindDialog.this.context, "请求失败");
                    }
                });
                // The dialog closes immediately after the request is queued, before any response
                // arrives. The callbacks then run using the stored context and listener.
                dismiss();
                break;
        }
    }

    public void setListener(OnBindAgreedListener listener) {
        this.listener = listener;
    }

    public interface OnBindAgreedListener {
        void onBindAgreed(int position);
    }

}
