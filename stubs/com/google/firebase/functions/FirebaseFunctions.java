package com.google.firebase.functions;

/** Stand-in for the hosted functions: no server here, so every call answers unpaid (false). */
public class FirebaseFunctions {

    public static Object call(String name, String uid) {
        return false;
    }
}
