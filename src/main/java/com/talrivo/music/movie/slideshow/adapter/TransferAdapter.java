/*
 * Shows the transition choices as round images with labels, and highlights one of them. The
 * selected row gets a thicker coloured border and coloured text, while the others get a thin black
 * border and dimmer text. A tap sends the TransferItem through the TransferSelectBridge listener
 * to TransferFragment's listener. It then moves selectedPosition to that row and rebinds every
 * row.
 */
package com.talrivo.music.movie.slideshow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.talrivo.music.movie.slideshow.R;
import com.talrivo.music.movie.slideshow.model.TransferItem;
import app.ui.fragment.TransferFragment;
import app.ui.fragment.TransferSelectBridge;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Adapter for the transfer list.
 */
public class TransferAdapter extends RecyclerView.Adapter {
    public ArrayList<TransferItem> items;
    public OnTransferSelectedListener listener;
    public Context context;
    /**
     * Starting at 1 highlights the second item before any tap; with a one-item list no row starts
     * highlighted.
     */
    public int selectedPosition = 1;

    public TransferAdapter(ArrayList<TransferItem> items, Context context,
                           OnTransferSelectedListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transfer, parent, false);
        return new TransferHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TransferHolder holder = (TransferHolder) viewHolder;
        if (selectedPosition == position) {
            // image is a drawable resource id, so it is set directly without Glide.
            holder.avatar.setImageResource(items.get(position).image);
            // CircleImageView border widths are in pixels: 4 for the selected row against 2 for
            // the others.
            holder.avatar.setBorderWidth(4);
            holder.avatar.setBorderColor(context.getResources().getColor(R.color.selected_border));
            holder.label.setText(items.get(position).name);
            holder.label.setTextColor(context.getResources().getColor(R.color.selected_border));
        } else {
            holder.avatar.setImageResource(items.get(position).image);
            holder.avatar.setBorderWidth(2);
            // Each style is reapplied in this branch because holders are recycled and may still
            // carry the selected look.
            holder.avatar.setBorderColor(context.getResources().getColor(android.R.color.black));
            holder.label.setText(items.get(position).name);
            holder.label.setTextColor(context.getResources().getColor(R.color.un_selected_white));
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnTransferSelectedListener {
    }

    public class TransferHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;
        public TextView label;


        public TransferHolder(View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.transfer_img);
            label = itemView.findViewById(R.id.transfer_txt);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps at or past the end of the list are dropped before items.get is reached.
                    if (TransferHolder.this.getAdapterPosition() >= items.size()) return;

                    TransferAdapter adapter = outer();
                    OnTransferSelectedListener selectListener = adapter.listener;
                    // The item is read before the cast, so its index is the same one the highlight
                    // moves to below.
                    TransferItem item = adapter.items.get(TransferHolder.this.getAdapterPosition());
                    // Forward the chosen transfer to the fragment's listener
                    TransferSelectBridge handler = (TransferSelectBridge) selectListener;
                    TransferFragment fragment = handler.fragment;
                    TransferFragment.TransferListener changeListener = fragment.listener;
                    if (changeListener != null) {
                        changeListener.onTransferSelected(item);
                    } else {
                        Toast.makeText(fragment.getContext(), handler.fragment.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                    }
                    // The highlight moves even when the toast path ran and no listener received
                    // the item.
                    outer().selectedPosition = TransferHolder.this.getAdapterPosition();
                    // Rebinding all rows clears the old selection's border and text colour.
                    TransferAdapter.this.notifyDataSetChanged();
                }
            });
        }

        /**
         * Lets the anonymous click listener reach the enclosing adapter by name.
         */
        final TransferAdapter outer() {
            return TransferAdapter.this;
        }
    }
}
