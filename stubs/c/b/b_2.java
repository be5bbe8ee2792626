// Stands in for ButterKnife's click helper under a short name: the served butterknife.internal.DebouncingOnClickListener,
// whose doClick hands on to a(View).
package c.b;

import android.view.View;

public abstract class b_2 extends butterknife.internal.DebouncingOnClickListener {
  @Override
  public void doClick(View v) {
    a(v);
  }

  public abstract void a(View v);
}
