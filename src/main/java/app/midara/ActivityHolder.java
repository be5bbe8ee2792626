package app.midara;

import com.norranex.miterex.activity.IDCardOCRActivity;

import e.b.a.h.e_2;

/**
 * Keeps the activity and adds no behaviour of its own.
 */
public class ActivityHolder implements e_2 {
    public final IDCardOCRActivity activity;

    public ActivityHolder(IDCardOCRActivity activity) {
        this.activity = activity;
    }
}
