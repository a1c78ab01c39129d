/*
 * Dagger factory that creates a new AppRateDialog on every get(), reading the context and
 * preferences providers at that moment, so each call gets a separate dialog with its own launch
 * count and shown flag.
 */
package com.my.pikup.manager;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppRateDialog_Factory implements Factory<AppRateDialog> {
    private final Provider<Context> contextProvider;
    private final Provider<AppRatePreferences> preferencesProvider;

    public AppRateDialog_Factory(Provider<Context> contextProvider, Provider<AppRatePreferences> preferencesProvider) {
        // These asserts run only with assertions enabled.
        assert contextProvider != null;

        this.contextProvider = contextProvider;

        assert preferencesProvider != null;

        this.preferencesProvider = preferencesProvider;
    }

    public AppRateDialog get() {
        return new AppRateDialog(this.contextProvider.get(), this.preferencesProvider.get());
    }

    public static Factory<AppRateDialog> create(Provider<Context> contextProvider, Provider<AppRatePreferences> preferencesProvider) {
        return new AppRateDialog_Factory(contextProvider, preferencesProvider);
    }
}
