/*
 * Binds phone contacts to invite-list rows, styling one action button by the contact's type code
 * and routing taps on it to the adapter's child-click listener.
 */
package com.elveria.zx.business.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.ContactsInfo;

import java.util.List;

public class FriendInviteAdapter extends BaseQuickAdapter<ContactsInfo, BaseViewHolder> {

	public FriendInviteAdapter(List<ContactsInfo> datas) {
		super(R.layout.adapter_friends_invite, datas);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, ContactsInfo info) {
		fillContact(helper, info);
		
	}

	protected void fillContact(BaseViewHolder helper, ContactsInfo info) {
		// Registered on every bind so that taps on the button are delivered to the adapter's
		// item-child click listener rather than as a row click.
		helper.addOnClickListener(R.id.tv_add_statue);
		// The type values "-1", "0" and "1" each get their own label, text color and background.
		// Any other value matches none of them, so the button keeps what the recycled view last
		// had. type must be non-null here.
		if (info.type.equals("-1")) {
			helper.setTextColor(R.id.tv_add_statue, Color.parseColor("#ffffff"));
			helper.setText(R.id.tv_add_statue, "邀请");
			helper.setBackgroundRes(R.id.tv_add_statue, R.drawable.shape_border_53cd9a_full);
		}else if (info.type.equals("0")) {
			helper.setTextColor(R.id.tv_add_statue, Color.parseColor("#ffffff"));
			helper.setText(R.id.tv_add_statue, "添加");
			helper.setBackgroundRes(R.id.tv_add_statue, R.drawable.bg_btn_sure);

		}else  if (info.type.equals("1")) {
			helper.setTextColor(R.id.tv_add_statue, Color.parseColor("#fd404a"));
			helper.setText(R.id.tv_add_statue, "已添加");
			helper.setBackgroundRes(R.id.tv_add_statue, R.drawable.shape_border_d74e3c);
		}
		helper.setText(R.id.tv_friend_name, info.name);
		helper.setText(R.id.tv_friend_num, info.phone);
	}
}
