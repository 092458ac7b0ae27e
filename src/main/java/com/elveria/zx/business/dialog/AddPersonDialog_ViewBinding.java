/*
 * Finds the single edit field in the AddPersonDialog layout and assigns it to the dialog, then
 * clears it in unbind. There are no click bindings, so unbind only nulls the field and the target.
 */
package com.elveria.zx.business.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elveria.zx.R;

public class AddPersonDialog_ViewBinding<T extends AddPersonDialog> implements Unbinder {
    protected T target;


    @UiThread
    public AddPersonDialog_ViewBinding(T target, View source) {
        this.target = target;

        // Fails with the field description if the id is absent or the view is not an EditText.
        target.ed_Addperson_Message = Utils.findRequiredViewAsType(source, R.id.ed_addperson_message, "field 'ed_Addperson_Message'", EditText.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ed_Addperson_Message = null;

        this.target = null;
    }
}
