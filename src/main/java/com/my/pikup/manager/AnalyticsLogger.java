/*
 * Sends named analytics events to Firebase Analytics with optional category and label parameters.
 * Each public log method picks an event name and either calls the private logEvent directly or
 * goes through the static mask-based overload, which blanks the arguments it was told to omit. The
 * private method then adds only non-empty strings to the Bundle.
 */
package com.my.pikup.manager;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsLogger {
    private final FirebaseAnalytics firebaseAnalytics;
    private final Context context;

    public AnalyticsLogger(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        // One FirebaseAnalytics instance, taken from the stored context, serves every event this
        // logger sends.
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
    }

    /**
     * Bit 2 of mask replaces category and bit 4 replaces label with an empty string, so the nulls
     * passed alongside them never reach length(); mask 6 clears both and mask 4 only the label.
     * marker is ignored.
     */
    static void logEvent(AnalyticsLogger logger, String eventName, String category, String label, int mask, Object marker) {
        if ((mask & 2) != 0) {
            category = "";
        }

        if ((mask & 4) != 0) {
            label = "";
        }

        logger.logEvent(eventName, category, label);
    }

    private final void logEvent(String eventName, String category, String label) {
        Bundle bundle = new Bundle();
        if (category.length() > 0) {
            bundle.putString("category", category);
        }

        if (label.length() > 0) {
            bundle.putString("label", label);
        }

        this.firebaseAnalytics.logEvent(eventName, bundle);
    }

    public final void logAppRate() {
        logEvent(this, "app_rate", (String)null, (String)null, 6, (Object)null);
    }

    public final void logSelectCategory(String category) {
        Intrinsics.checkParameterIsNotNull(category, "category");
        logEvent(this, "select_category", category, (String)null, 4, (Object)null);
    }

    public final void logExerciseComplete(String category, String label) {
        Intrinsics.checkParameterIsNotNull(category, "category");
        Intrinsics.checkParameterIsNotNull(label, "label");
        this.logEvent("exercise_complete", category, label);
    }

    public final void logSupportEmail() {
        logEvent(this, "support_email", (String)null, (String)null, 6, (Object)null);
    }

    public final void logAllExerciseComplete(String category) {
        Intrinsics.checkParameterIsNotNull(category, "category");
        logEvent(this, "all_exercise_complete", category, (String)null, 4, (Object)null);
    }

    public final void logInviteFriends() {
        logEvent(this, "invite_friends", (String)null, (String)null, 6, (Object)null);
    }
}
