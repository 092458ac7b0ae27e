/*
 * Attaches the ChangeBindDialog layout's cancel and confirm buttons to the dialog's onClick and
 * detaches them in unbind. No views are stored on the dialog, so only the two button references
 * and the target are held here. Both lookups fail with a message if the id is absent. Clicks pass
 * through DebouncingOnClickListener, which ignores rapid repeat taps.
 */
package com.elveria.zx.business.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;

public class ChangeBindDialog_ViewBinding<T extends ChangeBindDialog> implements Unbinder {
    protected T target;
    /**
     * Held only so unbind can remove the listener later.
     */
    private View cancelView;
    private View sureView;

    @UiThread
    public ChangeBindDialog_ViewBinding(final T target, View source) {
        this.target = target;

        cancelView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        sureView = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
        sureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        cancelView.setOnClickListener(null);
        cancelView = null;
        sureView.setOnClickListener(null);
        sureView = null;

        this.target = null;
    }
}
