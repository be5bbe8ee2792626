// Stands in for the image loader (Glide's request manager) under its short name: hands on to the served
// com.bumptech.glide. a(activity)/c(context) give the manager; a() start, b() stop, f() pause, g() resume;
// a(url).a(view) loads a picture into a view.
package e.d.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public class c_2 {
    public final RequestManager manager;

    public c_2(RequestManager manager) { this.manager = manager; }

    public static c_2 a(Activity activity) { return new c_2(Glide.with(activity)); }

    public static c_2 c(Context context) { return new c_2(Glide.with(context)); }

    public void a() { manager.onStart(); }

    public void b() { manager.onStop(); }

    public void f() { manager.pauseRequests(); }

    public void g() { manager.resumeRequests(); }

    public Load a(String url) { return new Load(manager.load(url)); }

    public static class Load {
        public final RequestBuilder<Drawable> builder;

        public Load(RequestBuilder<Drawable> builder) { this.builder = builder; }

        public void a(ImageView view) { builder.into(view); }
    }
}
