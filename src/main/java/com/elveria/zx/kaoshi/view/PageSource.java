/*
 * A contract for page content: a count, view creation, and binding by position.
 */
package com.elveria.zx.kaoshi.view;

import android.view.View;

public abstract class PageSource {
    public abstract void bindView(View view, int position);
    public abstract int getCount();
    public abstract View createView();
}
