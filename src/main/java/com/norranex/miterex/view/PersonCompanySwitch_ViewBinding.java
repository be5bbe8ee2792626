/*
 * Binds the person label into its field and checks that the company label and the card exist with
 * the expected types. On each card click it shows a toast and flips the target's state between 1
 * and 2, with a debouncing listener ignoring quickly repeated clicks.
 */
package com.norranex.miterex.view;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norranex.miterex.R;

public class PersonCompanySwitch_ViewBinding implements Unbinder {
  public PersonCompanySwitch_ViewBinding(final PersonCompanySwitch target, View source) {
    target.mPcSwitchPersonTv = Utils.findRequiredViewAsType(source, R.id.pc_switch_person_tv, "field 'mPcSwitchPersonTv'", TextView.class);
    // The result is discarded; the call only checks that the view exists and is a TextView.
    Utils.findRequiredViewAsType(source, R.id.pc_switch_company_tv, "field 'mPcSwitchCompanyTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pc_switch_card, "field 'mPcSwitchCard' and method 'onViewClicked'");
    Utils.castView(view, R.id.pc_switch_card, "field 'mPcSwitchCard'", CardView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The toast appears on every click in either direction, using the context stored by the
        // target's two-argument constructor.
        Toast.makeText(target.context,"暂时不支持企业验证",Toast.LENGTH_SHORT).show();
        // 1 becomes 2; any other value becomes 1.
        if (target.state == 1){
          target.state = 2;
        }
        else {
          target.state = 1;
        }
      }
    });
  }

  @Override
  public void unbind() {
  }
}
