/*
 * Collects an email address and places a free report order for the compId passed in the arguments.
 * clickSure validates the address, then posts compId, type and email to the xf/readyPay endpoint
 * while a loading dialog is shown. On success it closes itself and opens the order list; on
 * failure it shows a toast and stays open.
 */
package com.elveria.zx.business.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.mvp.BaseDialogFragment;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.StringUtils;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.KeyboardUtils;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;

import okhttp3.Call;

public class SendReportDialog extends BaseDialogFragment {

    @BindView(R.id.et_email)
    EditText et_email;

    /**
     * Read once in initViews and sent as-is, so it is null if the argument is absent.
     */
    private String compId;

    @OnClick(R.id.btn_sure)
    void clickSure() {
        // The keyboard is hidden on every tap, including taps that fail validation.
        KeyboardUtils.hideKeyboard(et_email);

        String email = et_email.getText().toString();
        // An empty field and a malformed address get separate toasts; only an address that passes
        // StringUtils.isEmail reaches the request.
        if (TextUtils.isEmpty(email)) {
            ToastUtils.show(context, "请输入邮箱");
        } else if (!StringUtils.isEmail(email)) {
            ToastUtils.show(context, "请输入正确的邮箱");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("compId", compId);
            params.put("type", "free");
            params.put("email", email);
            // Shown before the post; each of the three callbacks below closes it, whether the
            // result is success, a business error or a transport error.
            LoadingDialog2.show(context, "正在下单...");

            HttpUtils.post(ApiUrl.buildUrl("xf/readyPay"), params, new JsonCallback<BaseEntryBean<HashMap<String, String>>>(context) {
                @Override
                public void handleSuccess(BaseEntryBean<HashMap<String, String>> response, int id) {
                    LoadingDialog2.dismiss();
                    // Qualified with SendReportDialog.this so the call targets the dialog rather
                    // than the anonymous callback.
                    SendReportDialog.this.dismiss();
                    DispatcherActivity.startFragment(SendReportDialog.this.context, R.layout.fragment_my_order, new Bundle());
                }

                @Override
                public void onBusinessError(BaseEntryBean<HashMap<String, String>> response, int id) {
                    // super runs first, so JsonCallback's own handling happens before the loading
                    // dialog closes and the toast shows errorMessage.
                    super.onBusinessError(response, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(SendReportDialog.this.context, response.errorMessage, "下单失败");
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(SendReportDialog.this.context, "下单失败");
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_send_report;
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);

        compId = getArguments().getString("compId");
    }
}
