/*
 * Binds MineNotesFragment's search EditText and notes RecyclerView by resource id after the base
 * fragment binding, and nulls both after the base unbind. Construction throws if either id is
 * missing from source or has another view type.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class MineNotesFragment_ViewBinding<T extends MineNotesFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public MineNotesFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.ed_Note_Searchnote = Utils.findRequiredViewAsType(source, R.id.ed_Note_Searchnote, "field 'ed_Note_Searchnote'", EditText.class);
    target.recycler_Company_Note = Utils.findRequiredViewAsType(source, R.id.recycler_company_note, "field 'recycler_Company_Note'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.ed_Note_Searchnote = null;
    target.recycler_Company_Note = null;
  }
}
