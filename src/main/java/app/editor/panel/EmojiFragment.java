/*
 * Shows a seven-column grid of emoji built from a string array resource and reports a tapped emoji
 * to the listener in emojiListener. The adapter converts every array entry into its character
 * once, in its constructor, so getContext() must be non-null when onCreateView runs. Each view
 * holder's click handler reads the adapter's list at the holder's current position. It does
 * nothing when no listener has been set.
 */
package app.editor.panel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivo.music.movie.slideshow.R;

import java.util.ArrayList;

public class EmojiFragment extends Fragment {

    public interface OnEmojiSelectedListener {
        void onEmojiSelected(String emoji);
    }
    public RecyclerView emojiRecycler;
    /**
     * The host sets this before taps should be delivered; while it is null, taps are ignored.
     */
    public OnEmojiSelectedListener emojiListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_emoji, container, false);
        emojiRecycler = view.findViewById(R.id.recyclerEmoji);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 7);
        emojiRecycler.setLayoutManager(gridLayoutManager);
        EmojiAdapter emojiAdapter = new EmojiAdapter();
        emojiRecycler.setAdapter(emojiAdapter);
        return view;
    }

    public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder> {

        public ArrayList<String> emojis;

        public EmojiAdapter() {
            ArrayList<String> emojisList = new ArrayList<>();
            for (String emoji : EmojiFragment.this.getContext().getResources().getStringArray(R.array.photo_editor_emoji)) {
                String emojiUnicode;
                try {
                    // Skips the two-character prefix and reads the rest as a hexadecimal code point
                    int codePoint = Integer.parseInt(emoji.substring(2), 16);
                    // Character.toChars gives two chars for code points above U+FFFF, for example
                    // 0x1F600 becomes a surrogate pair, so emoji outside the basic plane come out
                    // whole.
                    emojiUnicode = new String(Character.toChars(codePoint));
                } catch (NumberFormatException e) {
                    // An entry that does not parse becomes an empty string, so the list keeps one
                    // item per array entry and positions stay aligned with the resource.
                    emojiUnicode = "";
                }
                emojisList.add(emojiUnicode);
            }
            this.emojis = emojisList;
        }

        @Override
        public EmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji, parent, false);
            return new EmojiViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(EmojiViewHolder holder, final int position) {
            holder.emojiText.setText(emojis.get(position));
        }

        @Override
        public int getItemCount() {
            return emojis.size();
        }

        public class EmojiViewHolder extends RecyclerView.ViewHolder {

            public TextView emojiText;

            public EmojiViewHolder(View itemView) {
                super(itemView);
                emojiText = itemView.findViewById(R.id.txtEmoji);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (emojiListener != null) {
                            // getAdapterPosition() gives the holder's position at click time, not
                            // the position it had when it was bound.
                            emojiListener.onEmojiSelected(emojis.get(getAdapterPosition()));
                        }
                    }
                });
            }
        }
    }
}
