package com.google.android.gms.cast.framework;

import android.content.Context;

/** Stand-in for the Cast service: no device here. */
public class CastContext {

    private static final CastContext instance = new CastContext();
    private final SessionManager sessionManager = new SessionManager();

    /**
     * The context is ignored here, whereas the real call needs the app's Cast options provider.
     */
    public static CastContext getSharedInstance(Context context) {
        return instance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
