/*
 * Assigns the lv_credential list view to CredentialDetailFragment and clears it on unbind; the
 * lookup fails if the layout has no such id.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class CredentialDetailFragment_ViewBinding<T extends CredentialDetailFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public CredentialDetailFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.lv_credential = Utils.findRequiredViewAsType(source, R.id.lv_credential, "field 'lv_credential'", ListView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind so the field can still be set to null.
    T target = this.target;

    super.unbind();

    target.lv_credential = null;
  }
}
