package com.google.android.gms.cast.framework;

/** Stand-in for the Cast session callbacks. */
public interface SessionManagerListener {
    /**
     * The real listener also has starting, resuming, suspended and failure callbacks.
     */
    void onSessionStarted(CastSession session, String sessionId);

    void onSessionEnded(CastSession session, int error);
}
