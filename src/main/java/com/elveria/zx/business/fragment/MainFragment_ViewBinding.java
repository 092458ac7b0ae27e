package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;
import com.elveria.zx.widgets.MyFragmentTabHost;

public class MainFragment_ViewBinding<T extends MainFragment> extends BaseFragment_ViewBinding<T> {

    @UiThread
    public MainFragment_ViewBinding(T target, View source) {
        super(target, source);
        target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
        target.relativeLayoutMsg = Utils.findRequiredViewAsType(source, R.id.relativeLayout_msg, "field 'relativeLayoutMsg'", RelativeLayout.class);
        // The tab host must use the platform id android.R.id.tabhost. If that view is missing or
        // has another type, findRequiredViewAsType fails here at bind time.
        target.mTabHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabHost'", MyFragmentTabHost.class);
    }

    @Override
    public void unbind() {
        // target is captured before super.unbind() so the fields below can still be cleared.
        T target = this.target;
        super.unbind();
        target.tvMsgNum = null;
        target.relativeLayoutMsg = null;
        target.mTabHost = null;
    }
}
