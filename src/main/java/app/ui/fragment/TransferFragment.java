/*
 * Shows a horizontal strip of transition choices. onCreateView builds eight TransferItem entries,
 * each holding a preview drawable, a localized label and a b_2 constant, and hands them to a
 * TransferAdapter. The adapter gets a TransferSelectBridge wrapping this fragment as its selection
 * callback. The public listener field holds the host's TransferListener.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivo.music.movie.slideshow.model.TransferItem;
import com.talrivo.music.movie.slideshow.adapter.TransferAdapter;

import c.g.a.b_2;

import com.talrivo.music.movie.slideshow.R;

import java.util.ArrayList;

public class TransferFragment extends Fragment {
    public TransferListener listener;
    public RecyclerView recyclerView;
    public TransferAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_transfer, container , false);
        recyclerView = view.findViewById(R.id.recyclerTransfer);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL , false));
        // The list is rebuilt each time the view is created, and its order fixes each item's
        // adapter position, starting with the random entry at 0.
        ArrayList<TransferItem> transferItems = new ArrayList<>();
        transferItems.add(new TransferItem(R.drawable.random_transfer,getString(R.string.str_random), b_2.RANDOM));
        transferItems.add(new TransferItem(R.drawable.gradient_transfer,getString(R.string.str_gradient), b_2.GRADIENT));
        transferItems.add(new TransferItem(R.drawable.window_transfer,getString(R.string.str_window), b_2.WINDOW));
        transferItems.add(new TransferItem(R.drawable.tranlastion_transfer,getString(R.string.str_tranlation), b_2.SCALE_TRANS));
        transferItems.add(new TransferItem(R.drawable.leftright_transfer,getString(R.string.str_leftright), b_2.HORIZONTAL_TRANS));
        transferItems.add(new TransferItem(R.drawable.up_down_transfer,getString(R.string.str_updown), b_2.VERTICAL_TRANS));
        transferItems.add(new TransferItem(R.drawable.thaw_transfer,getString(R.string.str_thaw), b_2.THAW));
        transferItems.add(new TransferItem(R.drawable.scale_transfer,getString(R.string.str_scale), b_2.SCALE));
        // The bridge keeps a reference to this fragment, so the adapter's selection callback can
        // reach the fragment and its listener.
        adapter = new TransferAdapter(transferItems, getContext(),new TransferSelectBridge(this));
        recyclerView.setAdapter(adapter);
        return view;
    }

    public interface TransferListener{
        void onTransferSelected(TransferItem item);
    }

}
