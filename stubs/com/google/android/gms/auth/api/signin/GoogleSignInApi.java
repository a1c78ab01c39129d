package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/** Stand-in for Google Play services' GoogleSignInApi; Auth.GoogleSignInApi implements it. */
public interface GoogleSignInApi {

    Intent getSignInIntent(GoogleApiClient client);

    /**
     * The account picker's result intent carries the account as the string extras "id",
     * "displayName", "email" and "idToken". Without an intent or an "id" extra the sign-in failed.
     */
    GoogleSignInResult getSignInResultFromIntent(Intent data);

    PendingResult<Status> signOut(GoogleApiClient client);

    PendingResult<Status> revokeAccess(GoogleApiClient client);
}
