/*
 * Lazily created holder singleton that hands out a random UUID string; synchronization stops two
 * concurrent first calls from making different ids.
 */
package app.telemetry;

import java.util.UUID;

public class IdProvider {
    public static class InstanceHolder {
        public static final IdProvider INSTANCE = new IdProvider();
    }

    public String sessionId;

    // One id per process, made on first use.
    public synchronized String getSessionId() {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        return sessionId;
    }
}
