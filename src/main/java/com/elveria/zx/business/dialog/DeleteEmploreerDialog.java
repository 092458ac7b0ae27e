/*
 * Asks the user to confirm removing the entry at a list position and hands that position to the
 * listener on confirm. It makes no request itself, and cancel only closes.
 */
package com.elveria.zx.business.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseDialogFragment;

public class DeleteEmploreerDialog extends BaseDialogFragment {
    private int position;
    private OnDeleteEmploreerListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_delete_emploreer;
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
        // The cast unboxes the stored value, so "position" must be present as an Integer.
        position = (int) getArguments().get("position");
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_sure:
                // Without a listener, confirming only closes the dialog.
                if (listener != null) {
                    listener.onConfirmed(position);
                }
                dismiss();
                break;
        }
    }

    public void setListener(OnDeleteEmploreerListener listener) {
        this.listener = listener;
    }

    public interface OnDeleteEmploreerListener {
        void onConfirmed(int position);
    }
}
