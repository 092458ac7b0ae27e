/*
 * Looks up the six text views of the detail screen by id and stores them on the target fragment.
 * unbind clears them again. No click listeners are installed, so nothing beyond the target's
 * fields has to be released.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class CompanychufaDetailFragment_ViewBinding<T extends CompanychufaDetailFragment> extends BaseFragment_ViewBinding<T> {

    @UiThread
    public CompanychufaDetailFragment_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup throws if its id is missing or is not a TextView, so the layout must contain
        // all six ids.
        target.tv_file_no = Utils.findRequiredViewAsType(source, R.id.tv_file_no, "field 'tv_file_no'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_authority = Utils.findRequiredViewAsType(source, R.id.tv_authority, "field 'tv_authority'", TextView.class);
        target.tv_cf_result = Utils.findRequiredViewAsType(source, R.id.tv_cf_result, "field 'tv_cf_result'", TextView.class);
        target.tv_anyou = Utils.findRequiredViewAsType(source, R.id.tv_anyou, "field 'tv_anyou'", TextView.class);
    }

    @Override
    public void unbind() {
        // Target is captured and cast before super.unbind() so the fields can still be cleared
        // afterward.
        CompanychufaDetailFragment target = (CompanychufaDetailFragment) this.target;
        super.unbind();
        target.tv_file_no = null;
        target.tv_type = null;
        target.tv_date = null;
        target.tv_authority = null;
        target.tv_cf_result = null;
        target.tv_anyou = null;
    }
}
