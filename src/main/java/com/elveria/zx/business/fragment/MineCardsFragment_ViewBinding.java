/*
 * Connects MineCardsFragment to its layout: the constructor finds the required RecyclerView with
 * id recycler_mine_card and stores it in the fragment's field, and unbind clears that field after
 * the base binding is released.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class MineCardsFragment_ViewBinding<T extends MineCardsFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public MineCardsFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.recycler_mine_card = Utils.findRequiredViewAsType(source, R.id.recycler_mine_card, "field 'recycler_mine_card'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.recycler_mine_card = null;
    }
}
