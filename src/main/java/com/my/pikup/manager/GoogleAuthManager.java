package com.my.pikup.manager;

import android.content.Context;
import android.content.Intent;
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
public final class GoogleAuthManager implements com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {
    private kotlin.jvm.functions.Function2<? super com.google.firebase.auth.FirebaseUser, ? super Boolean, kotlin.Unit> authCallback;
    private final android.support.v7.app.AppCompatActivity activity;
    private final GoogleSignInOptions signInOptions;
    private FirebaseAuth firebaseAuth;
    private com.google.android.gms.common.api.GoogleApiClient apiClient;

    /**
     * activity also serves as the FragmentActivity that auto-manages the API client.
     */
    public GoogleAuthManager(android.support.v7.app.AppCompatActivity activity) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
        this.signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(this.activity.getString(R.string.default_web_client_id)).requestEmail().build();
        this.firebaseAuth = FirebaseAuth.getInstance();
        // Registers this manager as the connection-failure listener, handled by
        // onConnectionFailed(ConnectionResult) below.
        this.apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this.activity)
                .enableAutoManage(this.activity, this)
                .addApi(com.google.android.gms.auth.api.Auth.GOOGLE_SIGN_IN_API, this.signInOptions).build();
    }

    /**
     * A null account, id or token is replaced by an empty string instead of stopping the flow.
     */
    private final void firebaseAuthWithGoogle(final GoogleSignInAccount googleSignInAccount) {
        StringBuilder stringBuilder = new StringBuilder().append("firebaseAuthWithGoogle:");
        String accountId;
        if (googleSignInAccount == null || (accountId = googleSignInAccount.getId()) == null) {
            accountId = "";
        }
        Log.d("AuthManager", stringBuilder.append((Object) accountId).toString());
        String idToken;
        if (googleSignInAccount == null || (idToken = googleSignInAccount.getIdToken()) == null) {
            idToken = "";
        }
        AuthCredential credential = com.google.firebase.auth.GoogleAuthProvider.getCredential(idToken, null);
        // The listener is bound to the activity. Mask 2 overrides the false passed below, so both
        // branches report userInitiated as true.
        this.firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this.activity, (com.google.android.gms.tasks.OnCompleteListener) new com.google.android.gms.tasks.OnCompleteListener<Object>() {
            @Override
            public final void onComplete(com.google.android.gms.tasks.Task<Object> task) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(task, "task");
                if (task.isSuccessful()) {
                    Log.d("AuthManager", "signInWithCredential:success");
                    com.google.firebase.auth.FirebaseUser user = GoogleAuthManager.this.firebaseAuth.getCurrentUser();
                    GoogleAuthManager.onAuthResult$default(GoogleAuthManager.this, user, false, 2, null);
                } else {
                    Log.w("AuthManager", "signInWithCredential:failure", task.getException());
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
    private final void onAuthResult(com.google.firebase.auth.FirebaseUser user, boolean userInitiated) {
        if (user != null) {
            this.apiClient.stopAutoManage(this.activity);
            this.apiClient.disconnect();
        }
        // The callback is read once into a local. When it is null, the result is dropped.
        kotlin.jvm.functions.Function2<? super com.google.firebase.auth.FirebaseUser, ? super Boolean, kotlin.Unit> callback = this.authCallback;
        if (callback != null) {
            callback.invoke(user, userInitiated);
        }
    }

    /**
     * Bit 2 of mask forces userInitiated to true whatever was passed. The marker is ignored.
     */
    static void onAuthResult$default(GoogleAuthManager googleAuthManager, com.google.firebase.auth.FirebaseUser user, boolean userInitiated, int mask, Object marker) {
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
        onAuthResult(this.firebaseAuth.getCurrentUser(), false);
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 9001 must match the request code used in startSignIn. Other request codes are ignored.
        if (requestCode == 9001) {
            com.google.android.gms.auth.api.signin.GoogleSignInResult result = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
            if (result.isSuccess()) {
                firebaseAuthWithGoogle(result.getSignInAccount());
            } else {
                // An unsuccessful sign-in result is reported as a null user with userInitiated
                // true.
                GoogleAuthManager.onAuthResult$default(this, null, false, 2, null);
            }
        }
    }

    public final void setAuthCallback(kotlin.jvm.functions.Function2<? super com.google.firebase.auth.FirebaseUser, ? super Boolean, kotlin.Unit> callback) {
        this.authCallback = callback;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(connectionResult, "p0");
        Toast.makeText((Context) this.activity, (CharSequence) "Google Play Services error.", 0).show();
    }

    public final void disconnectApiClient() {
        this.apiClient.stopAutoManage(this.activity);
        this.apiClient.disconnect();
    }

    /**
     * The result comes back through the activity's onActivityResult, which must forward it to this
     * manager.
     */
    public final void startSignIn() {
        Intent intent = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInIntent(this.apiClient);
        this.activity.startActivityForResult(intent, 9001);
    }

    public final void signOut() {
        // Firebase is signed out first. The callback, always with a null user, fires only when the
        // Google call delivers its result.
        this.firebaseAuth.signOut();
        com.google.android.gms.auth.api.Auth.GoogleSignInApi.signOut(this.apiClient)
                .setResultCallback(new com.google.android.gms.common.api.ResultCallback<Status>() {
            @Override
            public final void onResult(Status it) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
                GoogleAuthManager.onAuthResult$default(GoogleAuthManager.this, null, false, 2, null);
            }
        });
    }

    public final void revokeAccess() {
        // Same order as signOut: the Firebase sign-out comes first, and the callback gets a null
        // user.
        this.firebaseAuth.signOut();
        com.google.android.gms.auth.api.Auth.GoogleSignInApi.revokeAccess(this.apiClient)
                .setResultCallback(new com.google.android.gms.common.api.ResultCallback<Status>() {
            @Override
            public final void onResult(Status it) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
                GoogleAuthManager.onAuthResult$default(GoogleAuthManager.this, null, false, 2, null);
            }
        });
    }

    public final android.support.v7.app.AppCompatActivity getActivity() {
        return this.activity;
    }
}
