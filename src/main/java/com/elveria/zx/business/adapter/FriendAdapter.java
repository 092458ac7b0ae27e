/*
 * Binds each friend record to a row of the friends list, choosing a display name and setting a
 * head image or a placeholder.
 */
package com.elveria.zx.business.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.FriendInfo;
import com.elveria.zx.utils.GlideUtils;

import java.util.List;

public class FriendAdapter extends BaseQuickAdapter<FriendInfo, BaseViewHolder>{

	public FriendAdapter(List<FriendInfo> datas) {
		super(R.layout.adapter_friends, datas);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, FriendInfo item) {
		fillFriend(helper, item);
		
	}

	protected void fillFriend(BaseViewHolder helper, FriendInfo info) {
		// The name falls back from realname to nicheng to a masked tel made of characters 0 to 2,
		// four stars and characters 7 to 10, so "12345678901" shows as "123****8901". In that last
		// case tel needs at least 11 characters.
		if (info.realname != null) {
			helper.setText(R.id.tv_friend_name, info.realname);
		} else if (info.nicheng != null) {
			helper.setText(R.id.tv_friend_name, info.nicheng);
		} else {
			helper.setText(R.id.tv_friend_name, 
					info.tel.substring(0,3)+"****"+info.tel.substring(7,11));
			
		}
		ImageView imageView = (ImageView) helper.getConvertView().findViewById(R.id.img_friend_photo);
		if (info.head != null) {
			GlideUtils.loadImage(mContext, info.head, imageView);
		} else {
			// Clearing any pending Glide load keeps a recycled view from later showing an earlier
			// row's image over the placeholder.
			Glide.clear(imageView);
			imageView.setImageResource(R.drawable.ic_placeholder);
		}
	}
}
