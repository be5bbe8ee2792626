/*
 * Holds two bitmaps and, when run, shows them in the OCR activity's image views: prosBitmap goes
 * into mIdCardProsIv and consBitmap into mIdCardConsIv.
 */
package app.midara;

import android.graphics.Bitmap;

import com.norranex.miterex.activity.IDCardOCRActivity;

public class ShowImagesTask implements Runnable {
    public final IDCardOCRActivity activity;
    public final Bitmap prosBitmap;
    public final Bitmap consBitmap;

    public ShowImagesTask(IDCardOCRActivity activity, Bitmap prosBitmap, Bitmap consBitmap) {
        this.activity = activity;
        this.prosBitmap = prosBitmap;
        this.consBitmap = consBitmap;
    }

    @Override
    public void run() {
        activity.mIdCardProsIv.setImageBitmap(prosBitmap);
        activity.mIdCardConsIv.setImageBitmap(consBitmap);
    }
}
