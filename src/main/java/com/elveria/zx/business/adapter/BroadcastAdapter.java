package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.BroadcastInfo;
import com.elveria.zx.utils.TimeUtils;

import java.util.List;

public class BroadcastAdapter extends BaseQuickAdapter {

    public BroadcastAdapter(List data) {
        super(R.layout.item_broadcast, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillBroadcast(helper, (BroadcastInfo) item);
    }

    protected void fillBroadcast(BaseViewHolder helper, BroadcastInfo broadcast) {
        helper.setText(R.id.tv_broadcast_title, broadcast.title);
        helper.setText(R.id.tv_broadcast_body, broadcast.message);
        // A null createtime shows "-" in place of a relative time.
        if (broadcast.createtime == null) {
            helper.setText(R.id.tv_broadcast_time, "-");
        } else {
            helper.setText(R.id.tv_broadcast_time, TimeUtils.parseRelativeTime(broadcast.createtime));
        }
        // isRead 0 marks a message as unread: the red dot is shown and the body colour changes.
        // Any other value counts as read.
        if (broadcast.isRead == 0) {
            helper.setVisible(R.id.img_red_circle, true);
            helper.setTextColor(R.id.tv_broadcast_body, R.color.white);
        } else {
            helper.setVisible(R.id.img_red_circle, false);
            helper.setTextColor(R.id.tv_broadcast_body, R.color.color_666666);
        }

        // right_view and swipe_layout clicks go to the host's child-click listener, so the swipe
        // action and the row can be told apart by id.
        helper.addOnClickListener(R.id.right_view);
        helper.addOnClickListener(R.id.swipe_layout);
    }
}
