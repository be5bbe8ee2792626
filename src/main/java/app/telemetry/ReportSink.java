package app.telemetry;

/**
 * Where CrashHandler sends crashes.
 */
public interface ReportSink {
}
