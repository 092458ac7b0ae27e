/*
 * Shows a dialog for writing a note for a company and posts "compId" and the trimmed "content" to
 * "bianqian/add" through postWithTimeout with a timeout value of 20000. initViews reads "gsname"
 * and "compId" from the fragment arguments, so the caller must supply a Bundle. A text watcher
 * enables the confirm button once the field has text. On confirm, the keyboard is hidden and the
 * dialog is dismissed before the request is sent. The callback then either passes the content,
 * group name, server-assigned id and a locally generated timestamp to the listener, or shows a
 * toast.
 */
package com.elveria.zx.business.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.mvp.BaseDialogFragment;
import com.elveria.zx.utils.TimeUtils;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.KeyboardUtils;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 添加备注界面
 */
public class AddNoteDialog extends BaseDialogFragment {
    /**
     * Enabled by the text watcher on the first non-empty edit. The watcher only ever enables it,
     * so clearing the text afterward leaves it enabled.
     */
    @BindView(R.id.btn_sure)
    Button btn_Sure;

    private OnNoteAddedListener listener;
    /**
     * Sent to the server as "compId". groupName is not sent and is only handed back to the
     * listener.
     */
    private String companyId;
    private String groupName;

    @BindView(R.id.ed_addperson_message)
    EditText ed_Addperson_Message;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_note;
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
        // getArguments() must be non-null here. A missing key yields a null string rather than an
        // error.
        groupName = getArguments().getString("gsname");
        companyId = getArguments().getString("compId");
        ed_Addperson_Message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field's current text rather than s. Both refer to the same content, so
                // either gives the same length check.
                if (ed_Addperson_Message.getText().length() != 0) {
                    btn_Sure.setEnabled(true);
                    btn_Sure.setBackgroundResource(R.drawable.bg_btn_sure);
                }
            }
        });
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                KeyboardUtils.hideKeyboard(ed_Addperson_Message);
                dismiss();
                break;
            case R.id.btn_sure:
                // Trimmed before sending, so "  buy paper " is posted as "buy paper". A
                // whitespace-only note becomes an empty string.
                final String content = ed_Addperson_Message.getText().toString().trim();
                KeyboardUtils.hideKeyboard(ed_Addperson_Message);
                // The dialog closes before the request starts. The callbacks rely on the captured
                // content, the stored context and the listener field.
                dismiss();
                LoadingDialog2.show(context, "正在添加便签...");
                HashMap<String, String> params = new HashMap<>();
                params.put("compId", companyId);
                params.put("content", content);
                HttpUtils.postWithTimeout(ApiUrl.buildUrl("bianqian/add"), params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
                    @Override
                    public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
                        LoadingDialog2.dismiss();
                        // The cast requires data's "id" entry to be a Double. A value such as 42.0
                        // becomes note id 42 through intValue, which drops any fractional part.
                        double doubleValue = (Double) response.data.get("id");
                        // createTime comes from the device clock at response time, not from the
                        // server.
                        listener.onNoteAdded(content, groupName, new Double(doubleValue).intValue(), TimeUtils.currentDateTime());
                        Log.e("----------", TimeUtils.currentDateTime() + "");
                    }


                    @Override
                    public void onBusinessError(BaseEntryBean<HashMap> response, int id) {
                        super.onBusinessError(response, id);
                        LoadingDialog2.dismiss();
                        ToastUtils.show(AddNoteDialog.this.context, response.errorMessage);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        LoadingDialog2.dismiss();
                        ToastUtils.show(AddNoteDialog.this.context, "网络不给力");
                    }
                }, 20000L);
                // Only the two bound button ids reach this switch, so no default case is needed.
                break;
        }
    }

    public void setListener(OnNoteAddedListener listener) {
        this.listener = listener;
    }

    public interface OnNoteAddedListener {
        void onNoteAdded(String content, String groupName, int noteId, String createTime);
    }
}
