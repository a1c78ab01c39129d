package com.my.pikup.manager;

import android.content.SharedPreferences;

/**
 * Each get() builds a new AppRatePreferences over the provider's SharedPreferences and returns
 * what a.a.c_2.a gives for it and membersInjector.
 */
public final class AppRatePreferences_Factory implements a.a.b_2 {
    private final a.a_2<AppRatePreferences> membersInjector;
    private final javax.a.a_2<SharedPreferences> preferencesProvider;

    /**
     * The asserts run only when assertions are enabled. Otherwise a null argument fails at get().
     */
    public AppRatePreferences_Factory(a.a_2<AppRatePreferences> membersInjector, javax.a.a_2<SharedPreferences> preferencesProvider) {
        assert membersInjector != null;

        this.membersInjector = membersInjector;

        assert preferencesProvider != null;

        this.preferencesProvider = preferencesProvider;
    }

    public AppRatePreferences get() {
        return a.a.c_2.a(this.membersInjector, new AppRatePreferences(this.preferencesProvider.b()));
    }

    @Override
    public Object b() {
        return get();
    }

    public static a.a.b_2<AppRatePreferences> create(a.a_2<AppRatePreferences> membersInjector, javax.a.a_2<SharedPreferences> preferencesProvider) {
        return new AppRatePreferences_Factory(membersInjector, preferencesProvider);
    }
}
