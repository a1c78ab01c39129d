package com.google.android.gms.auth.api.signin;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Play services' GoogleSignInAccount. Accounts that sign-in returned with an
 * ID token are remembered by that token, so that the FirebaseAuth stand-in can accept it.
 */
public final class GoogleSignInAccount {
    private static final Map<String, GoogleSignInAccount> signedIn = new HashMap<>();

    private final String id;
    private final String displayName;
    private final String email;
    private final String idToken;

    public GoogleSignInAccount(String id, String displayName, String email, String idToken) {
        this.id = id;
        this.displayName = displayName;
        this.email = email;
        this.idToken = idToken;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getIdToken() {
        return idToken;
    }

    /** Remembers an account that sign-in returned; one without an ID token is not kept. */
    public static void remember(GoogleSignInAccount account) {
        if (account.idToken != null && !account.idToken.isEmpty()) {
            signedIn.put(account.idToken, account);
        }
    }

    /** The account that sign-in returned with this ID token, or null. */
    public static GoogleSignInAccount findByIdToken(String idToken) {
        return signedIn.get(idToken);
    }
}
