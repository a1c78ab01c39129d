package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase's FirebaseAuth, one per process: it accepts the ID token of an account
 * that Google sign-in returned and then reports that account as the user.
 */
public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Fails for an empty token or one that sign-in did not return. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        GoogleSignInAccount account = credential.idToken == null ? null : GoogleSignInAccount.findByIdToken(credential.idToken);
        if (account == null) {
            return new Task<>(new Exception("Unknown ID token"));
        }
        currentUser = new FirebaseUser(account.getId(), account.getDisplayName(), account.getEmail());
        return new Task<>(null);
    }

    public void signOut() {
        currentUser = null;
    }
}
