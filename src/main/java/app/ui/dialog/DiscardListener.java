/*
 * Handles the discard tap. It finishes the dialog's activity. When that activity is a
 * MovieActivity with a non-null moviePlayer, it calls a() on the player twice and nulls the
 * player's e, g and d fields, clearing field b on d first.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;

import c.g.a.g_2;

import com.talrivo.music.movie.slideshow.activities.MovieActivity;

public class DiscardListener implements View.OnClickListener {
    public final DiscardDialog dialog;

    public DiscardListener(DiscardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // finish() only asks for the activity to close, so its moviePlayer field can still be read
        // by the cleanup below.
        dialog.activity.finish();
        Activity activity = dialog.activity;
        if(activity instanceof MovieActivity){
            MovieActivity movieActivity = (MovieActivity)activity;
            g_2 player = movieActivity.moviePlayer;
            if(player != null){
                player.a();
                player.a();
                // clear the player's references
                player.e = null;
                player.g = null;
                c.g.a.p.a_2 filter = player.d;
                // The null check skips clearing b when the player holds no d.
                if(filter != null){
                    ((c.g.a.p.b_2)filter).b = null;
                }
                player.d = null;
            }
        }
    }
}
