/*
 * A view holder whose only constructor passes a null item view to RecyclerView.ViewHolder.
 */
package com.norranex.miterex.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class AuthRecordListAdapter$ViewHolder extends RecyclerView.ViewHolder {

    protected AuthRecordListAdapter$ViewHolder() {
        super(null);
    }
}
