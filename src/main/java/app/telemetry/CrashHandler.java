/*
 * Installs itself at construction as the process-wide default uncaught-exception handler, keeping
 * the prior default, then hands each uncaught throwable to the reporter and forwards it to that
 * prior handler.
 */
package app.telemetry;

import sdk.analytics.core.ErrorReporter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public ReportSink reporter;
    public Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler() {
        Thread.UncaughtExceptionHandler systemHandler = Thread.getDefaultUncaughtExceptionHandler();
        if(systemHandler == this) return;

        this.defaultHandler = systemHandler;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        ((ErrorReporter) this.reporter).reportCrash(e);
        // Forwarding is skipped when there was no prior handler or when it is again the current
        // default.
        if(this.defaultHandler != null && this.defaultHandler != Thread.getDefaultUncaughtExceptionHandler()) this.defaultHandler.uncaughtException(t, e);
    }
}
