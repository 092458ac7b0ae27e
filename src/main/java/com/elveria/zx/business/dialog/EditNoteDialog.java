/*
 * Lets the user edit an existing note. initViews reads the NoteInfo and list position from the
 * arguments and fills the text field. A text watcher enables the confirm button once the text
 * length changes, and the confirm click posts the note id and new text to the bianqian/update
 * endpoint. On success, the listener registered through setOnNoteEditedListener receives the
 * position, the new text and the current time from TimeUtils. Failures only close the loading
 * dialog and show a toast.
 */
package com.elveria.zx.business.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.NoteInfo;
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

public class EditNoteDialog extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_note;
    }

    @BindView(R.id.ed_addperson_message)
    EditText ed_Addperson_Message;
    @BindView(R.id.btn_sure)
    Button btn_Sure;


    private OnNoteEditedListener editListener;
    private NoteInfo noteInfo;

    /**
     * Index of the note in the caller's list. It is only handed back through the listener and is
     * never used to look anything up here.
     */
    private int position;

    @Override
    protected void initViews(View v) {
        ButterKnife.bind(this, v);
        // The arguments must hold a NoteInfo under "NoteInfo" and an int under "position". A null
        // NoteInfo makes the following reads of noteInfo.content throw.
        noteInfo = (NoteInfo) getArguments().getSerializable("NoteInfo");
        position = getArguments().getInt("position");
        ed_Addperson_Message.setText(noteInfo.content);

        // Puts the cursor after the last character; content "abc", for example, gives selection
        // index 3.
        ed_Addperson_Message.setSelection(noteInfo.content.length());
        ed_Addperson_Message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only lengths are compared. Changing the original "abc" to "abcd" (3 vs 4)
                // enables the button, while "abd" (3 vs 3) leaves it as it was. Nothing in this
                // watcher disables it again.
                if (ed_Addperson_Message.getText().length() != noteInfo.content.length()) {
                    btn_Sure.setEnabled(true);
                    btn_Sure.setBackgroundResource(R.drawable.bg_btn_sure);
                }


            }
        });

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
                // The dialog is dismissed before the request is built. The text is then read from
                // the still-held EditText and kept final so the callback can pass it on.
                this.dismiss();
                final String content = ed_Addperson_Message.getText().toString();
                LoadingDialog2.show(context, "正在修改便签...");
                HashMap<String, String> param = new HashMap<>();
                param.put("bqId", String.valueOf(noteInfo.ubq_id));
                param.put("content", content);
                // Posts bqId and content with a 20000 ms timeout. Only the outcome of the response
                // is used; its data map is not read.
                HttpUtils.postWithTimeout(ApiUrl.buildUrl("bianqian/update"), param, new JsonCallback<BaseEntryBean<HashMap>>(context) {
                    @Override
                    public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
                        LoadingDialog2.dismiss();
                        // editListener must have been set through setOnNoteEditedListener before a
                        // success arrives, or this call throws a NullPointerException.
                        editListener.onNoteEdited(position, content, TimeUtils.currentDateTime());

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
                        ToastUtils.show(context, "网络不给力");
                    }
                },20000L);

                break;
        }
    }

    public void setOnNoteEditedListener(OnNoteEditedListener listener) {
        editListener = listener;
    }

    public interface OnNoteEditedListener {
        void onNoteEdited(int position, String content, String date);
    }
}
