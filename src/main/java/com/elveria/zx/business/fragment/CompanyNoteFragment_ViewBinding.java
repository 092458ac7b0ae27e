/*
 * Binds CompanyNoteFragment's notes RecyclerView field after the base binding runs, and clears
 * that field again when unbind is called.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class CompanyNoteFragment_ViewBinding<T extends CompanyNoteFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public CompanyNoteFragment_ViewBinding(T fragment, final View source) {
        super(fragment, source);

        // A missing or wrongly typed view fails here with the given field description.
        fragment.recycler_company_note = Utils.findRequiredViewAsType(source, R.id.recycler_company_note, "field 'recycler_company_note'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is captured before the base unbind runs so its field can be cleared
        // afterwards.
        final CompanyNoteFragment target = (CompanyNoteFragment) this.target;
        super.unbind();

        target.recycler_company_note = null;
    }
}
