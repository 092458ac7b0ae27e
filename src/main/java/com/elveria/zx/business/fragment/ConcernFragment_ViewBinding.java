/*
 * Binds the three entry layouts of the screen to the target fragment's fields and forwards their
 * clicks to the fragment's onClick. It keeps each clicked view privately so unbind can remove its
 * listener after clearing the target's fields.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.widgets.FocusLinearLayout;

public class ConcernFragment_ViewBinding<T extends ConcernFragment> extends BaseNoPaddingFragment_ViewBinding<T> {
    /**
     * Listener holders filled by the constructor. unbind dereferences them, so it relies on the
     * constructor having completed.
     */
    private View llMyConcernView;
    private View llConcernMeView;
    private View llLdjkView;

    @UiThread
    public ConcernFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // Throws at bind time if the layout lacks this id. The cast below also fails if the view
        // is not a FocusLinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_my_concern, "field 'llMyConcern' and method 'onClick'");
        target.llMyConcern = Utils.castView(view, R.id.ll_my_concern, "field 'llMyConcern'", FocusLinearLayout.class);
        llMyConcernView = view;
        // The debouncing listener drops further clicks until the main thread re-enables it, so one
        // fast double tap starts only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_concern_me, "field 'llConcernMe' and method 'onClick'");
        target.llConcernMe = Utils.castView(view, R.id.ll_concern_me, "field 'llConcernMe'", FocusLinearLayout.class);
        llConcernMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ldjk, "field 'llLdjk' and method 'onClick'");
        target.llLdjk = Utils.castView(view, R.id.ll_ldjk, "field 'llLdjk'", FocusLinearLayout.class);
        llLdjkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Local copy taken before super.unbind() so the three fields can still be cleared
        // afterward.
        T target = this.target;
        super.unbind();
        target.llMyConcern = null;
        target.llConcernMe = null;
        target.llLdjk = null;

        // Removing each listener ends the view's hold on target, which the anonymous listener
        // captured.
        llMyConcernView.setOnClickListener(null);
        llMyConcernView = null;
        llConcernMeView.setOnClickListener(null);
        llConcernMeView = null;
        llLdjkView.setOnClickListener(null);
        llLdjkView = null;
    }
}
