/*
 * Decides when to ask the user to rate the app and stores the answer in AppRatePreferences.
 * showIfNeeded first clears the stored shown flag when the installed version code is newer than
 * the one saved with the last answer, then counts the call. Either button marks the current
 * version as answered before opening the store page or a feedback email.
 */
package com.my.pikup.manager;

import android.content.Context;
import android.content.DialogInterface;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import com.my.pikup.R;
import com.my.pikup.util.AndroidUtils;
import com.my.pikup.util.IntentHelper;
import kotlin.jvm.internal.Intrinsics;

public final class AppRateDialog {
    private final AppRatePreferences preferences;
    private final Context context;
    /**
     * Dismissing the dialog without either button leaves the stored flag false, so only a new
     * instance, on its third call, can show it again.
     */
    private boolean dialogShown;
    private int launchCount;

    public AppRateDialog(Context context, AppRatePreferences appRatePreferenceManager) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(appRatePreferenceManager, "appRatePreferenceManager");
        this.context = context;
        this.preferences = appRatePreferenceManager;
    }

    /**
     * Saving the current version code lets resetIfVersionChanged re-enable the dialog after an
     * update.
     */
    private final void markRated() {
        this.preferences.setAppRateShown(true);
        this.preferences.setRatedAppVersion(AndroidUtils.getVersionCode(this.context));
    }

    private final void resetIfVersionChanged() {
        // Example: answered at version 5 and now running 6, so 6 > 5 clears the flag and the
        // dialog can show again; with neither key saved the version reads -1 and the flag is
        // already false.
        if (AndroidUtils.getVersionCode(this.context) > this.preferences.getRatedAppVersion()) {
            this.preferences.setAppRateShown(false);
        }

    }

    /**
     * Shows the dialog from the third call on, at most once per instance, unless it was answered
     * for this version. When it shows, activityContext must be an AppCompatActivity or
     * the cast throws.
     */
    public final void showIfNeeded(Context activityContext) {
        Intrinsics.checkParameterIsNotNull(activityContext, "activityContext");
        this.resetIfVersionChanged();
        ++this.launchCount;
        if (!this.preferences.isAppRateShown() && !this.dialogShown && this.launchCount >= 3) {
            this.dialogShown = true;
            // Both button handlers use this captured activity to launch their intents.
            AppCompatActivity activity = (AppCompatActivity)activityContext;
            new AlertDialog.Builder(activityContext).setTitle(R.string.app_rate_title).setMessage(R.string.app_rate_message).setPositiveButton(R.string.app_rate_ok, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    AppRateDialog.this.markRated();
                    IntentHelper.openStorePage(activity);
                }
            }).setNegativeButton(R.string.app_rate_cancel, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    AppRateDialog.this.markRated();
                    IntentHelper.sendFeedbackEmail(activity);
                }
            }).create().show();
        }

    }
}
