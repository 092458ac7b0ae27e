/*
 * Feeds a RecyclerView from an ArrayList of unpaid orders. onCreateViewHolder inflates
 * item_myorder_unpay and wraps it in an UnpayOrderViewHolder. onBindViewHolder fills that holder
 * from the order at its position and hands it the adapter's current listener. Taps on the row, the
 * delete icon or the pay button all reach one IntPairCallbackTwo as (adapter position, clicked
 * view id).
 */
package com.elveria.zx.business.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.MyOrderInfo;
import com.elveria.zx.business.view.IntPairCallbackTwo;

import java.util.ArrayList;

public class UnpayOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; a null list yields zero rows.
     */
    private ArrayList<MyOrderInfo> orders;
    private IntPairCallbackTwo clickListener;

    public UnpayOrderAdapter(ArrayList<MyOrderInfo> orders) {
        this.orders = orders;
    }

    /**
     * Reaches each row only on that row's next bind, because bindItem copies the listener into the
     * holder.
     */
    public void setClickListener(IntPairCallbackTwo clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    /**
     * viewType is ignored, so every row uses the same layout. Passing false for attachToRoot
     * leaves attaching the row to the RecyclerView.
     */
    public View onCreateContentView(ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_myorder_unpay, viewGroup, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(onCreateContentView(parent, viewType), viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates UnpayOrderViewHolder.
        bindItem((UnpayOrderViewHolder) holder, position);
    }

    public UnpayOrderViewHolder newViewHolder(View view, int viewType) {
        return new UnpayOrderViewHolder(view);
    }

    /**
     * The listener is set again on every bind because recycled holders keep the listener they were
     * last given.
     */
    public void bindItem(UnpayOrderViewHolder holder, int position) {
        holder.bindOrder(orders.get(position));
        holder.setClickListener(clickListener);
    }

    static class UnpayOrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView nameView;          // 订单名

        TextView contentView;       // 消费事项

        TextView timeView;          // 订单时间

        TextView numView;           // 订单编号

        TextView priceView;         // 订单价格

        ImageView deleteView;       // 删除按钮

        Button payButton;           // 支付按钮

        IntPairCallbackTwo clickListener;

        /**
         * The holder handles clicks for the whole row, the delete icon and the pay button. onClick
         * tells them apart by view id.
         */
        public UnpayOrderViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            nameView = (TextView) itemView.findViewById(R.id.tv_myorder_name);
            contentView = (TextView) itemView.findViewById(R.id.tv_myorder_context);
            timeView = (TextView) itemView.findViewById(R.id.tv_myorder_time);
            numView = (TextView) itemView.findViewById(R.id.tv_myorder_num);
            priceView = (TextView) itemView.findViewById(R.id.tv_myorder_price);
            deleteView = (ImageView) itemView.findViewById(R.id.img_myorder_delete);
            deleteView.setOnClickListener(this);
            payButton = (Button) itemView.findViewById(R.id.btn_myorder_pay);
            payButton.setOnClickListener(this);
        }

        public void setClickListener(IntPairCallbackTwo clickListener) {
            this.clickListener = clickListener;
        }

        /**
         * Only the first ten characters of createtime are shown, so a non-null value must hold at
         * least ten or substring throws; a null one shows empty text. A money value of 12.5 shows
         * as "¥ 12.5".
         */
        public void bindOrder(MyOrderInfo order) {
            nameView.setText(order.product_name);
            contentView.setText(order.xiaofeishixiang);
            if (order.createtime != null) {
                timeView.setText(order.createtime.substring(0, 10));
            } else {
                timeView.setText("");
            }
            numView.setText(order.number);
            priceView.setText("¥ " + order.money);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is being
            // removed or before a pending layout pass; it is passed on unchanged. With no listener
            // set, clicks are dropped.
            if (clickListener != null) {
                clickListener.onIntPairValueChanged(getAdapterPosition(), v.getId());
            }
        }
    }
}
