/*
 * Binds ReChargeFragment's amount field and three clickable views, and sends every click to the
 * single onClick(View), which switches on the view id. unbind runs the base unbind and then clears
 * the fields and listeners.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class ReChargeFragment_ViewBinding<T extends ReChargeFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * Kept only so unbind can detach each listener.
     */
    private View viewSubmitOrder;
    private View viewWechat;
    private View viewAlipay;

    @UiThread
    public ReChargeFragment_ViewBinding(final T target, View source) {
        super(target, source);

        target.edRecharge = Utils.findRequiredViewAsType(source, R.id.ed_recharge, "field 'edRecharge'", EditText.class);
        // One local is reused per view: find it, cast it into the field, keep the reference,
        // attach the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit_order, "field 'btnSubmitOrder' and method 'onClick'");
        // castView throws, naming the field, if the found view is not a Button.
        target.btnSubmitOrder = Utils.castView(view, R.id.btn_submit_order, "field 'btnSubmitOrder'", Button.class);
        viewSubmitOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through so onClick can branch on its id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_wechat, "field 'rbWechat' and method 'onClick'");
        target.rbWechat = Utils.castView(view, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
        viewWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_alipay, "field 'rbAlipay' and method 'onClick'");
        target.rbAlipay = Utils.castView(view, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
        viewAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Captured before super.unbind and used for the clearing below.
        T target = this.target;
        super.unbind();

        target.edRecharge = null;
        target.btnSubmitOrder = null;
        target.rbWechat = null;
        target.rbAlipay = null;

        // Each listener is detached so the views keep no reference to the fragment.
        viewSubmitOrder.setOnClickListener(null);
        viewSubmitOrder = null;
        viewWechat.setOnClickListener(null);
        viewWechat = null;
        viewAlipay.setOnClickListener(null);
        viewAlipay = null;
    }
}
