/*
 * A compound view for switching between person and company mode, toggled through state by its
 * binding's click handler. Only the two-argument constructor, the one used for XML inflation,
 * stores context, inflates the layout into this view and binds the person label. The other
 * constructors leave context and mPcSwitchPersonTv null.
 */
package com.norranex.miterex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norranex.miterex.R;

public class PersonCompanySwitch extends LinearLayout {

    @BindView(R.id.pc_switch_person_tv)
    public TextView mPcSwitchPersonTv;

    public Context context;
    public int state = 1;//1表示个人状态 2表示企业状态


    private int getState(){
        return this.state;
    }

    public PersonCompanySwitch(Context context) {
        super(context);
    }

    public PersonCompanySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Passing this as root attaches the inflated layout to this view, and the returned view is
        // this itself.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.person_company_switch_view, this));
    }

    public PersonCompanySwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
