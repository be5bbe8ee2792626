/*
 * Binding class for the record list holder. It looks up the required date text view in the given
 * item layout, failing if the view is absent or is not a TextView. Its unbind does nothing.
 */
package com.norranex.miterex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.norranex.miterex.R;

public class AuthRecordListAdapter$ViewHolder_ViewBinding implements Unbinder {

    public AuthRecordListAdapter$ViewHolder_ViewBinding(AuthRecordListAdapter$ViewHolder target, View source) {
        TextView v = Utils.findRequiredViewAsType(source, R.id.auth_record_date_tv, "field 'mAuthRecordDateTv'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
