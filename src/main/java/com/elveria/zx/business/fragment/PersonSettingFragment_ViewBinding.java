/*
 * Binds PersonSettingFragment's six text rows and makes five tappable rows call tosetpersoninfo,
 * then clears those links in unbind. The constructor must run on the UI thread, and unbind
 * reverses everything it set up.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class PersonSettingFragment_ViewBinding<T extends PersonSettingFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * These click targets are kept so that unbind can detach their listeners.
     */
    private View viewPersonNo;
    private View viewPersonRealname;
    private View viewPersonNickname;
    private View viewPersonQq;
    private View viewPersonEmail;

    @UiThread
    public PersonSettingFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the layout lacks the id or the view is not a TextView,
        // so a layout change that drops a row fails at bind time, not on first use.
        target.tvPersonNickname = Utils.findRequiredViewAsType(source, R.id.tv_person_nickname, "field 'tvPersonNickname'", TextView.class);
        target.tvPersonrealname = Utils.findRequiredViewAsType(source, R.id.tv_person_realname, "field 'tvPersonrealname'", TextView.class);
        target.tvPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'tvPersonPhone'", TextView.class);
        target.tvPersonQq = Utils.findRequiredViewAsType(source, R.id.tv_person_qq, "field 'tvPersonQq'", TextView.class);
        target.tvPersonEmail = Utils.findRequiredViewAsType(source, R.id.tv_person_email, "field 'tvPersonEmail'", TextView.class);
        target.userno = Utils.findRequiredViewAsType(source, R.id.tv_person_no, "field 'userno'", TextView.class);
        viewPersonNo = Utils.findRequiredView(source, R.id.layout_person_no, "method 'tosetpersoninfo'");
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
        // does not open two stacked dialogs.
        viewPersonNo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tosetpersoninfo(view);
            }
        });
        // All five rows share one handler, which tells them apart by view.getId().
        viewPersonRealname = Utils.findRequiredView(source, R.id.layout_person_realname_set, "method 'tosetpersoninfo'");
        viewPersonRealname.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tosetpersoninfo(view);
            }
        });
        viewPersonNickname = Utils.findRequiredView(source, R.id.layout_person_nickname_set, "method 'tosetpersoninfo'");
        viewPersonNickname.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tosetpersoninfo(view);
            }
        });
        viewPersonQq = Utils.findRequiredView(source, R.id.layout_person_qq, "method 'tosetpersoninfo'");
        viewPersonQq.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tosetpersoninfo(view);
            }
        });
        viewPersonEmail = Utils.findRequiredView(source, R.id.layout_person_email, "method 'tosetpersoninfo'");
        viewPersonEmail.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tosetpersoninfo(view);
            }
        });
    }

    /**
     * Detaches listeners and nulls the bound fields, so the views can be released after the
     * fragment's view is torn down.
     */
    @Override
    public void unbind() {
        // Kept in a local first, so the fields below are cleared on the same fragment whatever the
        // base unbind does with this.target.
        T target = this.target;
        super.unbind();

        target.tvPersonNickname = null;
        target.tvPersonrealname = null;
        target.tvPersonPhone = null;
        target.tvPersonQq = null;
        target.tvPersonEmail = null;
        target.userno = null;

        viewPersonNo.setOnClickListener(null);
        viewPersonNo = null;
        viewPersonRealname.setOnClickListener(null);
        viewPersonRealname = null;
        viewPersonNickname.setOnClickListener(null);
        viewPersonNickname = null;
        viewPersonQq.setOnClickListener(null);
        viewPersonQq = null;
        viewPersonEmail.setOnClickListener(null);
        viewPersonEmail = null;
    }
}
