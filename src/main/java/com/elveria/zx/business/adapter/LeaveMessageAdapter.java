package com.elveria.zx.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.LeaveMessageInfo;
import com.elveria.zx.business.view.IntCallback;
import com.elveria.zx.utils.GlideUtils;

import java.util.List;

public class LeaveMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Lists left messages, each with an optional reply row and an unread red dot.
   */
  private List<LeaveMessageInfo> messages;
  private IntCallback itemClickListener;
  /**
   * Static and overwritten by each new adapter; every holder loads avatars through whichever
   * context was stored last.
   */
  public static Context appContext;

  public void setItemClickListener(IntCallback itemClickListener) {

    this.itemClickListener = itemClickListener;
  }

  public LeaveMessageAdapter(Context context, List<LeaveMessageInfo> messages) {

    this.messages = messages;
    appContext = context;

  }

  @Override
  public int getItemCount() {

    // A null message list counts as empty.
    return messages == null ? 0 : messages.size();
  }

  public View onCreateContentView(ViewGroup view, int viewType) {

    return LayoutInflater.from(view.getContext()).inflate(R.layout.item_mineleavemsg, view, false);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    return createViewHolder(onCreateContentView(parent, viewType), viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Safe only because onCreateViewHolder always builds a LeaveMessageViewHolder.
    bindViewHolder((LeaveMessageViewHolder) holder, position);
  }

  public LeaveMessageViewHolder createViewHolder(View realContentView, int viewType) {

    return new LeaveMessageViewHolder(realContentView);
  }

  public void bindViewHolder(LeaveMessageViewHolder holder, int position) {

    holder.bind(messages.get(position));
    // Set on every bind so that recycled holders report to the current listener.
    holder.setClickListener(itemClickListener);
  }

  static class LeaveMessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ImageView avatarView;
    ImageView redDotView;
    TextView nameView;
    TextView timeView;
    TextView contentView;
    TextView replierNameView;
    TextView replyView;
    RelativeLayout layout;

    IntCallback clickListener;

    public LeaveMessageViewHolder(View itemView) {
      super(itemView);

      itemView.setOnClickListener(this);
      layout = (RelativeLayout) itemView.findViewById(R.id.layout_leave_message);
      avatarView = (ImageView) itemView.findViewById(R.id.img_photo_leavemsg);
      redDotView = (ImageView) itemView.findViewById(R.id.img_red_circle);
      nameView = (TextView) itemView.findViewById(R.id.tv_name_leavemsg);
      timeView = (TextView) itemView.findViewById(R.id.tv_time_leavemsg);
      contentView = (TextView) itemView.findViewById(R.id.tv_body_leavemsg);
      replyView = (TextView) itemView.findViewById(R.id.tv_leavemessage);
      replierNameView = (TextView) itemView.findViewById(R.id.tv_answername);
    }

    public void setClickListener(IntCallback clickListener) {

      this.clickListener = clickListener;
    }

    public void bind(LeaveMessageInfo info) {

      if (info.nickname != null) {
        nameView.setText(info.nickname);
      }

      // Only values containing "http" are loaded, so relative paths or other text never reach
      // Glide.
      if (info.avatar != null && info.avatar.contains("http")) {

        GlideUtils.loadCircleImage(appContext, info.avatar, avatarView);

      }
      timeView.setText(info.sendDate);
      contentView.setText(info.sendContent);
      // A null or 0 read_status_touser counts as unread and gets black text; any other value is
      // treated as read and gets grey.
      if (info.read_status_touser != null
            && info.read_status_touser != 0) {
        contentView.setTextColor(Color.parseColor("#666666"));
      } else {
        contentView.setTextColor(Color.parseColor("#000000"));
      }

      // The reply block is shown only when a reply exists. Its read flag, read_status_user, also
      // drives the red dot: unread (null or 0) shows black text with the dot, read shows grey text
      // without it.
      if (info.returnContent != null) {
        layout.setVisibility(View.VISIBLE);
        replyView.setText(info.returnContent);
        // The replier's nickname gets a trailing colon, e.g. "Ann" is shown as "Ann:".
        replierNameView.setText(info.taregtNickname + ":");

        if (info.read_status_user != null
              && info.read_status_user != 0) {
          replyView.setTextColor(Color.parseColor("#666666"));
          redDotView.setVisibility(View.GONE);
        } else {
          replyView.setTextColor(Color.parseColor("#000000"));
          redDotView.setVisibility(View.VISIBLE);
        }
      }
    }

    @Override
    public void onClick(View v) {

      // The position may be -1 while the row is being removed or is not yet laid out.
      if (clickListener != null) { clickListener.onIntValue(getAdapterPosition()); }
    }
  }
}
