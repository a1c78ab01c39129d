/*
 * Holds the settings and last fetch time that FirebaseRemoteConfig.getInfo passes in.
 */
package com.google.firebase.remoteconfig;

/** Stand-in for Firebase's FirebaseRemoteConfigInfo. */
public final class FirebaseRemoteConfigInfo {
    private final FirebaseRemoteConfigSettings configSettings;
    private final long fetchTimeMillis;

    FirebaseRemoteConfigInfo(FirebaseRemoteConfigSettings configSettings, long fetchTimeMillis) {
        this.configSettings = configSettings;
        this.fetchTimeMillis = fetchTimeMillis;
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return configSettings;
    }

    /** When the last fetch happened, or -1 before any. */
    public long getFetchTimeMillis() {
        return fetchTimeMillis;
    }
}
