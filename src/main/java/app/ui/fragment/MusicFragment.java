/*
 * Fragment listing music tracks in a vertical RecyclerView through a MusicAdapter. The adapter's
 * selection listener is a MusicSelectBridge holding this fragment. The track list is filled in the
 * constructor, so it exists before any view is made and stays the same across view re-creation.
 * Positions are fixed: 0 is no music, 1 is Tone A, 2 is Tone B.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivo.music.movie.slideshow.R;
import com.talrivo.music.movie.slideshow.adapter.MusicAdapter;
import com.talrivo.music.movie.slideshow.model.MusicItem;

import java.util.ArrayList;

/**
 * List of music tracks for the movie; a tap reports the track's index in items to listener.
 */
public class MusicFragment extends Fragment {
    public OnMusicChangeListener listener;
    public ImageView imageView;
    public RecyclerView recyclerView;
    /**
     * Passed by reference to each MusicAdapter, so adapter and fragment share one list.
     */
    public final ArrayList<MusicItem> items = new ArrayList<>();

    public interface OnMusicChangeListener {
        void onMusicChange(int position);
    }

    public MusicFragment() {
        // Uses 0 in place of a raw resource, an id Android never assigns, for the silent entry.
        items.add(new MusicItem("No music", R.drawable.ic_music_none, 0));
        items.add(new MusicItem("Tone A", R.drawable.ic_music_tone_a, R.raw.tone_a));
        items.add(new MusicItem("Tone B", R.drawable.ic_music_tone_b, R.raw.tone_b));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_music, container, false);
        imageView = view.findViewById(R.id.imgMusicHint);
        recyclerView = view.findViewById(R.id.recyclerMusic);
        // The default LinearLayoutManager orientation, vertical.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new MusicAdapter(items, getContext(), new MusicSelectBridge(this)));
        return view;
    }
}
