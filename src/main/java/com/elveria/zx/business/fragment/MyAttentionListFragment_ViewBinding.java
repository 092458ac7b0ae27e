/*
 * Binds the attention list fragment's views. The constructor finds the add-attention layout, the
 * count text, the group name field and the list, and stores each one in a field of the target. It
 * also sends taps on the add-attention layout to target.onClick(). unbind() undoes each of these
 * steps.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class MyAttentionListFragment_ViewBinding<T extends MyAttentionListFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Kept so unbind() can remove the click listener from the same view it was set on.
   */
  private View addAttentionView;

  @UiThread
  public MyAttentionListFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.layout_attention_addattention, "field 'layoutAttentionAddattention' and method 'onClick'");
    target.layoutAttentionAddattention = Utils.castView(view, R.id.layout_attention_addattention, "field 'layoutAttentionAddattention'", RelativeLayout.class);
    addAttentionView = view;
    // A debounced listener drops a tap that arrives right after another one, so one quick double
    // tap calls onClick() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.ed_groupname = Utils.findRequiredViewAsType(source, R.id.ed_groupname, "field 'ed_groupname'", EditText.class);
    target.recyclerviewAttentionlist = Utils.findRequiredViewAsType(source, R.id.recyclerview_attentionlist, "field 'recyclerviewAttentionlist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind(), so the fields below can still be cleared through this local even
    // if the base class drops its own reference.
    T target = this.target;
    super.unbind();

    target.layoutAttentionAddattention = null;
    target.tv_num = null;
    target.ed_groupname = null;
    target.recyclerviewAttentionlist = null;

    addAttentionView.setOnClickListener(null);
    addAttentionView = null;
  }
}
