/*
 * Shows a list of ApplyBindMineInfo entries in a RecyclerView, one row per entry with name, member
 * id and phone, and reports row taps by adapter position. onCreateViewHolder inflates the row
 * through onCreateContentView and wraps it in createViewHolder. onBindViewHolder hands off to
 * bindViewHolder, which fills the row and passes on the adapter's current click callback. A
 * callback changed with setItemClickListener reaches an existing row only after that row is bound
 * again.
 */
package com.elveria.zx.business.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.ApplyBindMineInfo;
import com.elveria.zx.business.view.IntCallback;

import java.util.ArrayList;

/**
 * 绑定员工列表的适配器
 * */
public class ApplyBindMineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Held by reference and not copied; a null list shows as zero rows.
   */
  private ArrayList<ApplyBindMineInfo> items;
  private IntCallback itemClickListener;

  public ApplyBindMineAdapter(ArrayList<ApplyBindMineInfo> items) {

    this.items = items;
  }

  public void setItemClickListener(IntCallback itemClickListener) {

    this.itemClickListener = itemClickListener;
  }

  @Override
  public int getItemCount() {

    return items == null ? 0 : items.size();
  }

  public View onCreateContentView(ViewGroup view, int viewType) {

    return LayoutInflater.from(view.getContext()).inflate(R.layout.item_view_mincomp_emploryer, view, false);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    return createViewHolder(onCreateContentView(parent, viewType), viewType);
  }
  public ApplyBindMineViewHolder createViewHolder(View realContentView, int viewType) {


    return new ApplyBindMineViewHolder(realContentView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only creates ApplyBindMineViewHolder instances.
    bindViewHolder((ApplyBindMineViewHolder) holder, position);
  }

  public void bindViewHolder(ApplyBindMineViewHolder holder, int position) {

    holder.bind(items.get(position));
    // Set on every bind because holders are recycled across positions, so each one picks up the
    // adapter's latest callback.
    holder.setClickListener(itemClickListener);
  }

  static class ApplyBindMineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView nameView;
    TextView numberView;
    TextView phoneView;

    IntCallback clickListener;

    public ApplyBindMineViewHolder(View itemView) {
      super(itemView);

      // The whole row is the tap target, so onClick fires for a tap anywhere in the row.
      itemView.setOnClickListener(this);

      nameView = (TextView) itemView.findViewById(R.id.tv_minecomp_empname);
      numberView = (TextView) itemView.findViewById(R.id.tv_minecomp_empnum);
      phoneView = (TextView) itemView.findViewById(R.id.tv_minecomp_empphone);
    }

    public void setClickListener(IntCallback clickListener) {

      this.clickListener = clickListener;
    }

    public void bind(ApplyBindMineInfo info) {

      // A null entry skips all three setText calls.
      if (info != null) {

        nameView.setText(info.realName);
        // Concatenating with an empty string hands setText a String; a null value becomes the text
        // null.
        numberView.setText(""+info.memberId);
        phoneView.setText(info.phone+"");

      }
    }

    @Override
    public void onClick(View v) {

      // getAdapterPosition can return NO_POSITION (-1) while the row is being removed or before
      // layout has caught up with a data change.
      if (clickListener != null) { clickListener.onIntValue(getAdapterPosition()); }
    }
  }
}
