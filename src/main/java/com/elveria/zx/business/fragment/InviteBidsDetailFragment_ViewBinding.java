/*
 * Binds the title, time and content TextViews of InviteBidsDetailFragment after the base binding.
 * In unbind, the base class is unbound first and then all three fields are set back to null.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class InviteBidsDetailFragment_ViewBinding<T extends InviteBidsDetailFragment> extends BaseFragment_ViewBinding<T> {
	@UiThread
	public InviteBidsDetailFragment_ViewBinding(T target, View source) {
		super(target, source);

		// Each lookup throws if its view is missing or is not a TextView, and the message names
		// the field that failed.
		target.tv_Invitebids_Title = Utils.findRequiredViewAsType(source, R.id.tv_invitebids_title, "field 'tv_Invitebids_Title'", TextView.class);
		target.tv_Invitebids_Time = Utils.findRequiredViewAsType(source, R.id.tv_invitebids_time, "field 'tv_Invitebids_Time'", TextView.class);
		target.tv_Invitebids_Content = Utils.findRequiredViewAsType(source, R.id.tv_invitebids_content, "field 'tv_Invitebids_Content'", TextView.class);
	}

	@Override
	public void unbind() {
		// Kept in a local variable so all three fields can still be cleared after super.unbind()
		// runs.
		T target = this.target;

		super.unbind();

		target.tv_Invitebids_Title = null;
		target.tv_Invitebids_Time = null;
		target.tv_Invitebids_Content = null;
	}
}
