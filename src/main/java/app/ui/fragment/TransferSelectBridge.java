/*
 * Gives TransferAdapter a selection-callback object that holds a final reference to its
 * TransferFragment.
 */
package app.ui.fragment;

import com.talrivo.music.movie.slideshow.adapter.TransferAdapter;

public class TransferSelectBridge implements TransferAdapter.OnTransferSelectedListener {
    public final TransferFragment fragment;

    public TransferSelectBridge(TransferFragment fragment){
        this.fragment = fragment;
    }

}
