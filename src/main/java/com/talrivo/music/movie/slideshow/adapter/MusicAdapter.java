/*
 * Shows the music tracks as square thumbnails with names, and marks one row with a check icon. A
 * tap reads the row's current adapter position and passes that index, not the MusicItem, through
 * the MusicSelectBridge listener to MusicFragment's change listener. It then clears the fragment's
 * imageView. Afterwards selectedPosition moves to the tapped row and every row is rebound, so
 * exactly the tapped row shows the checked icon.
 */
package com.talrivo.music.movie.slideshow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talrivo.music.movie.slideshow.R;
import com.talrivo.music.movie.slideshow.model.MusicItem;
import app.ui.fragment.MusicFragment;
import app.ui.fragment.MusicSelectBridge;
import com.talrivo.music.movie.slideshow.view.SquareImageView;

import java.util.ArrayList;

/**
 * Adapter for the music list.
 */
public class MusicAdapter extends RecyclerView.Adapter {

    public ArrayList<MusicItem> items;
    public Context context;
    public OnMusicSelectedListener listener;
    /**
     * The initializer of -1 is overwritten with 0 in the constructor, so the first track starts
     * out checked.
     */
    public int selectedPosition = -1;

    public MusicAdapter(ArrayList<MusicItem> items,
                        Context context, OnMusicSelectedListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.selectedPosition = 0;
    }

    public interface OnMusicSelectedListener {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music, parent, false);
        return new MusicHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MusicHolder holder = (MusicHolder) viewHolder;
        // The name and thumbnail are set the same way in both branches; only the check drawable
        // differs, and it is set each time because holders are recycled.
        if (selectedPosition == position) {
            holder.nameText.setText(items.get(position).name);

            // centerCrop fills the square thumbnail and trims whatever overflows.
            Glide.with(context).load(items.get(position).image).apply(
                    new RequestOptions().centerCrop()).into(holder.thumbnail);

            holder.checkIcon.setImageResource(R.drawable.ic_music_check_shape);
        } else {
            holder.nameText.setText(items.get(position).name);

            Glide.with(context).load(items.get(position).image).apply(
                    new RequestOptions().centerCrop()).into(holder.thumbnail);

            holder.checkIcon.setImageResource(R.drawable.ic_music_uncheck_shape);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MusicHolder extends RecyclerView.ViewHolder {
        public SquareImageView thumbnail;
        public SquareImageView checkIcon;
        public TextView nameText;

        public MusicHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imgMusic);
            checkIcon = itemView.findViewById(R.id.imgUnChecked);
            nameText = itemView.findViewById(R.id.nameMusic);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener must be a MusicSelectBridge whose fragment is set, because
                    // the cast and field reads below depend on it.
                    OnMusicSelectedListener selectListener = outer().listener;
                    int position = MusicHolder.this.getAdapterPosition();
                    // A row tapped while the list is updating has no position yet.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Forward the chosen track to the fragment's listener
                    MusicSelectBridge handler = (MusicSelectBridge) selectListener;
                    MusicFragment fragment = handler.fragment;
                    MusicFragment.OnMusicChangeListener changeListener = fragment.listener;
                    if (changeListener != null) {
                        // Only the index is sent, so the fragment's listener must look up the
                        // track in a list ordered like items.
                        changeListener.onMusicChange(position);
                        // A resource id of 0 clears the drawable of the fragment's imageView after
                        // the change.
                        handler.fragment.imageView.setImageResource(0);
                    } else {
                        Toast.makeText(fragment.getContext(), handler.fragment.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                    }
                    // The highlight moves even when the toast path ran and no track change was
                    // delivered.
                    outer().selectedPosition = MusicHolder.this.getAdapterPosition();
                    MusicAdapter.this.notifyDataSetChanged();
                }
            });
        }

        /**
         * Lets the anonymous click listener reach the enclosing adapter by name.
         */
        final MusicAdapter outer() {
            return MusicAdapter.this;
        }
    }
}
