/*
 * RecyclerView holder that caches child views by id, so repeated getView calls for one id normally
 * search the item view only once.
 */
package app.miterex.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.LinkedHashSet;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public final SparseArray<View> views;

    public BaseViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
        new HashSet<View>();
        new LinkedHashSet<View.OnClickListener>();
        new LinkedHashSet<View.OnLongClickListener>();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int id) {
        View view = views.get(id);
        // A missing id stores null, so the next call searches again.
        if (view == null) {
            view = this.itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked. Asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
        return (T) view;
    }
}
