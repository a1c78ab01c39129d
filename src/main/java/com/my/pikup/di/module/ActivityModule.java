/*
 * Holds one activity and builds activity-bound objects from it. The factories call getActivity for
 * the activity, then pass it to provideGoogleAuthManager or provideLoadingDialog.
 */
package com.my.pikup.di.module;

import android.support.v7.app.AppCompatActivity;

import com.my.pikup.manager.GoogleAuthManager;
import com.my.pikup.view.LoadingDialog;

/**
 * Provides dependencies depending on Activity
 *
 */
public final class ActivityModule {

    private final AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        // Null is stored here without complaint; ActivityFactory rejects it at the first get.
        this.activity = activity;
    }

    public final AppCompatActivity getActivity() {
       return activity;
    }

    public final GoogleAuthManager provideGoogleAuthManager(AppCompatActivity activity) {
        return new GoogleAuthManager(activity);
    }

    public final LoadingDialog provideLoadingDialog(AppCompatActivity activity) {
        return new LoadingDialog(activity);
    }
}
