package com.google.firebase.auth;

/** Stand-in for Firebase's GoogleAuthProvider. */
public final class GoogleAuthProvider {

    /** The access token is not used. */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
