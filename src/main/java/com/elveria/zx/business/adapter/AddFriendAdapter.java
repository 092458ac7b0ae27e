package com.elveria.zx.business.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.AddFriendInfo;

import java.util.List;

/**
 * Friends found by phone or stored locally, each with an add button. The button reports taps
 * through the child-click callback; AddFriendsFragment ignores them on rows of type "1".
 */
public class AddFriendAdapter extends BaseQuickAdapter<AddFriendInfo, BaseViewHolder> {

    public AddFriendAdapter(List<AddFriendInfo> data) {
        super(R.layout.adapter_friends_invite, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddFriendInfo info) {
        bindFriend(helper, info);
    }

    protected void bindFriend(BaseViewHolder helper, AddFriendInfo info) {
        helper.addOnClickListener(R.id.tv_add_statue);
        helper.setText(R.id.tv_friend_name, info.name);
        helper.setText(R.id.tv_friend_num, info.phone);
        // type is a string code: "1" is already added; every other code can still be added. Both
        // branches set text, colour and background, so a recycled row keeps nothing of the last.
        if ("1".equals(info.type)) {
            helper.setTextColor(R.id.tv_add_statue, Color.parseColor("#fd404a"));
            helper.setText(R.id.tv_add_statue, "已添加");
            helper.setBackgroundRes(R.id.tv_add_statue, R.drawable.shape_border_d74e3c);
        } else {
            helper.setTextColor(R.id.tv_add_statue, Color.parseColor("#ffffff"));
            helper.setText(R.id.tv_add_statue, "添加");
            helper.setBackgroundRes(R.id.tv_add_statue, R.drawable.bg_btn_sure);
        }
    }
}
