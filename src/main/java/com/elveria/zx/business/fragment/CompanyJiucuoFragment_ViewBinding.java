/*
 * Connects CompanyJiucuoFragment's view fields and click handlers to views in its layout, and
 * undoes the connection in unbind. The constructor runs the base binding first, then looks up each
 * required view, failing with the given description if one is absent. Each click is routed through
 * ButterKnife's DebouncingOnClickListener to the matching fragment method.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;
import com.zhy.view.flowlayout.FlowLayout;

public class CompanyJiucuoFragment_ViewBinding<T extends CompanyJiucuoFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * The three clickable views are kept so unbind can detach their listeners.
     */
    private View photoView;
    private View renlingView;
    private View submitView;

    @UiThread
    public CompanyJiucuoFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // iv_photo is both a bound field and a click target, so a single lookup serves both.
        view = Utils.findRequiredView(source, R.id.iv_photo, "field 'iv_photo' and method 'clickPhoto'");
        target.iv_photo = Utils.castView(view, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
        photoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPhoto();
            }
        });

        target.et_jiucuo_contact = Utils.findRequiredViewAsType(source, R.id.et_jiucuo_contact, "field 'et_jiucuo_contact'", EditText.class);
        target.et_jiucuo_content = Utils.findRequiredViewAsType(source, R.id.et_jiucuo_content, "field 'et_jiucuo_content'", EditText.class);
        target.flow_layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flow_layout'", FlowLayout.class);

        renlingView = Utils.findRequiredView(source, R.id.tv_renling, "method 'clickRenling'");
        renlingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRenling();
            }
        });

        submitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'clickJiucuoSubmit'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickJiucuoSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is captured before the base unbind runs, so its fields can still be cleared
        // afterwards.
        final CompanyJiucuoFragment target = (CompanyJiucuoFragment) this.target;
        super.unbind();

        // Nulling the fields stops the fragment from holding views after unbinding.
        target.iv_photo = null;
        target.et_jiucuo_contact = null;
        target.et_jiucuo_content = null;
        target.flow_layout = null;

        // Removing each listener stops a later click from calling into the fragment.
        this.photoView.setOnClickListener(null);
        this.photoView = null;

        this.renlingView.setOnClickListener(null);
        this.renlingView = null;

        this.submitView.setOnClickListener(null);
        this.submitView = null;
    }
}
