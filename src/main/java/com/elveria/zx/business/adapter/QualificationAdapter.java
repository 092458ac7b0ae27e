/*
 * Shows qualification images in a RecyclerView and reports taps and long presses on them to
 * callbacks set by the owner. Each row inflates one layout, and its holder loads the bean's url
 * through GlideUtils. Every bind copies the adapter's current listeners into the holder, so
 * listeners set after creation reach a row the next time it is bound. Callbacks receive the
 * holder's adapter position and the clicked view's id.
 */
package com.elveria.zx.business.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.qualifications;
import com.elveria.zx.business.view.IntPairCallback;
import com.elveria.zx.business.view.IntPairCallbackTwo;
import com.elveria.zx.utils.GlideUtils;

import java.util.ArrayList;

public class QualificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference and read on every count and bind. A null list reports zero items.
     */
    private ArrayList<qualifications> qualifications;
    private IntPairCallback longClickListener;
    private IntPairCallbackTwo clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(onCreateContentView(parent, viewType), viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Casts to the holder type that createHolder makes. viewType is ignored, so every row uses
        // that holder.
        bindViewHolder((QualificationViewHolder) holder, position);
    }

    public QualificationAdapter(ArrayList<qualifications> qualifications) {
        this.qualifications = qualifications;
    }

    public void setLongClickListener(IntPairCallback longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setClickListener(IntPairCallbackTwo clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return qualifications == null ? 0 : qualifications.size();
    }

    public View onCreateContentView(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.img_label_indestry, parent, false);
    }

    public QualificationViewHolder createHolder(View root, int type) {
        QualificationViewHolder holder = new QualificationViewHolder(root);
        return holder;
    }

    public void bindViewHolder(QualificationViewHolder holder, int pos) {
        holder.bindQualification(qualifications.get(pos));
        // Listeners are pushed on every bind rather than at creation, so a listener set later
        // reaches each holder at its next bind.
        holder.setLongClickListener(longClickListener);
        holder.setClickListener(clickListener);

    }

    /**
     * A static nested holder keeps no reference to the adapter; it gets its listeners only through
     * its setters.
     */
    static class QualificationViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener {


        ImageView image;
        IntPairCallback longClickListener;
        IntPairCallbackTwo clickListener;

        public QualificationViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_aptitue);
            // Only the image, not the whole row, is wired for taps and long presses.
            image.setOnClickListener(this);
            image.setOnLongClickListener(this);

        }

        public void setLongClickListener(IntPairCallback clickListener) {
            longClickListener = clickListener;

        }

        public void setClickListener(IntPairCallbackTwo clickListener) {
            this.clickListener = clickListener;
        }

        public void bindQualification(qualifications qualification) {
            GlideUtils.loadImage(image.getContext(), qualification.url, image);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // getAdapterPosition gives the row's current position, which can be
                // RecyclerView.NO_POSITION while the layout is changing.
                clickListener.onIntPairValueChanged(getAdapterPosition(), v.getId());
            }


        }

        @Override
        public boolean onLongClick(View v) {
            if (longClickListener != null) {

                longClickListener.onIntPairValue(getAdapterPosition(), v.getId());

            }
            // Returns true even when no listener is set, so a long press is always consumed and
            // never also fires onClick.
            return true;
        }
    }
}
