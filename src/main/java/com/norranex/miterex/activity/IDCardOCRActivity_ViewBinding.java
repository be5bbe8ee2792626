/*
 * Wires the ID card OCR screen's views into IDCardOCRActivity. The constructor finds each view by
 * id inside source, casts it, and stores most of them in the activity's fields. It also attaches
 * click handlers, and every handler forwards to the same target.onViewClicked(View), so that
 * method must tell views apart by their id. Any lookup throws at once if the layout lacks the id
 * or the view has another type, and the quoted field text goes into that error message. The
 * constructor therefore needs a source that already holds the inflated layout.
 */
package com.norranex.miterex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.norranex.miterex.R;

public class IDCardOCRActivity_ViewBinding implements Unbinder {
  /**
   * The whole binding happens in this one pass, with no lazy lookup, so every id below must exist
   * in the layout when the binding is built, including views the activity never keeps.
   */
  public IDCardOCRActivity_ViewBinding(IDCardOCRActivity target, View source) {
    // Reused for each clickable view: it holds the untyped view just found, so the listener goes
    // onto the same object that was cast and stored.
    View view;
    view = Utils.findRequiredView(source, R.id.id_card_pros_iv, "field 'mIdCardProsIv' and method 'onViewClicked'");
    target.mIdCardProsIv = Utils.castView(view, R.id.id_card_pros_iv, "field 'mIdCardProsIv'", ImageView.class);
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // the main thread has posted back after the first one, so rapid taps reach onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_cons_iv, "field 'mIdCardConsIv' and method 'onViewClicked'");
    target.mIdCardConsIv = Utils.castView(view, R.id.id_card_cons_iv, "field 'mIdCardConsIv'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text entry fields like this one are stored without a listener; only the tappable views route
    // to onViewClicked.
    target.mMiteRexIdCardName = Utils.findRequiredViewAsType(source, R.id.person_auth_id_card_name, "field 'mMiteRexIdCardName'", EditText.class);
    // Gender, birth and the two date views are TextViews with click handlers rather than
    // EditTexts, so taps on them reach onViewClicked just as the buttons' taps do.
    view = Utils.findRequiredView(source, R.id.person_auth_id_card_gender, "field 'mMiteRexIdCardGender' and method 'onViewClicked'");
    target.mMiteRexIdCardGender = Utils.castView(view, R.id.person_auth_id_card_gender, "field 'mMiteRexIdCardGender'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_auth_id_card_birth, "field 'mMiteRexIdCardBirth' and method 'onViewClicked'");
    target.mMiteRexIdCardBirth = Utils.castView(view, R.id.person_auth_id_card_birth, "field 'mMiteRexIdCardBirth'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMiteRexIdCardAddress = Utils.findRequiredViewAsType(source, R.id.person_auth_id_card_address, "field 'mMiteRexIdCardAddress'", EditText.class);
    target.mMiteRexIdCardNumber = Utils.findRequiredViewAsType(source, R.id.person_auth_id_card_number, "field 'mMiteRexIdCardNumber'", EditText.class);
    target.mMiteRexIdCardIssuedBy = Utils.findRequiredViewAsType(source, R.id.person_auth_id_card_issued_by, "field 'mMiteRexIdCardIssuedBy'", EditText.class);
    view = Utils.findRequiredView(source, R.id.person_auth_id_card_initial_date, "field 'mMiteRexIdCardInitialDate' and method 'onViewClicked'");
    target.mMiteRexIdCardInitialDate = Utils.castView(view, R.id.person_auth_id_card_initial_date, "field 'mMiteRexIdCardInitialDate'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_auth_id_card_expires_date, "field 'mMiteRexIdCardExpiresDate' and method 'onViewClicked'");
    target.mMiteRexIdCardExpiresDate = Utils.castView(view, R.id.person_auth_id_card_expires_date, "field 'mMiteRexIdCardExpiresDate'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_next_btn, "field 'mIdCardNextBtn' and method 'onViewClicked'");
    // The cast result stays in a local. The lookup and cast still require a TextView with this id,
    // but the activity gets only the click routing and no reference to the view; the same holds
    // for the other locals below.
    TextView nextBtn = Utils.castView(view, R.id.id_card_next_btn, "field 'mIdCardNextBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    LinearLayout dateLayout = Utils.findRequiredViewAsType(source, R.id.person_auth_id_card_date, "field 'mMiteRexIdCardDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_card_pros_retry_btn, "field 'mIdCardProsRetryBtn' and method 'onViewClicked'");
    target.mIdCardProsRetryBtn = Utils.castView(view, R.id.id_card_pros_retry_btn, "field 'mIdCardProsRetryBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_cons_retry_btn, "field 'mIdCardConsRetryBtn' and method 'onViewClicked'");
    target.mIdCardConsRetryBtn = Utils.castView(view, R.id.id_card_cons_retry_btn, "field 'mIdCardConsRetryBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    TextView titleView = Utils.findRequiredViewAsType(source, R.id.id_card_title, "field 'mIdCardTitle'", TextView.class);
    // Toolbar and drawer layout are stored without listeners, so the activity drives them itself.
    target.mIdCardToolbar = Utils.findRequiredViewAsType(source, R.id.id_card_toolbar, "field 'mIdCardToolbar'", Toolbar.class);
    TextView tipView = Utils.findRequiredViewAsType(source, R.id.id_card_tip, "field 'mIdCardTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_card_clear_btn, "field 'mIdCardClearBtn' and method 'onViewClicked'");
    TextView clearBtn = Utils.castView(view, R.id.id_card_clear_btn, "field 'mIdCardClearBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_out, "field 'mIdCardOut' and method 'onViewClicked'");
    Button outBtn = Utils.castView(view, R.id.id_card_out, "field 'mIdCardOut'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    NavigationView navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'mNavigationView'", NavigationView.class);
    target.mIdCardDrawerLayout = Utils.findRequiredViewAsType(source, R.id.id_card_drawer_layout, "field 'mIdCardDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.id_card_identify_record, "field 'mIdCardIdentifyRecord' and method 'onViewClicked'");
    Button identifyRecordBtn = Utils.castView(view, R.id.id_card_identify_record, "field 'mIdCardIdentifyRecord'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This id lacks the id_card prefix but is handled exactly like the others, through the shared
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.home_manager_contact, "field 'mHomeManagerContact' and method 'onViewClicked'");
    target.mHomeManagerContact = Utils.castView(view, R.id.home_manager_contact, "field 'mHomeManagerContact'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'mUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_card_change_password_btn, "field 'mIdCardChangePasswordBtn' and method 'onViewClicked'");
    Button changePasswordBtn = Utils.castView(view, R.id.id_card_change_password_btn, "field 'mIdCardChangePasswordBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The binding order carries no meaning: each lookup stands alone against source, so the nation
    // field can be bound this late.
    target.mMiteRexIdCardNation = Utils.findRequiredViewAsType(source, R.id.person_auth_id_card_nation, "field 'mMiteRexIdCardNation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_card_policy_btn, "field 'mIdCardPolicyBtn' and method 'onViewClicked'");
    target.mIdCardPolicyBtn = Utils.castView(view, R.id.id_card_policy_btn, "field 'mIdCardPolicyBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases nothing; the target's fields and the attached listeners stay in place after unbind.
   */
  @Override
  public void unbind() {
  }
}
