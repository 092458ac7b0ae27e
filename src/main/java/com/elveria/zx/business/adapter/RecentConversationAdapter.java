package com.elveria.zx.business.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.RecentConversation;
import com.elveria.zx.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecentConversationAdapter extends BaseQuickAdapter<RecentConversation, BaseViewHolder> {

    public RecentConversationAdapter(List<RecentConversation> list) {
        super(R.layout.adapter_friends_recent, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentConversation item) {
        bindConversation(helper, item);
    }

    protected void bindConversation(BaseViewHolder holder, RecentConversation item) {
        // Taps on right_view are reported through the adapter's child click listener.
        holder.addOnClickListener(R.id.right_view);
        holder.setText(R.id.tv_recent_name, item.name);
        holder.setText(R.id.tv_recent_body, item.message);
        long time = item.time;
        // time is read as epoch milliseconds and formatted in the device time zone, for example
        // "2020-01-05 14:30".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(time);
        holder.setText(R.id.tv_recent_time, format.format(date));
        ImageView img = (ImageView) holder.getConvertView().findViewById(R.id.img_friend_photo);
        // With a null head, no image load is started for this row.
        if (item.head != null) {
            GlideUtils.loadImage(mContext, item.head, img);
        }
        // Badge: 100 or more shows "99+". 10–99 gets one space on each side and 1–9 gets two, so 5
        // becomes "  5  ". Zero or negative hides it.
        if (item.messageNum >= 100) {
            holder.setVisible(R.id.tv_unmsg_num, true);
            holder.setText(R.id.tv_unmsg_num, "99+");
        } else if (item.messageNum > 9) {
            holder.setVisible(R.id.tv_unmsg_num, true);
            holder.setText(R.id.tv_unmsg_num, " " + item.messageNum + " ");
        } else if (item.messageNum > 0) {
            holder.setVisible(R.id.tv_unmsg_num, true);
            holder.setText(R.id.tv_unmsg_num, "  " + item.messageNum + "  ");
        } else {
            holder.setVisible(R.id.tv_unmsg_num, false);
        }
    }
}
