/*
 * Shows an upgrade description from the Serializable "upgrade" argument. On confirm it hands
 * download_url to the system as an ACTION_VIEW intent and then closes. initViews is what loads
 * upgrade, so it has to run before sure.
 */
package com.elveria.zx.business.dialog;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.Upgrade;
import com.elveria.zx.mvp.BaseDialogFragment;

public class UpgradeDialog extends BaseDialogFragment {

    @BindView(R.id.tv_deac)
    TextView tv_deac;
    private Upgrade upgrade;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_upgrade;
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
        upgrade = (Upgrade) getArguments().getSerializable("upgrade");
        // upgrade_desc is rendered through Html.fromHtml, so markup in it displays as formatted
        // text.
        tv_deac.setText(Html.fromHtml(upgrade.upgrade_desc));
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.btn_sure)
    void sure() {
        // With a null upgrade, confirm does nothing and the dialog stays open.
        if (upgrade != null) {
            Uri uri = Uri.parse(upgrade.download_url);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            dismiss();
        }
    }
}
