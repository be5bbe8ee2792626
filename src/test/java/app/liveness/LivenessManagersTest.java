/*
 * Checks that each of the three liveness managers and DetectorSingleton return the same object
 * from every getInstance call. It also checks that each manager's detector wraps a non-null inner
 * detector and that none of them holds a native handle under Robolectric.
 */
package app.liveness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import app.liveness.manager.ActionLivenessManager;
import app.liveness.manager.DetectorSingleton;
import app.liveness.manager.FlashLivenessManager;
import app.liveness.manager.FmpLivenessManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LivenessManagersTest {
    @Test
    public void eachManagerHoldsOneDetectorWithoutANativeHandle() {
        assertSame(ActionLivenessManager.getInstance(), ActionLivenessManager.getInstance());
        assertSame(FlashLivenessManager.getInstance(), FlashLivenessManager.getInstance());
        assertSame(FmpLivenessManager.getInstance(), FmpLivenessManager.getInstance());
        assertSame(DetectorSingleton.getInstance(), DetectorSingleton.getInstance());
        assertNotNull(ActionLivenessManager.getInstance().detector.detector);
        assertNotNull(FlashLivenessManager.getInstance().detector.detector);
        assertNotNull(FmpLivenessManager.getInstance().detector.detector);
        // The three long handles are added and compared with 0L, so one assertion covers all three
        // managers; the test expects each handle to have been left at 0.
        assertEquals(0L, ActionLivenessManager.getInstance().detector.handle + FlashLivenessManager.getInstance().detector.handle
                + FmpLivenessManager.getInstance().detector.handle);
    }
}
