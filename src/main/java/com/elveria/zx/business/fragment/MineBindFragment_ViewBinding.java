package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;

public class MineBindFragment_ViewBinding<T extends MineBindFragment> extends BaseNoPaddingFragment_ViewBinding<T> {
    private View addBindButtonView;


    @UiThread
    public MineBindFragment_ViewBinding(final T target, View source) {
        super(target, source);
        View view;
        target.recyclerViewMinebindcomp = Utils.findRequiredViewAsType(source, R.id.recycler_view_minebindcomp, "field 'recyclerViewMinebindcomp'", RecyclerView.class);
        // One lookup serves both the field and the click binding. castView then fails at bind time
        // if the view is not a Button.
        view = Utils.findRequiredView(source, R.id.btn_minebindcomp_addbind, "field 'btnMinebindcompAddbind' and method 'onClick'");
        target.btnMinebindcompAddbind = Utils.castView(view, R.id.btn_minebindcomp_addbind, "field 'btnMinebindcompAddbind'", Button.class);
        addBindButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.recyclerViewMinebindcomp = null;
        target.btnMinebindcompAddbind = null;
        // Clearing the listener drops its reference to target, so the fragment is not held by the
        // button.
        addBindButtonView.setOnClickListener(null);
        addBindButtonView = null;
    }
}
