// Stands in for ButterKnife's click helper under a short name: the served butterknife.internal.DebouncingOnClickListener.
package app.binding;

public abstract class ClickListener extends butterknife.internal.DebouncingOnClickListener {}
