package com.my.pikup.manager;

import android.content.Context;

/**
 * Creates a fresh AppRateDialog on each get(), so the instances it returns do not share launch
 * counts or dialogShown.
 */
public final class AppRateDialog_Factory implements a.a.b_2 {
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<AppRatePreferences> preferencesProvider;

    /**
     * The asserts run only when assertions are enabled. Otherwise a null provider fails at get().
     */
    public AppRateDialog_Factory(javax.a.a_2<Context> contextProvider, javax.a.a_2<AppRatePreferences> preferencesProvider) {
        assert contextProvider != null;

        this.contextProvider = contextProvider;

        assert preferencesProvider != null;

        this.preferencesProvider = preferencesProvider;
    }

    public AppRateDialog get() {
        return new AppRateDialog(this.contextProvider.b(), this.preferencesProvider.b());
    }

    @Override
    public Object b() {
        return get();
    }

    public static a.a.b_2<AppRateDialog> create(javax.a.a_2<Context> contextProvider, javax.a.a_2<AppRatePreferences> preferencesProvider) {
        return new AppRateDialog_Factory(contextProvider, preferencesProvider);
    }
}
