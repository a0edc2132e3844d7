package com.talrivo.music.movie.slideshow.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import c.f.a.a.a.b.k;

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
    c.f.a.a.a.b.d_2 {

    /**
     * This empty list is replaced in the constructor by the caller's list.
     */
    public ArrayList<PhotoItem> items = new ArrayList<>();
    public Context context;
    /**
     * The click listeners cast this to SelectedPhotoHost, so it must be one.
     */
    public PhotoHost host;

    public PhotoAdapter(ArrayList<PhotoItem> items, Context context,
                        PhotoHost host) {
        this.items = items;
        this.context = context;
        this.host = host;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = c.b.a.a.a_2.a(parent, R.layout.item_photo, parent, false);
        // Listeners are attached once per holder, not per bind, and read the row index only at
        // click time. That keeps them correct after a drag reorders rows.
        final PhotoHolder holder = new PhotoHolder(itemView);
        itemView.setOnClickListener(new SelectPhotoListener(this, holder));
        itemView.findViewById(R.id.item_photo_close_container).setOnClickListener(new
                RemovePhotoListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PhotoHolder holder = (PhotoHolder) viewHolder;
        final PhotoItem item = items.get(position);
        // Item paths are local files, so they are loaded through a file Uri.
        final Uri imageUri = Uri.fromFile(new File(item.path));
        final c.c.a.r.e_2 photoRequestOption =
                new c.c.a.r.e_2();
        c.c.a.i_2 request = c.c.a.c_2.d(context)
                .a(imageUri)
            .a(photoRequestOption);
        request.b(0.1F);
        request.a(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public boolean a(RecyclerView.ViewHolder srcHolder,
                                int dropPosition, int width, int height) {
        // Every drop position is accepted.
        return true;
    }

    @Override
    public void a(int fromPosition, int toPosition) {
        // A move is a remove followed by an insert. Moving index 0 to 3 in [A,B,C,D,E] gives
        // [B,C,D,A,E].
        final PhotoItem pathNameToMove = items.remove(fromPosition);
        items.add(toPosition, pathNameToMove);
    }

    @Override
    public void a(int position) {

    }

    @Override
    public void a(int position, int direction, boolean active) {
        // Not using
    }

    @Override
    public k d(RecyclerView.ViewHolder holder,
                                                                int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is its item's id, so two items with the same id give two rows the same id.
        return items.get(position).id;
    }

    public class PhotoHolder extends c.f.a.a.a.c.a_2 {
        public SquareImageView image;

        public PhotoHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.imgViewPhoto);
        }
    }
}
