package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.elveria.zx.R;

public class MainChildFragment_ViewBinding<T extends MainChildFragment> extends BaseNoPaddingFragment_ViewBinding<T>{

    @UiThread
    public MainChildFragment_ViewBinding(T target, View source) {
        super(target, source);
        target.img_home_banner = Utils.findRequiredViewAsType(source, R.id.img_home_banner, "field 'img_home_banner'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is saved before super.unbind() so the banner field can still be cleared after the
        // parent binding has run.
        super.unbind();
        target.img_home_banner = null;
    }
}
