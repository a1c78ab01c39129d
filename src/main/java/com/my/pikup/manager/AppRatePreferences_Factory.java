package com.my.pikup.manager;

import android.content.SharedPreferences;

/**
 * Each get() builds a new AppRatePreferences over the provider's SharedPreferences and returns
 * what MembersInjectors.injectMembers gives for it and membersInjector.
 */
public final class AppRatePreferences_Factory implements dagger.internal.Factory<AppRatePreferences> {
    private final dagger.MembersInjector<AppRatePreferences> membersInjector;
    private final javax.inject.Provider<SharedPreferences> preferencesProvider;

    /**
     * The asserts run only when assertions are enabled. Otherwise a null argument fails at get().
     */
    public AppRatePreferences_Factory(dagger.MembersInjector<AppRatePreferences> membersInjector, javax.inject.Provider<SharedPreferences> preferencesProvider) {
        assert membersInjector != null;

        this.membersInjector = membersInjector;

        assert preferencesProvider != null;

        this.preferencesProvider = preferencesProvider;
    }

    public AppRatePreferences get() {
        return dagger.internal.MembersInjectors.injectMembers(this.membersInjector, new AppRatePreferences(this.preferencesProvider.get()));
    }

    public static dagger.internal.Factory<AppRatePreferences> create(dagger.MembersInjector<AppRatePreferences> membersInjector, javax.inject.Provider<SharedPreferences> preferencesProvider) {
        return new AppRatePreferences_Factory(membersInjector, preferencesProvider);
    }
}
