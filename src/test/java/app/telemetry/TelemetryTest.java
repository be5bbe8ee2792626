/*
 * Covers CrashHandler and DefconHandler against shared singletons. A crash is recorded in
 * ErrorReporter and then handed to the default handler that was in place when CrashHandler was
 * built. Each defcon level from 0 to 4 removes a different set of top-level payload keys. The
 * level is read as a string from the ConfigReader.PREFS preferences, so a non-numeric value makes
 * applyDefcon throw. Because the singletons and preferences outlive a single test, the tests save,
 * clear or overwrite what they touch before asserting.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.analytics.core.ErrorReporter;
import sdk.common.framework.base.util.ConfigReader;

@RunWith(RobolectricTestRunner.class)
public class TelemetryTest {
    @Test
    public void crashIsReportedThenPassedToThePreviousHandler() {
        // The JVM-wide default handler is saved here and restored in finally, because building
        // CrashHandler makes it the default and it would otherwise stay installed for later tests.
        Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
        ErrorReporter reporter = ErrorReporter.ReporterHolder.INSTANCE;
        List<Integer> reportsSeen = new ArrayList<>();
        // Records the reporter's error count at the moment it runs. The expected value of before +
        // 1 proves the crash is stored before it is passed on.
        Thread.UncaughtExceptionHandler previous = (t, e) -> reportsSeen.add(reporter.errors.length());
        try {
            Thread.setDefaultUncaughtExceptionHandler(previous);
            CrashHandler handler = new CrashHandler();
            assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());
            handler.reporter = reporter;
            int before = reporter.errors.length();
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            assertEquals(before + 1, reporter.errors.length());
            assertTrue(reporter.errors.getJSONObject(before).getString("context").contains("boom"));
            assertEquals(List.of(before + 1), reportsSeen);
            // the previous handler back as the default is not run a second time
            Thread.setDefaultUncaughtExceptionHandler(previous);
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException());
            // Still one call: with previous installed as the default again, the handler does not
            // forward to it a second time.
            assertEquals(1, reportsSeen.size());
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(saved);
        }
    }

    static final String ALL = "[ekv, error, gkv, header, sessions]";
    /**
     * Sorted key sets indexed by level: levels 0 and 4 keep all five keys, levels 1 and 2 keep
     * header and sessions, and level 3 keeps only header.
     */
    static final String[] KEYS = {ALL, "[header, sessions]", "[header, sessions]", "[header]", ALL};

    @Test
    public void eachDefconLevelTrimsThePayload() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DefconHandler defcon = DefconHandler.InstanceHolder.INSTANCE;
        String id = IdProvider.InstanceHolder.INSTANCE.getSessionId();
        for (int level = 0; level <= 4; level++) {
            // The policy preferences are cleared each round, so the trimmed flag read below
            // reflects only the current level.
            PolicyStore.getInstance(context).prefs.edit().clear().commit();
            context.getSharedPreferences(ConfigReader.PREFS, Context.MODE_PRIVATE).edit().putString("defcon", "" + level).commit();
            JSONObject payload = new JSONObject("{error:[1],ekv:[2],gkv:[3],sessions:[4],header:5}");
            defcon.applyDefcon(payload, context);
            TreeSet<String> keys = new TreeSet<>();
            payload.keys().forEachRemaining(keys::add);
            assertEquals(KEYS[level], keys.toString());
            // Only levels 1 to 3 set the trimmed flag; level 4 leaves it false even though, like
            // level 0, it keeps every key.
            assertEquals(level >= 1 && level <= 3, PolicyStore.getInstance(context).prefs.getBoolean("trimmed", false));
            if (level == 2) {
                // At level 2 the sessions array is replaced by one object for the current session
                // id. Its span is 60000 ms, both as end_time minus start_time and as duration.
                JSONObject session = payload.getJSONObject("sessions");
                assertEquals(id, session.getString("id"));
                assertEquals(60000L, session.getLong("end_time") - session.getLong("start_time"));
                assertEquals(60000L, session.getLong("duration"));
            }
        }
        // After the loop, buildSessionPayload returns a begin marker and an end marker for the
        // same session id, 60000 ms apart, and the begin marker has no _$!sp key.
        JSONArray markers = defcon.buildSessionPayload();
        assertEquals(2, markers.length());
        assertEquals(id, markers.getJSONObject(0).getString("_$!s_b"));
        assertEquals(id, markers.getJSONObject(1).getString("_$!s_e"));
        assertEquals(60000L, markers.getJSONObject(1).getLong("_$!ts_e") - markers.getJSONObject(0).getLong("_$!ts_b"));
        assertFalse(markers.getJSONObject(0).has("_$!sp"));
    }

    /**
     * The string level is parsed as a number inside applyDefcon, and the NumberFormatException
     * reaches the test instead of being caught.
     */
    @Test(expected = NumberFormatException.class)
    public void aNonNumericDefconIsNotCaught() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(ConfigReader.PREFS, Context.MODE_PRIVATE).edit().putString("defcon", "high").commit();
        DefconHandler.InstanceHolder.INSTANCE.applyDefcon(new JSONObject(), context);
    }
}
