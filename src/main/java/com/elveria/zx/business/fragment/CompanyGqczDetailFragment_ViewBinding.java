/*
 * Looks up the seven TextViews of the Gqcz detail screen by id and assigns them to the fragment's
 * fields, after the base binding runs. unbind clears them all.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class CompanyGqczDetailFragment_ViewBinding<T extends CompanyGqczDetailFragment> extends
        BaseFragment_ViewBinding<T> {
    @UiThread
    public CompanyGqczDetailFragment_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup fails if the id is missing or is not a TextView, so the layout must define
        // all seven ids. The quoted field name is used only in that failure message.
        target.tv_zhiqr_name = Utils.findRequiredViewAsType(source,
                R.id.tv_zhiqr_name, "field 'tv_zhiqr_name'", TextView.class);
        target.tv_zhuzr_type = Utils.findRequiredViewAsType(source,
                R.id.tv_zhuzr_type, "field 'tv_zhuzr_type'", TextView.class);
        target.tv_chuzje = Utils.findRequiredViewAsType(source,
                R.id.tv_chuzje, "field 'tv_chuzje'", TextView.class);
        target.tv_chuzsp_part = Utils.findRequiredViewAsType(source,
                R.id.tv_chuzsp_part, "field 'tv_chuzsp_part'", TextView.class);
        target.tv_chuzba_time = Utils.findRequiredViewAsType(source,
                R.id.tv_chuzba_time, "field 'tv_chuzba_time'", TextView.class);
        target.tv_chuzpz_date = Utils.findRequiredViewAsType(source,
                R.id.tv_chuzpz_date, "field 'tv_chuzpz_date'", TextView.class);
        target.tv_chuzjz_date = Utils.findRequiredViewAsType(source,
                R.id.tv_chuzjz_date, "field 'tv_chuzjz_date'", TextView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local because the fields are cleared only after super.unbind(). Clearing them
        // drops the fragment's references into the released view tree.
        T target = this.target;

        super.unbind();

        target.tv_zhiqr_name = null;
        target.tv_zhuzr_type = null;
        target.tv_chuzje = null;
        target.tv_chuzsp_part = null;
        target.tv_chuzba_time = null;
        target.tv_chuzpz_date = null;
        target.tv_chuzjz_date = null;
    }
}
