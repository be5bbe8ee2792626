/*
 * Fills the picture holder's image field from the item layout. The lookup fails if the view is
 * absent or is not an ImageView, and unbind leaves the field set.
 */
package com.norranex.miterex.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.norranex.miterex.R;

public class RecordPicAdapter$PicHolder_ViewBinding implements Unbinder {

    public RecordPicAdapter$PicHolder_ViewBinding(RecordPicAdapter.PicHolder target, View source) {
        target.mAuthRecordPicItemIv = Utils.findRequiredViewAsType(source, R.id.auth_record_pic_item_iv, "field 'mAuthRecordPicItemIv'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
