/*
 * Whenever the Firebase instance ID token is refreshed, logs the new token at debug level. The
 * token is not stored or sent anywhere from here.
 */
package com.my.pikup.service;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public final class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    private String TAG = "MyFirebaseInstanceIDService";

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token: " + refreshedToken);
    }
}
