/*
 * Binds ServiceAndProductFragment's label RecyclerView and LabelFlowLayout from the inflated view
 * after the base binding runs, and sets both references back to null on unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;
import com.elveria.zx.widgets.LabelFlowLayout;

public class ServiceAndProductFragment_ViewBinding<T extends ServiceAndProductFragment> extends BaseFragment_ViewBinding<T> {

  @UiThread
  public ServiceAndProductFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Both lookups are required, so a layout that lacks either id fails at bind time instead of
    // leaving a null field.
    target.recycler_ServiceProduct_Label = Utils.findRequiredViewAsType(source, R.id.recycler_service_product_label, "field 'recycler_ServiceProduct_Label'", RecyclerView.class);
    target.flowlayout_Subdirectories = Utils.findRequiredViewAsType(source, R.id.flowlayout_subdirectories, "field 'flowlayout_Subdirectories'", LabelFlowLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is held in a local before super.unbind() so the two fields can still be cleared
    // afterwards.
    super.unbind();

    target.recycler_ServiceProduct_Label = null;
    target.flowlayout_Subdirectories = null;
  }
}
