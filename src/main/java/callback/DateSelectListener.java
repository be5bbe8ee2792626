/*
 * Callback that receives chosen dates as varargs; Marker is an empty tag interface.
 */
package callback;

import java.util.Date;

public interface DateSelectListener {


    void onDatesSelected(Date... date);


    public interface Marker{

    }
}
