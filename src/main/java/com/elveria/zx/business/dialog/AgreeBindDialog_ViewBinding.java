/*
 * Connects a view in the AgreeBindDialog layout to its name TextView field and routes the cancel
 * and confirm buttons to the dialog's shared onClick. Each view is found by id and must exist. The
 * two buttons get separate DebouncingOnClickListener instances, which ignore rapid repeat taps.
 * unbind detaches both listeners and clears the field, and a second call throws.
 */
package com.elveria.zx.business.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;

public class AgreeBindDialog_ViewBinding<T extends AgreeBindDialog> implements Unbinder {
    protected T target;
    private View cancelView;
    private View sureView;

    @UiThread
    public AgreeBindDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // Fails with the field description if the view is missing or is not a TextView.
        target.tv_bind_name = Utils.findRequiredViewAsType(source, R.id.tv_bind_name, "field 'tv_bind_name'", TextView.class);
        cancelView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Uses the same onClick as cancel. The dialog distinguishes the two buttons by view id.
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
        // target is nulled at the end of unbind, so unbinding twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tv_bind_name = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        sureView.setOnClickListener(null);
        sureView = null;

        this.target = null;
    }
}
