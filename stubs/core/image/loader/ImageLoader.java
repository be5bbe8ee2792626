// Stand-in for an outside image loader name (the same loader as e.d.a.c_2): hands on to Glide.
package core.image.loader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class ImageLoader {
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
