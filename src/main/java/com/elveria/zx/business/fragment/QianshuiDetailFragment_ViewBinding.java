/*
 * Binds QianshuiDetailFragment's ten TextViews and the textView64 click without a base binding
 * class. The target field is the binding's state: it is set in the constructor, and clearing it at
 * the end of unbind marks the bindings as gone.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;

public class QianshuiDetailFragment_ViewBinding<T extends QianshuiDetailFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind finishes.
     */
    protected T target;

    /**
     * Held only so unbind can detach the click listener.
     */
    private View viewTextView64;

    @UiThread
    public QianshuiDetailFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type.
        target.tv_danwei_name = Utils.findRequiredViewAsType(source, R.id.tv_danwei_name, "field 'tv_danwei_name'", TextView.class);
        target.tv_nashuiren_shibiehao = Utils.findRequiredViewAsType(source, R.id.tv_nashuiren_shibiehao, "field 'tv_nashuiren_shibiehao'", TextView.class);
        target.tv_fuzeren_name = Utils.findRequiredViewAsType(source, R.id.tv_fuzeren_name, "field 'tv_fuzeren_name'", TextView.class);
        target.tv_idcard_no = Utils.findRequiredViewAsType(source, R.id.tv_idcard_no, "field 'tv_idcard_no'", TextView.class);
        target.tv_fabu_danwei = Utils.findRequiredViewAsType(source, R.id.tv_fabu_danwei, "field 'tv_fabu_danwei'", TextView.class);
        target.tv_fabu_riqi = Utils.findRequiredViewAsType(source, R.id.tv_fabu_riqi, "field 'tv_fabu_riqi'", TextView.class);
        target.tv_jingying_didian = Utils.findRequiredViewAsType(source, R.id.tv_jingying_didian, "field 'tv_jingying_didian'", TextView.class);
        target.tv_qianshui_shuizhong = Utils.findRequiredViewAsType(source, R.id.tv_qianshui_shuizhong, "field 'tv_qianshui_shuizhong'", TextView.class);
        target.tv_qianshui_yuer = Utils.findRequiredViewAsType(source, R.id.tv_qianshui_yuer, "field 'tv_qianshui_yuer'", TextView.class);
        target.tv_cur_qianshui_yuer = Utils.findRequiredViewAsType(source, R.id.tv_cur_qianshui_yuer, "field 'tv_cur_qianshui_yuer'", TextView.class);
        // No field is bound here; the view is looked up only to call onClick.
        viewTextView64 = Utils.findRequiredView(source, R.id.textView64, "method 'onClick'");
        viewTextView64.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the last step nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_danwei_name = null;
        target.tv_nashuiren_shibiehao = null;
        target.tv_fuzeren_name = null;
        target.tv_idcard_no = null;
        target.tv_fabu_danwei = null;
        target.tv_fabu_riqi = null;
        target.tv_jingying_didian = null;
        target.tv_qianshui_shuizhong = null;
        target.tv_qianshui_yuer = null;
        target.tv_cur_qianshui_yuer = null;

        // Detaching the listener drops the view's reference to the fragment.
        viewTextView64.setOnClickListener(null);
        viewTextView64 = null;

        // Done last so the null check above catches repeated calls.
        this.target = null;
    }
}
