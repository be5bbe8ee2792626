/*
 * Stores the picked issue date on the OCR activity. The activity's formatDate fills
 * initialDateText and CommonUtils.formatDate fills the visible field.
 */
package app.midara;

import com.norranex.miterex.activity.IDCardOCRActivity;

import callback.DateSelectListener;
import app.faceid.net.CommonUtils;

import java.util.Date;

public class InitialDateCallback implements DateSelectListener {
    public final IDCardOCRActivity activity;

    public InitialDateCallback(IDCardOCRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDatesSelected(Date... dates) {
        // Only dates[0] is read, so at least one date must arrive.
        activity.initialDateText = IDCardOCRActivity.formatDate(activity, dates[0]);
        this.activity.mMiteRexIdCardInitialDate.setText(CommonUtils.formatDate(dates[0]));
    }
}
