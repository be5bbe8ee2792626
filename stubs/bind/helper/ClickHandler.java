// Stands in for ButterKnife's click helper under a short name: the served butterknife.internal.DebouncingOnClickListener.
package bind.helper;

public abstract class ClickHandler extends butterknife.internal.DebouncingOnClickListener {}
