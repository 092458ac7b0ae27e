/*
 * Shows the dialog_visit_history layout and does no binding or click handling; initViews leaves
 * the inflated view as it is.
 */
package com.elveria.zx.business.dialog;

import android.view.View;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseDialogFragment;

public class VisitHistoryDialog extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_visit_history;
    }

    @Override
    protected void initViews(View view) {
    }

}
