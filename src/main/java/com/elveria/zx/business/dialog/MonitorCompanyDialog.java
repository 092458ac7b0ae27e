package com.elveria.zx.business.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseDialogFragment;

/**
 * 监控企业提示: monitoring more companies needs a VIP membership. Cancel closes the dialog;
 * confirm closes it and opens the VIP payment page with an empty argument bundle.
 */
public class MonitorCompanyDialog extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_monitor_company;
    }

    @Override
    protected void initViews(View view) {
        // BaseDialogFragment has bound the two buttons to onClick (MonitorCompanyDialog_ViewBinding).
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_sure:
                dismiss();
                DispatcherActivity.startFragment(context, R.layout.fragment_pay_for_vip, new Bundle());
                break;
        }
    }
}
