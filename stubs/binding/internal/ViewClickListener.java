// Stands in for ButterKnife's click helper under a short name: the served butterknife.internal.DebouncingOnClickListener.
package binding.internal;

public abstract class ViewClickListener extends butterknife.internal.DebouncingOnClickListener {}
