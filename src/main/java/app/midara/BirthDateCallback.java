/*
 * Takes the birth date chosen in a date picker and writes it into the OCR activity in two forms: a
 * hyphenated value in birthdayText and a Chinese-style label on the birth field.
 */
package app.midara;

import com.norranex.miterex.activity.IDCardOCRActivity;

import callback.DateSelectListener;

import java.util.Calendar;
import java.util.Date;

public class BirthDateCallback implements DateSelectListener {
    public final IDCardOCRActivity activity;

    public BirthDateCallback(IDCardOCRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDatesSelected(Date... dates) {
        Calendar calendar = Calendar.getInstance();
        // Only dates[0] is read, so the picker must deliver at least one date.
        calendar.setTime(dates[0]);
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from zero, so 1 is added. No part is zero-padded, so 5 March 1990
        // becomes "1990-3-5".
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String date = String.valueOf(calendar.get(Calendar.DATE));
        this.activity.birthdayText = String.format("%s-%s-%s", year, month, date);
        this.activity.mMiteRexIdCardBirth.setText(String.format("%s年%s月%s日", year, month, date));
    }
}
