package sdk.analytics.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;

import app.telemetry.ReportSink;

/**
 * Collects crash reports and the session properties sent with each session.
 */
public class ErrorReporter implements ReportSink {
    public static class ReporterHolder {
        public static final ErrorReporter INSTANCE = new ErrorReporter();
    }

    public final JSONArray errors = new JSONArray();
    public final JSONObject sessionProperties = new JSONObject();

    // Keeps the crash, with its time and stack trace, for the next report.
    public synchronized void reportCrash(Throwable e) {
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));
        JSONObject error = new JSONObject();
        try {
            error.put("ts", System.currentTimeMillis());
            error.put("context", trace.toString());
        } catch (JSONException ignored) {
        }
        errors.put(error);
    }

    public JSONObject getSessionProperties() {
        return sessionProperties;
    }
}
