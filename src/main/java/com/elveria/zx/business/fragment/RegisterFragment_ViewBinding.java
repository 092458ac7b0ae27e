/*
 * Wires the register form: each required view is looked up in the inflated layout and assigned to
 * the fragment's field, and the tv_protocal view gets a debounced click listener that calls
 * toProtocal. unbind clears those fields and detaches that listener after the base unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class RegisterFragment_ViewBinding<T extends RegisterFragment> extends BaseFragment_ViewBinding<T> {

    /**
     * Kept only so unbind can remove the click listener from the same view it was set on.
     */
    private View protocolClickView;

    @UiThread
    public RegisterFragment_ViewBinding(final T target, View source) {
        super(target, source);

        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        target.et_valid_code = Utils.findRequiredViewAsType(source, R.id.et_valid_code, "field 'et_valid_code'", EditText.class);
        target.btn_register = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btn_register'", Button.class);
        target.ll_protocal = Utils.findRequiredViewAsType(source, R.id.ll_protocal, "field 'll_protocal'", LinearLayout.class);
        target.cb_protocal = Utils.findRequiredViewAsType(source, R.id.cb_protocal, "field 'cb_protocal'", CheckBox.class);
        target.tv_valid_code = Utils.findRequiredViewAsType(source, R.id.tv_valid_code, "field 'tv_valid_code'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_protocal, "method 'toProtocal'");
        protocolClickView = view;
        // Butter Knife's debouncing listener ignores clicks that arrive before its posted
        // re-enable runs, so a quick double tap calls toProtocal once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toProtocal();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind, so the fields below are cleared on
        // that reference whatever the base unbind does with this.target.
        T target = this.target;
        super.unbind();

        target.et_phone = null;
        target.et_password = null;
        target.et_valid_code = null;
        target.btn_register = null;
        target.ll_protocal = null;
        target.cb_protocal = null;
        target.tv_valid_code = null;

        protocolClickView.setOnClickListener(null);
        protocolClickView = null;
    }
}
