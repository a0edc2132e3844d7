/*
 * Shows the chosen photos as a list whose rows can be dragged to reorder them. Each row loads its
 * file through Glide. onCreateViewHolder attaches a SelectPhotoListener to the row and a
 * RemovePhotoListener to its close button, and both hold this adapter and that holder. The drag
 * library asks onCheckCanStartDrag and onCheckCanDrop, both always true, and then calls onMoveItem
 * to reorder items in place. getItemId returns each PhotoItem's id.
 */
package com.talrivo.music.movie.slideshow.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import com.talrivo.music.movie.slideshow.R;
import com.talrivo.music.movie.slideshow.callback.PhotoHost;
import com.talrivo.music.movie.slideshow.model.PhotoItem;
import com.talrivo.music.movie.slideshow.view.SquareImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * Adapter for the draggable photo list of the selected photo screen.
 */
public class PhotoAdapter extends RecyclerView.Adapter implements
    DraggableItemAdapter<PhotoAdapter.PhotoHolder> {

    /**
     * The empty list from the initializer is replaced by the constructor argument, so the adapter
     * works on the caller's list itself.
     */
    public ArrayList<PhotoItem> items = new ArrayList<>();
    public Context context;
    public PhotoHost host;

    public PhotoAdapter(ArrayList<PhotoItem> items, Context context,
                        PhotoHost host) {
        this.items = items;
        this.context = context;
        this.host = host;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        final PhotoHolder holder = new PhotoHolder(itemView);
        // Listeners are attached once per created holder, not on each bind; they read the holder's
        // adapter position at tap time, so they still point at the right row after drags.
        itemView.setOnClickListener(new SelectPhotoListener(this, holder));
        itemView.findViewById(R.id.item_photo_close_container).setOnClickListener(new
                RemovePhotoListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PhotoHolder holder = (PhotoHolder) viewHolder;
        final PhotoItem item = items.get(position);
        // item.path is treated as a local file path and turned into a file Uri for Glide.
        final Uri imageUri = Uri.fromFile(new File(item.path));
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(imageUri)
            .apply(new RequestOptions());
        request.thumbnail(0.1F);
        request.into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public boolean onCheckCanStartDrag(PhotoHolder holder,
                                int position, int x, int y) {
        // A drag may start on every row, from any touch point.
        return true;
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        // Every drop position is accepted, so a photo can land anywhere in the list.
        return true;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // The index toPosition applies to the list after removal; for example, moving from 0 to 2
        // in [A,B,C,D] first gives [B,C,D], then [B,C,A,D].
        final PhotoItem movedItem = items.remove(fromPosition);
        items.add(toPosition, movedItem);
    }

    @Override
    public void onItemDragStarted(int position) {

    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        // Not using
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(PhotoHolder holder,
                                                                int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Each row's id comes from its PhotoItem, so ids follow items as they are reordered rather
        // than tracking positions.
        return items.get(position).id;
    }

    /**
     * Extends the library's draggable holder base class, which the DraggableItemAdapter type
     * parameter requires.
     */
    public class PhotoHolder extends AbstractDraggableItemViewHolder {
        public SquareImageView image;

        public PhotoHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.imgViewPhoto);
        }
    }
}
