/*
 * Connects the confirm-order fragment to its layout. Each field is set from the inflated view at
 * construction, and the submit button is wired to clickSubmitOrder. unbind clears those fields and
 * detaches the click listener again.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class ConfirmOrderInfoFragment_ViewBinding<T extends ConfirmOrderInfoFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * The button is kept here so unbind can remove its listener.
     */
    private View submitOrderButton;

    @UiThread
    public ConfirmOrderInfoFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is absent or the view has a different type, so
        // the layout must contain all six views.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.rb_remainder = Utils.findRequiredViewAsType(source, R.id.rb_remainder, "field 'rb_remainder'", RadioButton.class);
        target.rb_wechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rb_wechat'", RadioButton.class);
        target.rb_alipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rb_alipay'", RadioButton.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit_order, "method 'clickSubmitOrder'");
        submitOrderButton = view;
        // DebouncingOnClickListener drops rapid repeat taps, which limits duplicate submits from a
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSubmitOrder();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is held in a local before super.unbind() runs, so the fields below are
        // cleared on the same object.
        T target = this.target;

        super.unbind();

        target.tv_name = null;
        target.tv_phone = null;
        target.rb_remainder = null;
        target.rb_wechat = null;
        target.rb_alipay = null;
        target.tv_price = null;
        // The listener is cleared before the reference is dropped, so the view no longer calls
        // back into the fragment.
        submitOrderButton.setOnClickListener(null);
        submitOrderButton = null;
    }
}
