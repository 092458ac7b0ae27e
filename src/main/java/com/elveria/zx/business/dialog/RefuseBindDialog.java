/*
 * Shows the refusal reason passed as "refuseMseeage" in tv_refuse; when that argument is absent,
 * the layout's own text stays. Both buttons only dismiss the dialog.
 */
package com.elveria.zx.business.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseDialogFragment;

/**
 * 拒绝理由
 */

public class RefuseBindDialog extends BaseDialogFragment {
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_refuse;
    }

    @Override
    protected void initViews(View v) {
        ButterKnife.bind(this, v);
        String refuseMseeage=getArguments().getString("refuseMseeage");
        if (refuseMseeage!=null){
            tv_refuse.setText(refuseMseeage);
        }
    }
    /**
     * btn_cancel and btn_sure behave the same here.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                this.dismiss();
                break;
            case R.id.btn_sure:
                this.dismiss();
                break;
        }
    }
}
