/*
 * Feeds a RecyclerView from an ArrayList of completed orders. onCreateViewHolder inflates
 * item_myorder_completed and wraps it in a CompletedOrderViewHolder. onBindViewHolder fills that
 * holder from the order at its position and hands it the adapter's current listener. The holder
 * shows either a report label or a preview link, depending on whether the order has a PDF URL.
 */
package com.elveria.zx.business.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.MyOrderInfo;
import com.elveria.zx.business.view.IntPairCallbackTwo;

import java.util.ArrayList;

/**
 * Swipe-menu list of completed orders. Taps on a row, its preview or its send button go to one
 * IntPairCallbackTwo as (adapter position, clicked view id).
 */
public class CompletedOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so the adapter shows whatever the list holds when the RecyclerView next
     * asks. A null list yields zero rows.
     */
    private ArrayList<MyOrderInfo> orders;
    private IntPairCallbackTwo clickListener;

    public CompletedOrderAdapter(ArrayList<MyOrderInfo> orders) {
        this.orders = orders;
    }

    /**
     * Reaches each row only on that row's next bind, because bindItem copies this listener into
     * the holder. Rows bound earlier keep the listener they received until they are rebound.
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
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_myorder_completed, viewGroup, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(onCreateContentView(parent, viewType), viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CompletedOrderViewHolder.
        bindItem((CompletedOrderViewHolder) holder, position);
    }

    public CompletedOrderViewHolder newViewHolder(View view, int viewType) {
        return new CompletedOrderViewHolder(view);
    }

    /**
     * The listener is set again on every bind because holders are recycled across positions and
     * keep whatever listener they were last given.
     */
    public void bindItem(CompletedOrderViewHolder holder, int position) {
        holder.bindOrder(orders.get(position));
        holder.setClickListener(clickListener);
    }

    static class CompletedOrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView nameView;                  // 订单名

        TextView contentView;               // 消费事项

        TextView reportView;                // 报告

        TextView timeView;                  // 订单时间

        TextView numView;                   // 订单编号

        TextView priceView;                 // 订单价格

        TextView previewView;               // 预览

        Button sendButton;                  // 发送

        IntPairCallbackTwo clickListener;

        /**
         * Child views are looked up once here, so rebinding a recycled holder only sets values.
         */
        public CompletedOrderViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            nameView = (TextView) itemView.findViewById(R.id.tv_completedorder_name);
            reportView = (TextView) itemView.findViewById(R.id.tv_product_report);
            contentView = (TextView) itemView.findViewById(R.id.tv_completedorder_context);
            timeView = (TextView) itemView.findViewById(R.id.tv_completedorder_time);
            numView = (TextView) itemView.findViewById(R.id.tv_completedorder_num);
            priceView = (TextView) itemView.findViewById(R.id.tv_completedorder_price);
            previewView = (TextView) itemView.findViewById(R.id.tv_completedorder_preview);
            // The row, the preview text and the send button share this handler. The view id tells
            // them apart.
            previewView.setOnClickListener(this);
            sendButton = (Button) itemView.findViewById(R.id.btn_completedorder_send);
            sendButton.setOnClickListener(this);
        }

        public void setClickListener(IntPairCallbackTwo clickListener) {
            this.clickListener = clickListener;
        }

        /**
         * With no pdf_url the report label shows and the preview link is hidden; with a URL it is
         * the other way round. INVISIBLE keeps the hidden view's space, so the row layout does not
         * shift. Only the first ten characters of createtime are shown, so a non-null value must
         * hold at least ten or substring throws. A 19-character timestamp shows as its first 10
         * characters, and a null one shows empty text.
         */
        public void bindOrder(MyOrderInfo order) {
            if (order.pdf_url == null) {
                reportView.setVisibility(View.VISIBLE);
                previewView.setVisibility(View.INVISIBLE);
            }
            else {
                reportView.setVisibility(View.INVISIBLE);
                previewView.setVisibility(View.VISIBLE);
            }
            nameView.setText(order.product_name);
            contentView.setText(order.xiaofeishixiang);
            if (order.createtime != null) {
                timeView.setText(order.createtime.substring(0, 10));
            }
            else {
                timeView.setText("");
            }
            numView.setText(order.number);
            // The text is built by string concatenation, so a money value of 12.5 shows as "¥
            // 12.5".
            priceView.setText("¥ " + order.money);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is being
            // removed or before a pending layout pass; that value is passed on unchanged. With no
            // listener set, clicks are dropped.
            if (clickListener != null) {
                clickListener.onIntPairValueChanged(getAdapterPosition(), v.getId());
            }
        }
    }
}
