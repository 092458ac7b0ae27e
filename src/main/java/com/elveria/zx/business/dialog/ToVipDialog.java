/*
 * Asks whether to go to the VIP payment screen: cancel just dismisses, and confirm dismisses and
 * then starts the pay-for-VIP fragment with an empty Bundle.
 */
package com.elveria.zx.business.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseDialogFragment;

public class ToVipDialog extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_to_vip_dialog;
    }

    @Override
    protected void initViews(View view) {
        // Binding is still needed here for the @OnClick handlers, even though the class has no
        // bound fields.
        ButterKnife.bind(this, view);

    }

    @OnClick({R.id.btn_cancel,R.id.btn_sure})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();

                break;
            case R.id.btn_sure:
                dismiss();
                Bundle args = new Bundle();
                DispatcherActivity.startFragment(context, R.layout.fragment_pay_for_vip,args);
                break;
        }
    }
}
