/*
 * Fills the view fields of a VerifyRecordAdapter.RecordViewHolder from one record row layout. The
 * constructor looks up each of nine views by id inside source and assigns it to the matching
 * field, so the holder is ready as soon as construction returns.
 */
package com.norranex.miterex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.norranex.miterex.R;

public class VerifyRecordAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  public VerifyRecordAdapter$RecordViewHolder_ViewBinding(
      final VerifyRecordAdapter.RecordViewHolder target, View source) {
    // Each lookup is required: ButterKnife's Utils.findRequiredViewAsType throws if the id is
    // absent from source or the view is not of the given class, and the quoted field name goes
    // into that error message.
    target.mAuthRecordDateTv = Utils.findRequiredViewAsType(source, R.id.auth_record_date_tv, "field 'mAuthRecordDateTv'", TextView.class);
    target.mAuthRecordIdCardPic = Utils.findRequiredViewAsType(source, R.id.auth_record_id_card_pic, "field 'mAuthRecordIdCardPic'", ImageView.class);
    target.mAuthRecordPartiesName = Utils.findRequiredViewAsType(source, R.id.auth_record_parties_name, "field 'mAuthRecordPartiesName'", TextView.class);
    target.mAuthRecordPartiesGender = Utils.findRequiredViewAsType(source, R.id.auth_record_parties_gender, "field 'mAuthRecordPartiesGender'", ImageView.class);
    target.mAuthRecordPartiesResult = Utils.findRequiredViewAsType(source, R.id.auth_record_parties_result, "field 'mAuthRecordPartiesResult'", TextView.class);
    target.mAuthRecordPartiesCardNumber = Utils.findRequiredViewAsType(source, R.id.auth_record_parties_card_number, "field 'mAuthRecordPartiesCardNumber'", TextView.class);
    target.mAuthRecordPartiesProbability = Utils.findRequiredViewAsType(source, R.id.auth_record_parties_probability, "field 'mAuthRecordPartiesProbability'", TextView.class);
    target.mAuthRecordPartiesProbabilityLevel = Utils.findRequiredViewAsType(source, R.id.auth_record_parties_probability_level, "field 'mAuthRecordPartiesProbabilityLevel'", TextView.class);
    target.mAuthRecordItemContainer = Utils.findRequiredViewAsType(source, R.id.auth_record_item_container, "field 'mAuthRecordItemContainer'", LinearLayout.class);
  }

  /**
   * unbind clears nothing, so the holder's fields keep pointing at their views after it is called.
   */
  @Override
  public void unbind() {
  }
}
