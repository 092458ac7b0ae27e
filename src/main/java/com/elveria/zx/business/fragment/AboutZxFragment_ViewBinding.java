/*
 * Binds AboutZxFragment's six TextView fields by resource id when constructed, and clears them on
 * unbind after the base binding has handled its own fields. Each lookup uses ButterKnife's
 * required-view helper, so a layout missing any of these ids fails at bind time with a message
 * naming the field.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class AboutZxFragment_ViewBinding<T extends AboutZxFragment> extends BaseFragment_ViewBinding<T> {
	@UiThread
	public AboutZxFragment_ViewBinding(T target, View source) {
		super(target, source);

		target.tvAppPro = Utils.findRequiredViewAsType(source, R.id.tv_app_pro, "field 'tvAppPro'", TextView.class);
		target.tvAboutzxPhone = Utils.findRequiredViewAsType(source, R.id.tv_aboutzx_phone, "field 'tvAboutzxPhone'", TextView.class);
		target.tvAboutzxQq = Utils.findRequiredViewAsType(source, R.id.tv_aboutzx_qq, "field 'tvAboutzxQq'", TextView.class);
		target.tvAboutzxWechat = Utils.findRequiredViewAsType(source, R.id.tv_aboutzx_wechat, "field 'tvAboutzxWechat'", TextView.class);
		target.tvAboutzxEmail = Utils.findRequiredViewAsType(source, R.id.tv_aboutzx_email, "field 'tvAboutzxEmail'", TextView.class);
		target.tvAboutzxIntenet = Utils.findRequiredViewAsType(source, R.id.tv_aboutzx_intenet, "field 'tvAboutzxIntenet'", TextView.class);
	}

	@Override
	public void unbind() {
		// The target is captured before super.unbind so the fields can still be reached after the
		// base unbinding runs.
		T target = this.target;
		super.unbind();

		// Nulling each field releases the views, so the fragment no longer holds them once its
		// view is gone.
		target.tvAppPro = null;
		target.tvAboutzxPhone = null;
		target.tvAboutzxQq = null;
		target.tvAboutzxWechat = null;
		target.tvAboutzxEmail = null;
		target.tvAboutzxIntenet = null;
	}
}
