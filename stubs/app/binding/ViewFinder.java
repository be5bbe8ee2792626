// Stands in for ButterKnife's binding helper under a short name: hands on to butterknife.internal.Utils (served).
package app.binding;

import android.view.View;

import butterknife.internal.Utils;

public class ViewFinder {
  protected ViewFinder() {
  }

  public static View findRequiredView(View source, int id, String who) {
    return Utils.findRequiredView(source, id, who);
  }

  public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
    return Utils.findRequiredViewAsType(source, id, who, cls);
  }

  public static <T> T castView(View view, int id, String who, Class<T> cls) {
    return Utils.castView(view, id, who, cls);
  }
}
