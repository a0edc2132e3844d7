/*
 * Lists saved videos for LibraryActivity, each with a thumbnail, a title and a formatted date.
 * Every bind creates new click listeners that capture the bound position: the menu icon gets a
 * VideoMenuListener, and the thumbnail and info area share one VideoClickListener. Both listeners
 * cast this adapter's listener to LibraryHost and read the activity's videos list at that
 * position, not this adapter's items. The two lists must therefore hold the same videos in the
 * same order.
 */
package com.talrivo.music.movie.slideshow.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrivo.music.movie.slideshow.R;
import com.talrivo.music.movie.slideshow.activities.LibraryActivity;
import com.talrivo.music.movie.slideshow.model.VideoAlbumItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class VideoAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LibraryActivity activity;
    public ArrayList<VideoAlbumItem> items;
    /**
     * Nothing is called through this empty interface; the click handlers cast it to LibraryHost to
     * reach the activity.
     */
    public OnAlbumSelectedListener listener;

    public VideoAlbumAdapter(LibraryActivity activity,
                             ArrayList<VideoAlbumItem> items,
                             OnAlbumSelectedListener listener) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
    }

    public interface OnAlbumSelectedListener {
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumHolder(LayoutInflater.from(activity).inflate(R.layout.item_video_album,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {

        final AlbumHolder holder = (AlbumHolder) viewHolder;

        // The item's path is handed to Glide, which fills the thumb view.
        Glide
                .with(activity)
                .load(items.get(position).path)
                .into(holder.thumb);

        // Set video title and creation date
        holder.title.setText(items.get(position).title);
        // The pattern gives 12-hour time with an AM/PM marker, then the day, the full month name
        // and a four-digit year, in the default locale.
        holder.date.setText(
                new SimpleDateFormat("hh:mm aa, dd MMMM, yyyy").format(items.get(position).date)
        );
        // The position is fixed when the row is bound, so the listener keeps that index until the
        // row is bound again.
        holder.menu.setOnClickListener(new VideoMenuListener(this, position));

        // One listener instance serves both the thumbnail and the info area, so either tap opens
        // the same video.
        final VideoClickListener itemListener = new VideoClickListener(this, position);
        holder.thumb.setOnClickListener(itemListener);
        holder.infoContainer.setOnClickListener(itemListener);

    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    public class AlbumHolder extends RecyclerView.ViewHolder {

        public ImageView thumb;
        public TextView title;
        public TextView date;
        public ImageView menu;
        public View infoContainer;


        public AlbumHolder(View itemView) {

            super(itemView);

            thumb = itemView.findViewById(R.id.list_item_video_thumb);
            title = itemView.findViewById(R.id.list_item_video_title);
            date = itemView.findViewById(R.id.list_item_video_date);
            menu = itemView.findViewById(R.id.imageMenu);
            infoContainer = itemView.findViewById(R.id.list_item_video_info_container);

        }
    }

}
