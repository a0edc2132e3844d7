// Stand-in for the Matisse photo picker's Glide image engine (obfuscated name c.k.a.b.a.a_2).
package c.k.a.b.a;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class a_2 {

    public void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri) {
        Glide.with(context).load(uri).apply(new RequestOptions().override(resize, resize).centerCrop()).into(imageView);
    }
}
