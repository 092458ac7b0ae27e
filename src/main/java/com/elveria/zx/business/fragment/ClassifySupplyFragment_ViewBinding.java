package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;

/**
 * Binds the required category list of ClassifySupplyFragment and clears it on unbind, after the
 * base binding is released.
 */
public class ClassifySupplyFragment_ViewBinding<T extends ClassifySupplyFragment> extends BaseNoPaddingFragment_ViewBinding<T> {
  @UiThread
  public ClassifySupplyFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.recycler_classify_supply = Utils.findRequiredViewAsType(source, R.id.recycler_classify_supply, "field 'recycler_classify_supply'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind(), which clears the stored reference.
    T target = this.target;
    super.unbind();

    target.recycler_classify_supply = null;
  }
}
