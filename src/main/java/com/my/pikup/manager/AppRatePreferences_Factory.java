/*
 * Dagger factory for AppRatePreferences that, unlike a plain constructor call, also runs a members
 * injector over each new instance before handing it out. Both dependencies are kept at
 * construction and only read inside get(), so the SharedPreferences come from the provider each
 * time.
 */
package com.my.pikup.manager;

import android.content.SharedPreferences;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Each get() builds a new AppRatePreferences over the provider's SharedPreferences and returns
 * what MembersInjectors.injectMembers gives for it and membersInjector.
 */
public final class AppRatePreferences_Factory implements Factory<AppRatePreferences> {
    private final MembersInjector<AppRatePreferences> membersInjector;
    private final Provider<SharedPreferences> preferencesProvider;

    public AppRatePreferences_Factory(MembersInjector<AppRatePreferences> membersInjector, Provider<SharedPreferences> preferencesProvider) {
        // Asserts fire only when assertions are enabled; otherwise a null argument is stored as
        // is.
        assert membersInjector != null;

        this.membersInjector = membersInjector;

        assert preferencesProvider != null;

        this.preferencesProvider = preferencesProvider;
    }

    public AppRatePreferences get() {
        return MembersInjectors.injectMembers(this.membersInjector, new AppRatePreferences(this.preferencesProvider.get()));
    }

    public static Factory<AppRatePreferences> create(MembersInjector<AppRatePreferences> membersInjector, Provider<SharedPreferences> preferencesProvider) {
        return new AppRatePreferences_Factory(membersInjector, preferencesProvider);
    }
}
