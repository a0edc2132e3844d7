// Stand-in for the colour-wheel picker view of a colour picker library (obfuscated name c.d.a.c_2):
// a hue/saturation wheel of dots; a touch selects the colour of the nearest dot.
package c.d.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class c_2 extends View {

    /** Wheel type: FLOWER has dots of varying size, CIRCLE has equal dots. */
    public enum b_2 { FLOWER, CIRCLE }

    private static class Dot {
        float x, y, radius;
        int color;
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Dot> dots = new ArrayList<>();
    private int density = 10;
    private b_2 wheelType = b_2.FLOWER;
    private int selectedColor = Color.WHITE;

    public c_2(Context context) {
        super(context);
    }

    /** The number of rings of the wheel. */
    public void setDensity(int density) {
        this.density = density;
        layoutDots();
    }

    public void setWheelType(b_2 type) {
        wheelType = type;
        layoutDots();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public Integer[] getAllColors() {
        return new Integer[]{selectedColor};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (300 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        layoutDots();
    }

    /** Ring 0 is one white dot in the centre; ring i holds about 2*pi*i dots of saturation i/(density-1). */
    private void layoutDots() {
        dots.clear();
        float gap = Math.min(getWidth(), getHeight()) / 2f / Math.max(density, 1);
        for (int ring = 0; ring < density; ring++) {
            float saturation = density > 1 ? ring / (float) (density - 1) : 0f;
            int count = ring == 0 ? 1 : Math.round((float) (2 * Math.PI * ring));
            float radius = gap / 2f * (wheelType == b_2.FLOWER ? 0.5f + 0.45f * saturation : 0.8f);
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                Dot dot = new Dot();
                dot.x = getWidth() / 2f + (float) (Math.cos(angle) * ring * gap);
                dot.y = getHeight() / 2f + (float) (Math.sin(angle) * ring * gap);
                dot.radius = radius;
                dot.color = Color.HSVToColor(new float[]{(float) Math.toDegrees(angle), saturation, 1f});
                dots.add(dot);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Dot dot : dots) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(dot.color);
            canvas.drawCircle(dot.x, dot.y, dot.radius, paint);
            if (dot.color == selectedColor) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dot.radius / 3f);
                paint.setColor(Color.DKGRAY);
                canvas.drawCircle(dot.x, dot.y, dot.radius, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        Dot nearest = null;
        float best = Float.MAX_VALUE;
        for (Dot dot : dots) {
            float dx = dot.x - event.getX();
            float dy = dot.y - event.getY();
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                nearest = dot;
            }
        }
        if (nearest != null) {
            selectedColor = nearest.color;
            invalidate();
        }
        return true;
    }
}
