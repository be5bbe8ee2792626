package app.midara;

import android.view.View;

import com.norranex.miterex.activity.IDCardOCRActivity;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * The gender picker's listener: the chosen item becomes sexText and the gender field's text.
 */
public class GenderSelectListener implements OnOptionsSelectListener {
    public final IDCardOCRActivity activity;

    public GenderSelectListener(IDCardOCRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        activity.sexText = activity.genderItems.get(options1);
        activity.mMiteRexIdCardGender.setText(activity.sexText);
    }
}
