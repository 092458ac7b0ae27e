/*
 * Collects a refusal reason and submits it for one member. initViews reads the list position and
 * member id from the arguments. The confirm click rejects empty text with a toast and leaves the
 * dialog open. Otherwise it sends the request, shows a loading dialog and closes itself at once,
 * while the callback finishes the work. Cancel only hides the keyboard and closes.
 */
package com.elveria.zx.business.dialog;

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

/**
 * Asks for a refusal reason, posts a memberOpt request with action "2" and the reason for the given
 * member, then reports the list position through OnRefuseListener.
 */
public class RefuseMessageDialog extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_refuse_message;
    }

    @BindView(R.id.ed_addperson_message)
    EditText ed_Addperson_Message;

    private OnRefuseListener refuseListener;
    private int position;
    /**
     * Read from the lowercase "memberid" key. Bundle.getInt yields 0 when the key is absent, so a
     * missing key sends memberId 0.
     */
    private int memberId;

    @Override
    protected void initViews(View v) {
        ButterKnife.bind(this, v);
        position = getArguments().getInt("position");
        memberId = getArguments().getInt("memberid");
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                KeyboardUtils.hideKeyboard(ed_Addperson_Message);
                this.dismiss();
                break;
            case R.id.btn_sure:
                KeyboardUtils.hideKeyboard(ed_Addperson_Message);
                String s = ed_Addperson_Message.getText().toString();
                // Only the exact empty string is refused. A reason made of spaces, such as "  ",
                // passes and is sent as it is.
                if (s.equals("")) {
                    ToastUtils.show(context, "请填写拒绝理由");
                } else {
                    HashMap<String, String> param = new HashMap<>();
                    param.put("memberId", String.valueOf(memberId));
                    param.put("action", "2");
                    param.put("refuseMessage", s);
                    LoadingDialog2.show(context, "正在加载...");
                    // Uses HttpUtils.post without an explicit timeout, unlike the 20000 ms
                    // postWithTimeout call in EditNoteDialog.
                    HttpUtils.post(ApiUrl.buildUrl("company/memberOpt"), param, new JsonCallback<BaseEntryBean<HashMap>>(context) {
                        @Override
                        public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
                            LoadingDialog2.dismiss();
                            // refuseListener must be set through setOnRefuseListener beforehand,
                            // or a successful response throws a NullPointerException here.
                            refuseListener.onRefused(position);
                        }

                        @Override
                        public void onBusinessError(BaseEntryBean<HashMap> response, int id) {
                            super.onBusinessError(response, id);
                            LoadingDialog2.dismiss();
                            ToastUtils.show(context, response.errorMessage);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                            LoadingDialog2.dismiss();
                            ToastUtils.show(context, "请求失败");
                        }
                    });
                    // Dismissal follows sending the request, so the callbacks run after the dialog
                    // is closed and rely on its context field and refuseListener.
                    this.dismiss();
                }

                break;
        }
    }

    public void setOnRefuseListener(OnRefuseListener listener) {
        refuseListener = listener;
    }

    public interface OnRefuseListener {
        void onRefused(int position);
    }
}
