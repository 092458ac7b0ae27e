/*
 * Confirms deleting a note. Arguments give the list position and the note id. On confirm the
 * dialog closes, shows a loading dialog and posts the note id with a 20000 timeout value. Success
 * passes the position to the listener, and either error closes the loading dialog and shows a
 * toast.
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
 * 删除便签的确认弹窗
 */
public class DeleteNoteDialog extends BaseDialogFragment {
    private int position;
    private OnDeleteNoteListener listener;
    /**
     * Sent as bqId, while position is what the listener receives.
     */
    private int noteId;

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_delete;
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
        // Both casts unbox, so "position" and "id" must be stored as Integers.
        position = (int) getArguments().get("position");
        noteId = (int) getArguments().get("id");
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_sure:
                // This dialog closes before the request starts, and only the loading dialog shows
                // progress.
                dismiss();
                LoadingDialog2.show(context, "正在删除便签...");
                HashMap<String, String> params = new HashMap<>();
                params.put("bqId", String.valueOf(noteId));
                HttpUtils.postWithTimeout(ApiUrl.buildUrl("bianqian/remove"), params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
                    @Override
                    public void handleSuccess(BaseEntryBean<HashMap> result, int id) {
                        LoadingDialog2.dismiss();
                        // Called without a null check, so the listener must be set before
                        // confirming.
                        listener.onDeleted(position);
                    }

                    @Override
                    public void onBusinessError(BaseEntryBean<HashMap> result, int id) {
                        super.onBusinessError(result, id);
                        LoadingDialog2.dismiss();
                        ToastUtils.show(context, result.errorMessage);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        LoadingDialog2.dismiss();
                        // Covers network and transport failures, as opposed to the server-reported
                        // errors above.
                        ToastUtils.show(context, "网络不给力");
                    }
                }, 20000L);
                break;
        }
    }

    public void setListener(OnDeleteNoteListener listener) {
        this.listener = listener;
    }

    public interface OnDeleteNoteListener {
        void onDeleted(int position);
    }
}
