// Stand-in for the slideshow renderer's movie recorder (obfuscated name c.g.a.h): draws the
// player's photos, ratio, filter and timing into frames and encodes them as an MP4 with JCodec.
package c.g.a;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class h_2 {
    private static final int FPS = 10;
    private static final int BLEND = 5;
    private final g_2 player;

    public h_2(g_2 player) {
        this.player = player;
    }

    /** Writes the movie synchronously (call it off the main thread) and returns out. */
    public File a(File out) throws IOException {
        int[] r = g_2.parts(player.ratio);
        int w = r[0] >= r[1] ? 480 : 480 * r[0] / r[1] & ~1;
        int h = r[0] >= r[1] ? 480 * r[1] / r[0] & ~1 : 480;
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(player.d == null ? null : player.d.a());
        Picture picture = Picture.create(w, h, ColorSpace.RGB);
        byte[] rgb = picture.getPlaneData(0);
        int[] pixels = new int[w * h];
        int perPhoto = Math.max(1, player.duration * FPS / 1000);
        List<String> photos = player.photos;
        SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(out, FPS);
        Bitmap current = photos.isEmpty() ? null : g_2.decode(photos.get(0));
        for (int i = 0; i < photos.size(); i++) {
            Bitmap next = i + 1 < photos.size() ? g_2.decode(photos.get(i + 1)) : null;
            boolean blend = player.transfer != null && next != null;
            for (int f = 0; f < perPhoto; f++) {
                int left = perPhoto - f;
                canvas.drawColor(Color.BLACK);
                draw(canvas, current, paint, w, h);
                if (blend && left <= BLEND) {
                    paint.setAlpha(255 * (BLEND + 1 - left) / (BLEND + 1));
                    draw(canvas, next, paint, w, h);
                    paint.setAlpha(255);
                }
                frame.getPixels(pixels, 0, w, 0, 0, w, h);
                for (int k = 0; k < pixels.length; k++) {
                    rgb[3 * k] = (byte) (((pixels[k] >> 16) & 255) - 128);
                    rgb[3 * k + 1] = (byte) (((pixels[k] >> 8) & 255) - 128);
                    rgb[3 * k + 2] = (byte) ((pixels[k] & 255) - 128);
                }
                encoder.encodeNativeFrame(picture);
            }
            current = next;
        }
        encoder.finish();
        return out;
    }

    /** Draws the photo centre-cropped to fill the w x h frame; nothing (black) when it is null. */
    private static void draw(Canvas canvas, Bitmap photo, Paint paint, int w, int h) {
        if (photo == null) {
            return;
        }
        float scale = Math.max((float) w / photo.getWidth(), (float) h / photo.getHeight());
        float dw = photo.getWidth() * scale / 2, dh = photo.getHeight() * scale / 2;
        canvas.drawBitmap(photo, null, new RectF(w / 2f - dw, h / 2f - dh, w / 2f + dw, h / 2f + dh), paint);
    }
}
