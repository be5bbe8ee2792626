// Stands in for the analytics agent (not served): keeps its pages and session state in memory and sends nothing.
package e.o.a;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public static class b_2 {
        public static final d_2 a = new d_2();
    }

    public Context a;
    public boolean f; // set up
    public boolean j; // session open
    public final Pages c = new Pages();

    // Sets the agent up with the activity being resumed or paused and opens a session.
    public void a(Activity activity) {
        a = activity.getApplicationContext();
        f = true;
        j = true;
    }

    // Closes the session.
    public void a() {
        j = false;
    }

    public static class Pages {
        public final List<String> open = new ArrayList<>();
        public final List<String> ended = new ArrayList<>();

        public synchronized void a(String page) { open.add(page); }

        public synchronized void b(String page) {
            if (open.remove(page)) ended.add(page);
        }
    }
}
