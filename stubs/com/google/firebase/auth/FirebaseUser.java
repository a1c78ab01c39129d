/*
 * Built directly from fixed values; Firebase's FirebaseUser is abstract.
 */
package com.google.firebase.auth;

/** Stand-in for Firebase's FirebaseUser. */
public class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;

    public FirebaseUser(String uid, String displayName, String email) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getUid() {
        return uid;
    }
}
