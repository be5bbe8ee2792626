/*
 * Takes the expiry date picked for the ID card and stores it on the OCR activity twice: as the
 * value in expiresDateText and as the visible label.
 */
package app.midara;

import com.norranex.miterex.activity.IDCardOCRActivity;

import callback.DateSelectListener;
import app.faceid.net.CommonUtils;

import java.util.Date;

public class ExpiresDateCallback implements DateSelectListener {
    public final IDCardOCRActivity activity;

    public ExpiresDateCallback(IDCardOCRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDatesSelected(Date... dates) {
        // No date selected means the ID card never expires
        if (dates == null || dates.length <= 0) {
            // An empty expiresDateText is how the long-term case is stored, and the label is set
            // to match.
            this.activity.expiresDateText = "";
            this.activity.mMiteRexIdCardExpiresDate.setText("长期");
        } else {
            // The value and the label come from two different formatters: the activity's
            // formatDate for the stored text and CommonUtils.formatDate for display.
            this.activity.expiresDateText = IDCardOCRActivity.formatDate(activity, dates[0]);
            this.activity.mMiteRexIdCardExpiresDate.setText(CommonUtils.formatDate(dates[0]));

        }
    }
}
