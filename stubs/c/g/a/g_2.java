// Stand-in for the slideshow renderer's preview player (obfuscated name c.g.a.g): shows the photos
// one after another in an ImageView with a transition animation, a colour filter and looping music.
package c.g.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import c.g.a.p.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class g_2 {
    private static final int SELF = Animation.RELATIVE_TO_SELF;
    public a_2 d;
    public MediaPlayer e;
    public ImageView g;
    public List<String> photos = new ArrayList<>();
    public int duration = 2000;
    public int ratio = 11;
    public b_2 transfer = b_2.RANDOM;
    public int index;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private boolean playing;
    private int music;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show(index + 1 < photos.size() ? index + 1 : 0);
        }
    };

    public g_2(Context context, ImageView view) {
        this.context = context;
        this.g = view;
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public void setPhotos(List<String> list) {
        photos = list;
        if (playing) {
            show(0);
        }
    }

    public void setDuration(int ms) {
        duration = ms;
        if (playing) {
            handler.removeCallbacks(next);
            handler.postDelayed(next, duration);
        }
    }

    public void setRatio(int code) {
        ratio = code;
        if (!fit()) {
            g.post(new Runnable() {
                @Override
                public void run() {
                    fit();
                }
            });
        }
    }

    public void setTransfer(b_2 type) {
        transfer = type;
    }

    public void setFilter(a_2 filter) {
        d = filter;
        g.setColorFilter(filter == null ? null : filter.a());
    }

    public void setMusic(int rawResId) {
        music = rawResId;
        if (e != null) {
            e.release();
            e = null;
        }
        if (rawResId != 0) {
            e = MediaPlayer.create(context, rawResId);
            if (e != null) {
                e.setLooping(true);
                if (playing) {
                    e.start();
                }
            }
        }
    }

    public void start() {
        playing = true;
        if (e == null && music != 0) {
            setMusic(music);
        } else if (e != null) {
            e.start();
        }
        show(0);
    }

    /** Stops and releases; safe to call more than once. */
    public void a() {
        playing = false;
        handler.removeCallbacks(next);
        if (e != null) {
            e.stop();
            e.release();
            e = null;
        }
    }

    private void show(int i) {
        handler.removeCallbacks(next);
        index = i;
        if (photos == null || i >= photos.size()) {
            return;
        }
        g.setImageBitmap(decode(photos.get(i)));
        Animation animation = animation(transfer);
        animation.setDuration(Math.min(800, duration / 2));
        g.startAnimation(animation);
        handler.postDelayed(next, duration);
    }

    private Animation animation(b_2 type) {
        if (type == null || type == b_2.RANDOM) {
            type = b_2.values()[1 + random.nextInt(b_2.values().length - 1)];
        }
        switch (type) {
            case GRADIENT:
                return new AlphaAnimation(0f, 1f);
            case WINDOW:
                return new ScaleAnimation(0f, 1f, 0f, 1f, SELF, 0.5f, SELF, 0.5f);
            case SCALE_TRANS:
                AnimationSet set = new AnimationSet(true);
                set.addAnimation(new ScaleAnimation(0.5f, 1f, 0.5f, 1f));
                set.addAnimation(new TranslateAnimation(SELF, 0.5f, SELF, 0f, SELF, 0.5f, SELF, 0f));
                return set;
            case HORIZONTAL_TRANS:
                return new TranslateAnimation(SELF, 1f, SELF, 0f, SELF, 0f, SELF, 0f);
            case VERTICAL_TRANS:
                return new TranslateAnimation(SELF, 0f, SELF, 0f, SELF, 1f, SELF, 0f);
            case THAW:
                AnimationSet thaw = new AnimationSet(true);
                thaw.addAnimation(new AlphaAnimation(0f, 1f));
                thaw.addAnimation(new ScaleAnimation(1.1f, 1f, 1.1f, 1f, SELF, 0.5f, SELF, 0.5f));
                return thaw;
            default:
                return new ScaleAnimation(0.5f, 1f, 0.5f, 1f, SELF, 0.5f, SELF, 0.5f);
        }
    }

    private boolean fit() {
        View parent = g.getParent() instanceof View ? (View) g.getParent() : null;
        int width = parent != null && parent.getWidth() > 0
                ? parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight() : g.getWidth();
        ViewGroup.LayoutParams params = g.getLayoutParams();
        if (width <= 0 || params == null) {
            return false;
        }
        int[] r = parts(ratio);
        params.width = width;
        params.height = width * r[1] / r[0];
        g.setLayoutParams(params);
        return true;
    }

    /** Width and height parts of a ratio code (11, 34, 43, 169, 916). */
    static int[] parts(int code) {
        switch (code) {
            case 34: return new int[]{3, 4};
            case 43: return new int[]{4, 3};
            case 169: return new int[]{16, 9};
            case 916: return new int[]{9, 16};
            default: return new int[]{1, 1};
        }
    }

    /** Decodes a photo with its long side sampled down to at most 720 px; null if it fails. */
    static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 720) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
