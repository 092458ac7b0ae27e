/*
 * Inflates layout_dialog_monitor_company and binds its cancel and confirm buttons with
 * ButterKnife. Both handlers dismiss the dialog, and only confirm goes on to open the
 * fragment_pay_for_vip screen.
 */
package com.elveria.zx.business.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseDialogFragment;

/**
 * 升级会员提示对话框，确认后跳转到会员支付页
 */
public class UpgradeVipDialog extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_monitor_company;
    }

    @Override
    protected void initViews(View view) {
        // Binding has to happen here, after the view is inflated, because it is what wires the
        // @OnClick methods below to the buttons.
        ButterKnife.bind(this, view);
    }
    @OnClick(R.id.btn_cancel)
    void cancel() {
        dismiss();
    }
    @OnClick(R.id.btn_sure)
    void sure() {
        dismiss();
        // The Bundle is empty, so the pay fragment is opened with no arguments.
        DispatcherActivity.startFragment(context, R.layout.fragment_pay_for_vip, new Bundle());
    }

}
