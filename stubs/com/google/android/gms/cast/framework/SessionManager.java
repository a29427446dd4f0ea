package com.google.android.gms.cast.framework;

/** Stand-in for the Cast sessions: with no device, no session starts and no listener is called. */
public class SessionManager {

    public CastSession getCurrentCastSession() {
        return null;
    }

    /**
     * Dropped here, whereas the real manager keeps it for session events.
     */
    public void addSessionManagerListener(SessionManagerListener listener) {
    }

    public void removeSessionManagerListener(SessionManagerListener listener) {
    }
}
