/*
 * Signs the user in to Firebase with a Google account for one AppCompatActivity. startSignIn
 * launches the Google sign-in screen with request code 9001, and the activity must forward its
 * onActivityResult here, where a successful result's ID token becomes a Firebase credential. Each
 * sign-in, sign-out, revoke and refresh outcome funnels into onAuthResult, which hands the user or
 * null plus a flag to the callback set by setAuthCallback and, once a user exists, stops and
 * disconnects the API client.
 */
package com.my.pikup.manager;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.my.pikup.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleAuthManager implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * Null until setAuthCallback is called; results arriving before then reach no one.
     */
    private Function2<? super FirebaseUser, ? super Boolean, Unit> authCallback;
    private final AppCompatActivity activity;
    private final GoogleSignInOptions signInOptions;
    private FirebaseAuth firebaseAuth;
    private GoogleApiClient apiClient;

    /**
     * activity also serves as the FragmentActivity that auto-manages the API client.
     */
    public GoogleAuthManager(AppCompatActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
        // The ID token requested here, for the web client ID resource, is what
        // firebaseAuthWithGoogle exchanges for a Firebase credential; requestEmail adds the email
        // scope.
        this.signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(this.activity.getString(R.string.default_web_client_id)).requestEmail().build();
        this.firebaseAuth = FirebaseAuth.getInstance();
        // Registers this manager as the connection-failure listener, handled by
        // onConnectionFailed(ConnectionResult) below.
        this.apiClient = new GoogleApiClient.Builder(this.activity)
                .enableAutoManage(this.activity, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, this.signInOptions).build();
    }

    /**
     * Logs the account id, then exchanges the account's ID token for a Firebase credential and
     * signs in with it; a null account or token becomes an empty string instead of stopping here,
     * and the outcome comes back asynchronously through the listener.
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
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        // Binding the listener to the activity means it is removed when the activity stops, so a
        // result arriving after that never reaches onAuthResult.
        this.firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this.activity, (OnCompleteListener) new OnCompleteListener<Object>() {
            @Override
            public final void onComplete(Task<Object> task) {
                Intrinsics.checkParameterIsNotNull(task, "task");
                if (task.isSuccessful()) {
                    Log.d("AuthManager", "signInWithCredential:success");
                    FirebaseUser user = GoogleAuthManager.this.firebaseAuth.getCurrentUser();
                    GoogleAuthManager.onAuthResult$default(GoogleAuthManager.this, user, false, 2, null);
                } else {
                    Log.w("AuthManager", "signInWithCredential:failure", task.getException());
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText((Context) GoogleAuthManager.this.getActivity(), (CharSequence) "Authentication failed.", 0).show();
                    GoogleAuthManager.onAuthResult$default(GoogleAuthManager.this, null, false, 2, null);
                }
            }
        });
    }

    /**
     * Only a non-null user stops auto-management and disconnects the client; null results leave it
     * as is. The callback, if set, is invoked in both cases.
     */
    private final void onAuthResult(FirebaseUser user, boolean userInitiated) {
        if (user != null) {
            this.apiClient.stopAutoManage(this.activity);
            this.apiClient.disconnect();
        }
        Function2<? super FirebaseUser, ? super Boolean, Unit> callback = this.authCallback;
        if (callback != null) {
            callback.invoke(user, userInitiated);
        }
    }

    /**
     * Bit 2 of mask replaces userInitiated with true whatever was passed, so the false literals at
     * the call sites reach the callback as true. marker is ignored.
     */
    static void onAuthResult$default(GoogleAuthManager googleAuthManager, FirebaseUser user, boolean userInitiated, int mask, Object marker) {
        if ((mask & 2) != 0) {
            userInitiated = true;
        }
        googleAuthManager.onAuthResult(user, userInitiated);
    }

    /**
     * Reports the current Firebase user, or null, with userInitiated false, going straight to
     * onAuthResult rather than through the mask wrapper.
     */
    public final void refreshUser() {
        onAuthResult(this.firebaseAuth.getCurrentUser(), false);
    }

    /**
     * Ignores every request code except 9001, the one startSignIn uses; an unsuccessful Google
     * result reports null without contacting Firebase.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 9001) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
            if (result.isSuccess()) {
                firebaseAuthWithGoogle(result.getSignInAccount());
            } else {
                GoogleAuthManager.onAuthResult$default(this, null, false, 2, null);
            }
        }
    }

    public final void setAuthCallback(Function2<? super FirebaseUser, ? super Boolean, Unit> callback) {
        this.authCallback = callback;
    }

    /**
     * Only shows a toast; the auth callback is not called.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Intrinsics.checkParameterIsNotNull(connectionResult, "p0");
        Toast.makeText((Context) this.activity, (CharSequence) "Google Play Services error.", 0).show();
    }

    /**
     * Same teardown as a successful sign-in, without calling the callback.
     */
    public final void disconnectApiClient() {
        this.apiClient.stopAutoManage(this.activity);
        this.apiClient.disconnect();
    }

    public final void startSignIn() {
        Intent intent = Auth.GoogleSignInApi.getSignInIntent(this.apiClient);
        this.activity.startActivityForResult(intent, 9001);
    }

    /**
     * Signs out of Firebase at once, then reports null to the callback when the Google sign-out
     * finishes, whatever its Status.
     */
    public final void signOut() {
        this.firebaseAuth.signOut();
        Auth.GoogleSignInApi.signOut(this.apiClient)
                .setResultCallback(new ResultCallback<Status>() {
            @Override
            public final void onResult(Status it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                GoogleAuthManager.onAuthResult$default(GoogleAuthManager.this, null, false, 2, null);
            }
        });
    }

    /**
     * Like signOut, but revokes the app's granted Google access instead of only signing out.
     */
    public final void revokeAccess() {
        this.firebaseAuth.signOut();
        Auth.GoogleSignInApi.revokeAccess(this.apiClient)
                .setResultCallback(new ResultCallback<Status>() {
            @Override
            public final void onResult(Status it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                GoogleAuthManager.onAuthResult$default(GoogleAuthManager.this, null, false, 2, null);
            }
        });
    }

    public final AppCompatActivity getActivity() {
        return this.activity;
    }
}
