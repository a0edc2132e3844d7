/*
 * Shows a list of filters as thumbnails with names and keeps one row highlighted. onBindViewHolder
 * draws the row at selectedPosition with a border and a white title, and every other row with no
 * border and a dimmer title. A tap on a row passes its FilterItem through the FilterSelectBridge
 * listener to the owning FilterFragment's change listener. It then moves selectedPosition to that
 * row and redraws the whole list, so the old highlight is cleared.
 */
package com.talrivo.music.movie.slideshow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrivo.music.movie.slideshow.R;
import com.talrivo.music.movie.slideshow.model.FilterItem;
import app.ui.fragment.FilterSelectBridge;
import app.ui.fragment.FilterFragment;
import com.talrivo.music.movie.slideshow.view.RoundRectView;

import java.util.ArrayList;

/**
 * Adapter for the filter list.
 */
public class FilterAdapter extends RecyclerView.Adapter {
    /**
     * Backing list read by both binding and clicks; getItemCount returns its size, so any change
     * to it must be followed by a notify call.
     */
    public ArrayList<FilterItem> items;
    public OnFilterSelectedListener listener;
    /**
     * Index of the highlighted row; starting at 0 makes the first filter appear selected before
     * any tap, and only the click handler changes it.
     */
    public int selectedPosition = 0;
    public Context context;

    /**
     * On click the listener is cast to FilterSelectBridge, so any non-null listener passed here
     * must be one.
     */
    public FilterAdapter(ArrayList<FilterItem> items, Context context,
                         OnFilterSelectedListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout params of item_filter apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
        return new FilterHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FilterHolder holder = (FilterHolder) viewHolder;
        if (selectedPosition == position) {
            // Both branches load the same image; thumbnail(0.1F) first shows a copy at a tenth of
            // the size while the full image loads.
            Glide.with(context).load(items.get(position).image).thumbnail(0.1F).into(holder.image);
            holder.frame.setBorderWidth(context.getResources().getDimension(R.dimen.border_width));
            holder.frame.setBorderColor(context.getResources().getColor(R.color.selected_border));
            holder.title.setText(items.get(position).name);
            holder.title.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            Glide.with(context).load(items.get(position).image).thumbnail(0.1F).into(holder.image);
            // Each field is reset here because holders are recycled; a holder that last showed the
            // selected row would otherwise keep its border and white title.
            holder.frame.setBorderWidth(0.0F);
            holder.frame.setBorderColor(context.getResources().getColor(android.R.color.transparent));
            holder.title.setText(items.get(position).name);
            holder.title.setTextColor(context.getResources().getColor(R.color.un_selected_white));
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnFilterSelectedListener {
    }

    public class FilterHolder extends RecyclerView.ViewHolder {
        public RoundRectView frame;
        public ImageView image;
        public TextView title;

        public FilterHolder(View itemView) {
            super(itemView);

            frame = itemView.findViewById(R.id.filterContainer);
            image = itemView.findViewById(R.id.filter_img);
            title = itemView.findViewById(R.id.filter_txt);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps whose adapter position falls outside the list are ignored, so items.get
                    // is never reached with a bad index.
                    if (items.size() > FilterHolder.this.getAdapterPosition() && FilterHolder.this.getAdapterPosition() >= 0) {
                        FilterAdapter adapter = outer();
                        OnFilterSelectedListener selectListener = adapter.listener;
                        if (selectListener != null) {
                            FilterItem item = adapter.items.get(FilterHolder.this.getAdapterPosition());
                            // Forward the chosen filter to the fragment's listener
                            FilterSelectBridge handler = (FilterSelectBridge) selectListener;
                            // The bridge only exposes the fragment; the fragment's own listener
                            // field may still be null, and in that case a try-again toast is shown
                            // instead.
                            FilterFragment fragment = handler.fragment;
                            FilterFragment.OnFilterChangeListener changeListener = fragment.listener;
                            if (changeListener != null) {
                                changeListener.onFilterChange(item);
                            } else {
                                Toast.makeText(fragment.getContext(), handler.fragment.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // The selection moves even when no listener was called, so the highlight
                        // follows the tap whether or not the filter was applied.
                        outer().selectedPosition = FilterHolder.this.getAdapterPosition();
                        // Rebinding every row is how the previous row loses its border; for
                        // example, tapping row 3 while row 0 is selected redraws both with swapped
                        // styles.
                        FilterAdapter.this.notifyDataSetChanged();
                    }
                }
            });

        }

        /**
         * Gives the anonymous click listener a named way to reach the enclosing adapter's fields.
         */
        final FilterAdapter outer() {
            return FilterAdapter.this;
        }

    }

}
