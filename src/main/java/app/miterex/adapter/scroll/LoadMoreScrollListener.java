/*
 * onScrolled records the direction of each scroll step, and onScrollStateChanged reads it once the
 * list comes to rest to decide whether to call loadMore, which subclasses supply.
 */
package app.miterex.adapter.scroll;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fires loadMore when scrolling settles after a downward scroll with the last adapter item
 * reached.
 */
public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    /**
     * True only when the latest scroll step moved down (dy > 0); an upward or zero step clears it.
     */
    public boolean scrolledDown = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Assumes a LinearLayoutManager; any other layout manager fails this cast.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int visibleItemCount = layoutManager.getChildCount() - 1;
            View view = layoutManager.findViewByPosition(layoutManager.findLastCompletelyVisibleItemPosition());
            // Stays -1 when no item is completely visible, so the check below fails for any
            // non-empty list.
            int position = -1;
            if (view != null) {
                position = layoutManager.getPosition(view);
            }
            // 条目总数取自 LayoutManager 所在的 RecyclerView
            RecyclerView attachedView = recyclerView;
            RecyclerView.Adapter adapter = attachedView != null ? attachedView.getAdapter() : null;
            int itemCount = adapter != null ? adapter.getItemCount() : 0;
            // Example: with 20 items, loadMore runs only when the last fully visible position is
            // 19 and the final scroll step went down.
            if (position == itemCount - 1 && scrolledDown) {
                loadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrolledDown = dy > 0;
    }

    /**
     * 向下滑动后停止时最后一项完全可见，回调此方法
     */
    protected abstract void loadMore();
}
