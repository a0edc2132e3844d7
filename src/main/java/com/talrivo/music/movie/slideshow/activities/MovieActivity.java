package com.talrivo.music.movie.slideshow.activities;

import c.g.a.g_2;
import app.base.BaseActivity;

public class MovieActivity extends BaseActivity {
    public g_2 moviePlayer;
}
