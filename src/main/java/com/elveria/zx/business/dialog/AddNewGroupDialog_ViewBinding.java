/*
 * Connects a view in the AddNewGroupDialog layout to the dialog's field and its buttons to the
 * dialog's click methods, and undoes that in unbind. The constructor finds each view by id in
 * source and fails with a descriptive message if one is absent. Clicks go through
 * DebouncingOnClickListener, which ignores rapid repeat taps. unbind must be called at most once.
 */
package com.elveria.zx.business.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;

public class AddNewGroupDialog_ViewBinding<T extends AddNewGroupDialog> implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can detach the click listeners from these views.
     */
    private View sureView;
    private View cancelView;

    @UiThread
    public AddNewGroupDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // Fails unless the view with this id exists and is an EditText.
        target.et_group_name = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'et_group_name'", EditText.class);
        sureView = Utils.findRequiredView(source, R.id.btn_sure, "method 'clickSure'");
        sureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSure();
            }
        });
        cancelView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.et_group_name = null;

        sureView.setOnClickListener(null);
        sureView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        this.target = null;
    }
}
