package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class MemberPrivilegeFragment_ViewBinding<T extends MemberPrivilegeFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * Kept only so unbind() can detach the listener, which holds a reference to target.
     */
    private View buttonView;


    @UiThread
    public MemberPrivilegeFragment_ViewBinding(final T target, View source) {
        super(target, source);
        View view;
        view = Utils.findRequiredView(source, R.id.button, "method 'onClick'");
        buttonView = view;
        // The debouncing listener ignores a repeat click that arrives before the first is handled,
        // so a double tap opens the payment page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        super.unbind();
        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}
