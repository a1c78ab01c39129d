/*
 * Wraps a SharedPreferences instance with typed getters and setters keyed by string. Each setter
 * opens its own editor and calls apply(), which updates memory at once and writes to disk in the
 * background. Getters read the live value with a caller-given default, and the two static $default
 * helpers supply that default by bit mask for subclasses such as AppRatePreferences.
 */
package com.my.pikup.manager;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public class Preferences {
    private final SharedPreferences prefs;

    public Preferences(SharedPreferences preference) {
        Intrinsics.checkParameterIsNotNull(preference, "preference");
        this.prefs = preference;
    }

    /**
     * A non-null marker throws; otherwise bit 2 of mask replaces defaultValue with -1, so
     * getInt$default(p, key, 0, 2, null) returns -1 for a missing key.
     */
    public static int getInt$default(Preferences preferences, String key, int defaultValue, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInt");
        } else {
            if ((mask & 2) != 0) {
                defaultValue = -1;
            }

            return preferences.getInt(key, defaultValue);
        }
    }

    /**
     * Same scheme as getInt$default, with false as the mask default.
     */
    public static boolean getBoolean$default(Preferences preferences, String key, boolean defaultValue, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBoolean");
        } else {
            if ((mask & 2) != 0) {
                defaultValue = false;
            }

            return preferences.getBoolean(key, defaultValue);
        }
    }

    public final void putInt(String key, int i) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // Each put uses a separate editor and apply(), so two puts in a row are two separate
        // writes, not one atomic change.
        this.prefs.edit().putInt(key, i).apply();
    }

    public final void putString(String key, String value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.prefs.edit().putString(key, value).apply();
    }

    public final void putBoolean(String key, boolean b) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        this.prefs.edit().putBoolean(key, b).apply();
    }

    public final int getInt(String key, int defaultValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return this.prefs.getInt(key, defaultValue);
    }

    public final String getString(String key, String defaultValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(defaultValue, "defaultValue");
        String value = this.prefs.getString(key, defaultValue);
        // Throws if getString returns null; for a missing key the non-null defaultValue comes back
        // instead.
        Intrinsics.checkExpressionValueIsNotNull(value, "preference.getString(key, defaultValue)");
        return value;
    }

    public final boolean getBoolean(String key, boolean defValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return this.prefs.getBoolean(key, defValue);
    }
}
