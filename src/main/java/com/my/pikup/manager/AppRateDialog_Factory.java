package com.my.pikup.manager;

import android.content.Context;

/**
 * Creates a fresh AppRateDialog on each get(), so the instances it returns do not share launch
 * counts or dialogShown.
 */
public final class AppRateDialog_Factory implements dagger.internal.Factory<AppRateDialog> {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<AppRatePreferences> preferencesProvider;

    /**
     * The asserts run only when assertions are enabled. Otherwise a null provider fails at get().
     */
    public AppRateDialog_Factory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AppRatePreferences> preferencesProvider) {
        assert contextProvider != null;

        this.contextProvider = contextProvider;

        assert preferencesProvider != null;

        this.preferencesProvider = preferencesProvider;
    }

    public AppRateDialog get() {
        return new AppRateDialog(this.contextProvider.get(), this.preferencesProvider.get());
    }

    public static dagger.internal.Factory<AppRateDialog> create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AppRatePreferences> preferencesProvider) {
        return new AppRateDialog_Factory(contextProvider, preferencesProvider);
    }
}
