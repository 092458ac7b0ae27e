/*
 * Binds the search box and report list of AllIndestryReportFragment on top of the base no-padding
 * bindings, and clears both fields on unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.elveria.zx.R;

public class AllIndestryReportFragment_ViewBinding<T extends AllIndestryReportFragment> extends BaseNoPaddingFragment_ViewBinding<T> {
  @UiThread
  public AllIndestryReportFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Both lookups throw if the id is missing or the view has another type, so the layout must
    // contain an EditText and a RecyclerView with these ids.
    target.ed_Report_Find = Utils.findRequiredViewAsType(source, R.id.ed_report_find, "field 'ed_Report_Find'", EditText.class);
    target.recycler_All_Report = Utils.findRequiredViewAsType(source, R.id.recycler_all_report, "field 'recycler_All_Report'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.ed_Report_Find = null;
    target.recycler_All_Report = null;
  }
}
