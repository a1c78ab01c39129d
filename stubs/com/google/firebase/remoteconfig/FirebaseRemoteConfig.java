package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase's FirebaseRemoteConfig, one per process: keeps its settings and defaults.
 * There is no config server, so a fetch succeeds with nothing new.
 */
public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    private FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
    private int defaultsResId;
    private long fetchTimeMillis = -1;

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        configSettings = settings;
    }

    public void setDefaults(int xmlResId) {
        defaultsResId = xmlResId;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(configSettings, fetchTimeMillis);
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        fetchTimeMillis = System.currentTimeMillis();
        return new Task<>(null);
    }

    /** False: no fetch ever brings new values to activate. */
    public boolean activateFetched() {
        return false;
    }
}
