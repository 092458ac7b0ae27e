/*
 * Shows a two-button dialog whose mode comes from the "type" argument: "over" enables the confirm
 * button and "bind" enables the cancel button, each with the bg_btn_sure background. Confirm
 * closes the dialog and opens the person settings screen through DispatcherActivity. Cancel closes
 * it and opens the search screen set to company search.
 */
package com.elveria.zx.business.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.mvp.BaseDialogFragment;

/**
 * 信息完善度不足  和  企业绑定信息
 */

public class OverInfoBindDialog extends BaseDialogFragment {
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    private String type;

    @OnClick(R.id.btn_sure)
    void clickSure() {
        this.dismiss();
        DispatcherActivity.startFragment(context, R.layout.fragment_person_setting, new Bundle());
    }

    @OnClick(R.id.btn_cancel)
    void clickbind() {
        this.dismiss();
        // The searchType value tells the opened search screen which kind of search to run.
        Bundle args = new Bundle();
        args.putInt("searchType", CompanyFilterConstants.SEARCH_TYPE_COMPANY);
        DispatcherActivity.startFragment(context, R.layout.fragment_search_history_and_hot,args);
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_overinfo_bind;
    }

    @Override
    protected void initViews(View v) {
        ButterKnife.bind(this, v);
        // type must be non-null, since a missing argument makes equals throw. Any value other than
        // "over" or "bind" leaves both buttons as the layout defines them.
        type = getArguments().getString("type");
        if (type.equals("over")) {
            btnSure.setEnabled(true);
            btnSure.setBackgroundResource(R.drawable.bg_btn_sure);
        }
        if (type.equals("bind")) {
            btnCancel.setEnabled(true);
            btnCancel.setBackgroundResource(R.drawable.bg_btn_sure);
        }

    }
}
