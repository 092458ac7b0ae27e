/*
 * Binds MyAttentionFragment's four view fields from the inflated layout by id and sends clicks on
 * the add-group layout to its onClick; unbind undoes both steps.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class MyAttentionFragment_ViewBinding<T extends MyAttentionFragment> extends BaseFragment_ViewBinding<T> {

    private View addGroupView;

    @UiThread
    public MyAttentionFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.edAttentionSearchgroup = Utils.findRequiredViewAsType(source, R.id.ed_attention_searchgroup, "field 'edAttentionSearchgroup'", EditText.class);
        // The description string is used only in the error raised when the view is missing from
        // the layout.
        View view = Utils.findRequiredView(source, R.id.layout_attention_addgroup, "field 'layoutAttentionAddgroup' and method 'onClick'");
        target.layoutAttentionAddgroup = Utils.castView(view, R.id.layout_attention_addgroup, "field 'layoutAttentionAddgroup'", RelativeLayout.class);
        addGroupView = view;
        // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession.
        addGroupView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                //noinspection ConstantConditions
                target.onClick();
            }
        });

        target.lvAttentionGroups = Utils.findRequiredViewAsType(source, R.id.lv_attention_groups, "field 'lvAttentionGroups'", ListView.class);
        target.lvAttentionSearchgroups = Utils.findRequiredViewAsType(source, R.id.lv_attention_searchgroups, "field 'lvAttentionSearchgroups'", ListView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local so the fields can still be cleared after the base class unbinds.
        T target = this.target;
        super.unbind();

        target.edAttentionSearchgroup = null;
        target.layoutAttentionAddgroup = null;
        target.lvAttentionGroups = null;
        target.lvAttentionSearchgroups = null;

        // Detaches the click listener so the view no longer refers to the fragment.
        addGroupView.setOnClickListener(null);
        addGroupView = null;
    }
}
