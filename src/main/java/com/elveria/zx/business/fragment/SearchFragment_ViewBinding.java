/*
 * Butter Knife binding: the constructor finds the required FrameLayout with id fl_search_order and
 * stores it in the fragment. unbind sets that field back to null after the base unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class SearchFragment_ViewBinding<T extends SearchFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public SearchFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.fl_search_order = Utils.findRequiredViewAsType(source, R.id.fl_search_order, "field 'fl_search_order'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read before the base unbind, which in Butter Knife's generated pattern clears
    // this.target.
    T target = this.target;
    super.unbind();

    target.fl_search_order = null;
  }
}
