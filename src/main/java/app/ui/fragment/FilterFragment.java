/*
 * Fragment showing a horizontal RecyclerView of four movie filters. onCreateView builds each
 * filter's ColorMatrix and wraps all but "none" in b_2. It then lists them as FilterItems for a
 * FilterAdapter whose selection listener is a FilterSelectBridge holding this fragment. The filter
 * list is rebuilt whenever the view is created.
 */
package app.ui.fragment;

import android.graphics.ColorMatrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.g.a.p.b_2;

import com.talrivo.music.movie.slideshow.R;
import com.talrivo.music.movie.slideshow.adapter.FilterAdapter;
import com.talrivo.music.movie.slideshow.model.FilterItem;

import java.util.ArrayList;

/**
 * Horizontal list of colour filters for the movie; a tap reports the filter to listener.
 */
public class FilterFragment extends Fragment {
    public OnFilterChangeListener listener;
    public RecyclerView recyclerView;
    public FilterAdapter adapter;

    public interface OnFilterChangeListener {
        void onFilterChange(FilterItem item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_filter, container, false);
        recyclerView = view.findViewById(R.id.recyclerFilter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ColorMatrix grey = new ColorMatrix();
        // Saturation 0 maps every pixel to its grey value.
        grey.setSaturation(0);
        ColorMatrix sepia = new ColorMatrix();
        sepia.setSaturation(0);
        ColorMatrix tint = new ColorMatrix();
        tint.setScale(1f, 0.9f, 0.7f, 1f);
        // postConcat applies the tint after desaturating, so a grey of 200 becomes red 200, green
        // 180, blue 140.
        sepia.postConcat(tint);
        ColorMatrix cool = new ColorMatrix();
        // Scales red, green and blue by 0.8, 0.95 and 1.2 without removing colour; a grey of 200
        // becomes 160, 190 and 240 (240 is the unclamped value).
        cool.setScale(0.8f, 0.95f, 1.2f, 1f);
        ArrayList<FilterItem> filterItems = new ArrayList<>();
        // The "none" entry carries a null filter, so code reading an item's filter has to accept
        // null.
        filterItems.add(new FilterItem(R.drawable.filter_none, getString(R.string.str_filter_none), null));
        filterItems.add(new FilterItem(R.drawable.filter_grey, getString(R.string.str_filter_grey), new b_2(grey)));
        filterItems.add(new FilterItem(R.drawable.filter_sepia, getString(R.string.str_filter_sepia), new b_2(sepia)));
        filterItems.add(new FilterItem(R.drawable.filter_cool, getString(R.string.str_filter_cool), new b_2(cool)));
        // The adapter gets the fragment's context, which is present while the view is being
        // created.
        adapter = new FilterAdapter(filterItems, getContext(), new FilterSelectBridge(this));
        recyclerView.setAdapter(adapter);
        return view;
    }
}
