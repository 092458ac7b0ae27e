/*
 * Binds four TextView fields of CompanyAnnouncementDetailFragment to views found under the given
 * root, and clears them again in unbind. The base binding runs first in both directions. Each
 * lookup fails at once if its id is missing or the view is not a TextView.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class CompanyAnnouncementDetailFragment_ViewBinding<T extends CompanyAnnouncementDetailFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public CompanyAnnouncementDetailFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.tvAnnouncementTitle = Utils.findRequiredViewAsType(source, R.id.tv_announcement_title, "field 'tvAnnouncementTitle'", TextView.class);
        target.tvAnnouncementFayuan = Utils.findRequiredViewAsType(source, R.id.tv_announcement_fayuan, "field 'tvAnnouncementFayuan'", TextView.class);
        // tvAnnouncementTime is bound to the view with id tv_kaiting_time, so that layout id must
        // exist in the detail layout.
        target.tvAnnouncementTime = Utils.findRequiredViewAsType(source, R.id.tv_kaiting_time, "field 'tvAnnouncementTime'", TextView.class);
        target.tvComtent = Utils.findRequiredViewAsType(source, R.id.tv_comtent, "field 'tvComtent'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind, so the fields below are cleared on
        // the same object whatever the base class does with its own reference.
        T target = this.target;
        super.unbind();

        target.tvAnnouncementTitle = null;
        target.tvAnnouncementFayuan = null;
        target.tvAnnouncementTime = null;
        target.tvComtent = null;
    }
}
