/*
 * Looks up the fragment's RecyclerView by id after the base binding runs and stores it in the
 * fragment. unbind() clears that field after the base unbind, reading the target first so it is
 * still at hand.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class FeelIntersetFragment_ViewBinding<T extends FeelIntersetFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public FeelIntersetFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.recycler_feel_interset = Utils.findRequiredViewAsType(source, R.id.recycler_feel_interset, "field 'recycler_feel_interset'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.recycler_feel_interset = null;
  }
}
