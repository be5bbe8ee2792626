package e.n.a;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import io.reactivex.Observable;

import java.util.concurrent.atomic.AtomicInteger;

// Stand-in for RxPermissions (not served): a(permissions...) then a(onResult, onError) asks Android
// for the permissions and hands onResult whether all were granted (errors go to onError, as in Rx).
public class d_2 {
    public static final AtomicInteger requests = new AtomicInteger();
    public final ComponentActivity activity;
    public String[] permissions = new String[0];

    public d_2(ComponentActivity activity) {
        this.activity = activity;
    }

    public d_2 a(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void a(f.a.h.b_2 onResult, f.a.h.b_2 onError) {
        try {
            final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register("e.n.a.d_2#" + requests.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher[0].unregister();
                        Observable.just(!result.isEmpty() && !result.containsValue(false)).subscribe(onResult, onError);
                    });
            launcher[0].launch(permissions);
        } catch (Throwable e) {
            Observable.error(e).subscribe(onResult, onError);
        }
    }
}
