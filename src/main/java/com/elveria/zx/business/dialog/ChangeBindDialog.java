/*
 * Shows a confirmation dialog with no input fields. Cancel only closes it. Confirm opens the
 * fragment_my_company layout through DispatcherActivity.startFragment with a "changebind" flag set
 * to true, then closes the dialog.
 */
package com.elveria.zx.business.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseDialogFragment;

public class ChangeBindDialog extends BaseDialogFragment {
    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_change;
    }

    @Override
    protected void initViews(View view) {

        // Binding is needed only to attach the click handlers, since no views are stored as
        // fields.
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_sure:
                Bundle bundle = new Bundle();
                // The flag is carried in the Bundle handed to startFragment.
                bundle.putBoolean("changebind", true);
                DispatcherActivity.startFragment(context, R.layout.fragment_my_company, bundle);
                dismiss();
                break;
        }
    }

}
