/*
 * Checks how IdCardQualityDetector.detect answers under Robolectric when it has no working native
 * detector. Bad arguments are rejected first with an error result. Otherwise every frame comes
 * back as unknown with an empty attr. The same detector object is used throughout, so the order of
 * steps matters. The no-handle case is checked while nativeHandle is still unset. Only after the
 * LicenseManager calls, which are expected to return zero for both activation and expiry, is the
 * handle forced to a non-zero value.
 */
package app.idcard.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Rect;

import app.idcard.quality.DetectResult.QualityCode;
import app.idcard.quality.model.IdCardInfo.CardSide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdCardQualityDetectorTest {
    @Test
    public void detectRejectsBadArgumentsAndTheLicenceIsRefused() {
        IdCardQualityDetector detector = new IdCardQualityDetector(new IdCardQualityDetector.DetectConfig(), (byte) 0);
        // The frame holds exactly width times height bytes for 64 by 48, the size the valid calls
        // below pass, so only the argument that each call changes can be the rejected one.
        byte[] frame = new byte[64 * 48];
        assertEquals(QualityCode.IDCARD_QUALITY_FAILED_ERRORARGUMENT, detector.detect(null, 64, 48, CardSide.IDCARD_SIDE_FRONT, null).quality);
        assertEquals(QualityCode.IDCARD_QUALITY_FAILED_ERRORARGUMENT, detector.detect(frame, 0, 48, CardSide.IDCARD_SIDE_FRONT, null).quality);
        assertEquals(QualityCode.IDCARD_QUALITY_FAILED_ERRORARGUMENT, detector.detect(frame, 64, 0, CardSide.IDCARD_SIDE_BACK, null).quality);
        // A null side is rejected even though a rect is supplied. This error result has no attr at
        // all, unlike the unknown results below, whose attr exists but has null fields.
        DetectResult noSide = detector.detect(frame, 64, 48, null, new Rect(0, 0, 10, 10));
        assertEquals(QualityCode.IDCARD_QUALITY_FAILED_ERRORARGUMENT, noSide.quality);
        assertNull(noSide.attr);
        // no native instance: unknown, with no card found
        DetectResult none = detector.detect(frame, 64, 48, CardSide.IDCARD_SIDE_FRONT, null);
        assertEquals(QualityCode.IDCARD_QUALITY_FAILED_UNKNOWN, none.quality);
        assertNull(none.attr.side);
        assertNull(none.attr.rect);

        LicenseManager licence = new LicenseManager();
        assertEquals(0L, licence.activateLicence(licence.getContext("app-id")));
        assertEquals(0L, licence.getExpireTime());
        // with a handle the unlicensed native side detects nothing either
        detector.handle.nativeHandle = 1L;
        DetectResult unlicensed = detector.detect(frame, 64, 48, CardSide.IDCARD_SIDE_BACK, null);
        assertEquals(QualityCode.IDCARD_QUALITY_FAILED_UNKNOWN, unlicensed.quality);
        assertNull(unlicensed.attr.points);
    }
}
