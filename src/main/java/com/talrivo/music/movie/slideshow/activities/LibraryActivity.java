package com.talrivo.music.movie.slideshow.activities;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.base.BaseActivity;

import com.talrivo.music.movie.slideshow.model.VideoAlbumItem;

import java.util.ArrayList;

public class LibraryActivity extends BaseActivity {
    public ArrayList<VideoAlbumItem> videos = new ArrayList<>();

    public class VideoMenuClickListener implements PopupMenu.OnMenuItemClickListener {
        public final VideoAlbumItem item;

        public VideoMenuClickListener(VideoAlbumItem item) {
            this.item = item;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            return false;
        }
    }
}
