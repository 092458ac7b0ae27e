/*
 * Connects a RelationFragment to its inflated views: it fills progress_webview and routes taps on
 * the history and clean views to onViewClicked through debouncing listeners, which drop rapid
 * repeat clicks. unbind reverses this, so neither the fragment nor the listeners keep holding the
 * views.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;
import com.elveria.zx.widgets.ProgressWebView;

public class RelationFragment_ViewBinding<T extends RelationFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public RelationFragment_ViewBinding(T target, View source) {
        super(target, source);

        // Throws if the id is missing or the view has another type, and names the field in the
        // message.
        target.progress_webview = Utils.findRequiredViewAsType(source, R.id.progress_webview, "field 'progress_webview'", ProgressWebView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_history_relation, "method 'onViewClicked'");
        // Kept in a field so unbind can detach this listener later.
        historyButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_clean, "method 'onViewClicked'");
        cleanButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied into a local before super.unbind runs, so the field and listeners below
        // are cleared on that same instance.
        T target = this.target;
        super.unbind();

        target.progress_webview = null;

        historyButton.setOnClickListener(null);
        historyButton = null;
        cleanButton.setOnClickListener(null);
        cleanButton = null;
    }

    private View historyButton;
    private View cleanButton;
}
