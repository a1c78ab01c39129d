/*
 * Keeps the rate-dialog state in two SharedPreferences keys through the Preferences base class: a
 * shown flag and the version code saved with the user's answer.
 */
package com.my.pikup.manager;

import android.content.SharedPreferences;

public final class AppRatePreferences extends Preferences {
    public final void setRatedAppVersion(int v) {
        this.putInt("KEY_RATED_APP_VERSION", v);
    }

    public final void setAppRateShown(boolean isShowed) {
        this.putBoolean("KEY_IS_SHOWED_APP_RATE", isShowed);
    }

    public AppRatePreferences(SharedPreferences preference) {
        super(preference);
    }

    public final boolean isAppRateShown() {
        return getBoolean$default(this, "KEY_IS_SHOWED_APP_RATE", false, 2, (Object)null);
    }

    /**
     * Mask 2 swaps the passed 0 for -1, so a never-saved version reads -1.
     */
    public final int getRatedAppVersion() {
        return getInt$default(this, "KEY_RATED_APP_VERSION", 0, 2, (Object)null);
    }
}
