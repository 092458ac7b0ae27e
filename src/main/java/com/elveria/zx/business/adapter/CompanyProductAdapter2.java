/*
 * Shows company products in a RecyclerView, each row holding a name and a description, and reports
 * long presses with the row position and the pressed view's id. Creation runs from
 * onCreateViewHolder through onCreateContentView, which inflates the row, to createViewHolder.
 * Binding runs from onBindViewHolder to bindViewHolder, which fills the row and gives it the
 * adapter's current long-press callback. A callback changed with setLongClickListener affects a
 * row only after that row is bound again.
 */
package com.elveria.zx.business.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.products2;
import com.elveria.zx.business.view.IntPairCallback;

import java.util.ArrayList;

/**
 * 公司产品列表的适配器
 * */
public class CompanyProductAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Held by reference and not copied; a null list means zero rows.
   */
  private ArrayList<products2> items;
  private IntPairCallback longClickListener;

  public CompanyProductAdapter2(ArrayList<products2> items) {

    this.items = items;
  }

  public void setLongClickListener(IntPairCallback longClickListener) {

    this.longClickListener = longClickListener;
  }

  @Override
  public int getItemCount() {

    return items == null ? 0 : items.size();
  }

  public View onCreateContentView(ViewGroup view, int viewType) {

    return LayoutInflater.from(view.getContext()).inflate(R.layout.item_company_product, view, false);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    return createViewHolder(onCreateContentView(parent, viewType), viewType);
  }
  public CompanyProductViewHolder createViewHolder(View realContentView, int viewType) {


    return new CompanyProductViewHolder(realContentView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder is the only place holders are created.
    bindViewHolder((CompanyProductViewHolder) holder, position);
  }

  public void bindViewHolder(CompanyProductViewHolder holder, int position) {

    holder.bind(items.get(position));
    // Reassigned on every bind so that recycled holders do not keep a callback from before the
    // last setLongClickListener call.
    holder.setLongClickListener(longClickListener);
  }

  static class CompanyProductViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
    TextView nameView;
    TextView describeView;
    IntPairCallback longClickListener;

    public CompanyProductViewHolder(View itemView) {
      super(itemView);

      // The long-press target is the whole row, so v in onLongClick is this itemView, and its id
      // is what the callback receives.
      itemView.setOnLongClickListener(this);

      nameView = (TextView) itemView.findViewById(R.id.tv_companyproduct_name);
      describeView = (TextView) itemView.findViewById(R.id.tv_companyproduct_describle);
    }

    public void setLongClickListener(IntPairCallback longClickListener) {
      this.longClickListener = longClickListener;
    }

    public void bind(products2 products) {

      nameView.setText(products.name);

      // A null jianjie shows 无 (none) instead of an empty description.
      if (products.jianjie == null) {
        describeView.setText("无");
      } else {
        describeView.setText(products.jianjie);
      }

    }

    @Override
    public boolean onLongClick(View v) {
      // getAdapterPosition can be NO_POSITION (-1) while the row is being removed or before layout
      // catches up.
      if (longClickListener != null) { longClickListener.onIntPairValue(getAdapterPosition(), v.getId()); }
      // Returning true marks the long press as handled, whether or not a callback is set.
      return true;
    }
  }
}
