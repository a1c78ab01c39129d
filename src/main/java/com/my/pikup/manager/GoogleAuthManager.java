package com.my.pikup.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.my.pikup.R;

/**
 * Links Google sign-in to Firebase auth for one activity. Each outcome goes to authCallback as
 * (user or null, userInitiated).
 */
public final class GoogleAuthManager implements com.google.android.gms.common.api.f.c_2 {
    private c.b.a.b_2<? super com.google.firebase.auth.i, ? super Boolean, c.d_2> authCallback;
    private final android.support.v7.app.d_2 activity;
    private final GoogleSignInOptions signInOptions;
    private FirebaseAuth firebaseAuth;
    private com.google.android.gms.common.api.f apiClient;

    /**
     * activity must also be a FragmentActivity, because it is cast when the API client is built.
     */
    public GoogleAuthManager(android.support.v7.app.d_2 activity) {
        c.b.b.d_2.b(activity, "activity");
        this.activity = activity;
        this.signInOptions = new GoogleSignInOptions.a_2(GoogleSignInOptions.d)
                .a(this.activity.getString(R.string.default_web_client_id)).b().d();
        this.firebaseAuth = FirebaseAuth.getInstance();
        // Registers this manager as the connection-failure listener, handled by
        // a(ConnectionResult) below.
        this.apiClient = new com.google.android.gms.common.api.f.a_2((Context) this.activity)
                .a((FragmentActivity) this.activity, (com.google.android.gms.common.api.f.c_2) this)
                .a(com.google.android.gms.auth.api.a_2.e_3, (com.google.android.gms.common.api.a_2.a_3.c_2) this.signInOptions).b();
    }

    /**
     * A null account, id or token is replaced by an empty string instead of stopping the flow.
     */
    private final void firebaseAuthWithGoogle(final GoogleSignInAccount googleSignInAccount) {
        StringBuilder stringBuilder = new StringBuilder().append("firebaseAuthWithGoogle:");
        String accountId;
        if (googleSignInAccount == null || (accountId = googleSignInAccount.a()) == null) {
            accountId = "";
        }
        Log.d("AuthManager", stringBuilder.append((Object) accountId).toString());
        String idToken;
        if (googleSignInAccount == null || (idToken = googleSignInAccount.b()) == null) {
            idToken = "";
        }
        AuthCredential credential = com.google.firebase.auth.j.a(idToken, null);
        // The listener is bound to the activity. Mask 2 overrides the false passed below, so both
        // branches report userInitiated as true.
        this.firebaseAuth.a(credential).a((Activity) this.activity, (com.google.android.gms.b.a_2) new com.google.android.gms.b.a_2<Object>() {
            @Override
            public final void a(com.google.android.gms.b.b_2<Object> task) {
                c.b.b.d_2.b(task, "task");
                if (task.a()) {
                    Log.d("AuthManager", "signInWithCredential:success");
                    com.google.firebase.auth.i user = GoogleAuthManager.this.firebaseAuth.a();
                    GoogleAuthManager.onAuthResult$default(GoogleAuthManager.this, user, false, 2, null);
                } else {
                    Log.w("AuthManager", "signInWithCredential:failure", (Throwable) task.b());
                    Toast.makeText((Context) GoogleAuthManager.this.getActivity(), (CharSequence) "Authentication failed.", 0).show();
                    GoogleAuthManager.onAuthResult$default(GoogleAuthManager.this, null, false, 2, null);
                }
            }
        });
    }

    /**
     * Only for a non-null user, this runs the same two client calls as disconnectApiClient, before
     * the callback.
     */
    private final void onAuthResult(com.google.firebase.auth.i user, boolean userInitiated) {
        if (user != null) {
            this.apiClient.a((FragmentActivity) this.activity);
            this.apiClient.g();
        }
        // The callback is read once into a local. When it is null, the result is dropped.
        c.b.a.b_2<? super com.google.firebase.auth.i, ? super Boolean, c.d_2> callback = this.authCallback;
        if (callback != null) {
            callback.a(user, userInitiated);
        }
    }

    /**
     * Bit 2 of mask forces userInitiated to true whatever was passed. The marker is ignored.
     */
    static void onAuthResult$default(GoogleAuthManager googleAuthManager, com.google.firebase.auth.i user, boolean userInitiated, int mask, Object marker) {
        if ((mask & 2) != 0) {
            userInitiated = true;
        }
        googleAuthManager.onAuthResult(user, userInitiated);
    }

    /**
     * Reports the current Firebase user, possibly null, with userInitiated false. This is the only
     * path that reports false.
     */
    public final void refreshUser() {
        onAuthResult(this.firebaseAuth.a(), false);
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 9001 must match the request code used in startSignIn. Other request codes are ignored.
        if (requestCode == 9001) {
            com.google.android.gms.auth.api.signin.b_2 result = com.google.android.gms.auth.api.a_2.h.a(intent);
            if (result.c()) {
                firebaseAuthWithGoogle(result.a());
            } else {
                // An unsuccessful sign-in result is reported as a null user with userInitiated
                // true.
                GoogleAuthManager.onAuthResult$default(this, null, false, 2, null);
            }
        }
    }

    public final void setAuthCallback(c.b.a.b_2<? super com.google.firebase.auth.i, ? super Boolean, c.d_2> callback) {
        this.authCallback = callback;
    }

    @Override
    public void a(ConnectionResult connectionResult) {
        c.b.b.d_2.b(connectionResult, "p0");
        Toast.makeText((Context) this.activity, (CharSequence) "Google Play Services error.", 0).show();
    }

    public final void disconnectApiClient() {
        this.apiClient.a((FragmentActivity) this.activity);
        this.apiClient.g();
    }

    /**
     * The result comes back through the activity's onActivityResult, which must forward it to this
     * manager.
     */
    public final void startSignIn() {
        Intent intent = com.google.android.gms.auth.api.a_2.h.a(this.apiClient);
        this.activity.startActivityForResult(intent, 9001);
    }

    public final void signOut() {
        // Firebase is signed out first. The callback, always with a null user, fires only when the
        // Google call delivers its result.
        this.firebaseAuth.c();
        com.google.android.gms.auth.api.a_2.h.b(this.apiClient)
                .a((com.google.android.gms.common.api.k) new com.google.android.gms.common.api.k<Status>() {
            @Override
            public final void a(Status it) {
                c.b.b.d_2.b(it, "it");
                GoogleAuthManager.onAuthResult$default(GoogleAuthManager.this, null, false, 2, null);
            }
        });
    }

    public final void revokeAccess() {
        // Same order as signOut: the Firebase sign-out comes first, and the callback gets a null
        // user.
        this.firebaseAuth.c();
        com.google.android.gms.auth.api.a_2.h.c(this.apiClient)
                .a((com.google.android.gms.common.api.k) new com.google.android.gms.common.api.k<Status>() {
            @Override
            public final void a(Status it) {
                c.b.b.d_2.b(it, "it");
                GoogleAuthManager.onAuthResult$default(GoogleAuthManager.this, null, false, 2, null);
            }
        });
    }

    public final android.support.v7.app.d_2 getActivity() {
        return this.activity;
    }
}
