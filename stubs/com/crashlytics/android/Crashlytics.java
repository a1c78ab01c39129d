package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/** Stand-in for Crashlytics, the crash reporting kit for Fabric. */
public class Crashlytics extends Kit {
}
