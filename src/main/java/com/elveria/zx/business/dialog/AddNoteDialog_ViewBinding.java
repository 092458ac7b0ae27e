/*
 * Connects a view in the AddNoteDialog layout to its confirm-button and message-field fields, and
 * sends clicks on both buttons to the single onClick method. onClick tells the buttons apart by
 * view id. Each lookup fails with a descriptive message if the id is missing. Clicks pass through
 * DebouncingOnClickListener, which ignores rapid repeat taps. unbind clears the fields and
 * listeners and throws if called twice.
 */
package com.elveria.zx.business.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;

public class AddNoteDialog_ViewBinding<T extends AddNoteDialog> implements Unbinder {
    protected T target;
    private View sureView;
    private View cancelView;

    @UiThread
    public AddNoteDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The confirm button is looked up once and serves both as the btn_Sure field and as a
        // click source. The description string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_Sure' and method 'onClick'");
        // castView fails with the field description if the view found for this id is not a Button.
        target.btn_Sure = Utils.castView(view, R.id.btn_sure, "field 'btn_Sure'", Button.class);
        sureView = view;
        sureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ed_Addperson_Message = Utils.findRequiredViewAsType(source, R.id.ed_addperson_message, "field 'ed_Addperson_Message'", EditText.class);
        // Cancel has no field, so only its listener is set and later removed.
        cancelView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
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
        // target is set to null at the end of unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.btn_Sure = null;
        target.ed_Addperson_Message = null;

        sureView.setOnClickListener(null);
        sureView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        this.target = null;
    }
}
