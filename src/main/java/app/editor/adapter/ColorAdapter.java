/*
 * Adapter for a RecyclerView of round colour swatches. onCreateViewHolder builds a bare square
 * view sized in density-independent units. onBindViewHolder paints it as an outlined oval from
 * colors. Each holder's click listener reads the holder's current adapter position and hands that
 * entry of colors to listener, so the array's order sets both the order shown and the value
 * reported.
 */
package app.editor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of preset colour swatches; a tap reports the swatch's colour.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorHolder> {

    /**
     * Called with an opaque ARGB colour from colors.
     */
    public interface ColorSelectListener {
        void onColorSelected(int color);
    }

    /**
     * Eleven colours. Positions 0 to 10 map straight to these entries, and getItemCount returns
     * their count.
     */
    public final int[] colors = {Color.WHITE, Color.BLACK, Color.RED, Color.parseColor("#FF9800"),
            Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.parseColor("#9C27B0"),
            Color.MAGENTA, Color.GRAY};
    public final Context context;
    public final ColorSelectListener listener;

    public ColorAdapter(Context context, ColorSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 36 dp in pixels; at density 2.0 a swatch is 72 px square.
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        View swatch = new View(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        // A sixth of the size on every side, so 12 px at density 2.0.
        params.setMargins(size / 6, size / 6, size / 6, size / 6);
        swatch.setLayoutParams(params);
        return new ColorHolder(swatch);
    }

    @Override
    public void onBindViewHolder(ColorHolder holder, int position) {
        // A new drawable for each bind, so no swatch shares its background with another.
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(colors[position]);
        // A 2 px light grey ring that outlines every swatch, white included.
        swatch.setStroke(2, Color.LTGRAY);
        holder.itemView.setBackground(swatch);
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    /**
     * Inner class, so the click listener can reach colors and listener.
     */
    public class ColorHolder extends RecyclerView.ViewHolder {
        public ColorHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is -1 while the holder is not bound to a position; the
                    // check keeps colors from being indexed with it.
                    if (getAdapterPosition() >= 0) {
                        listener.onColorSelected(colors[getAdapterPosition()]);
                    }
                }
            });
        }
    }
}
