/*
 * Dagger factory that builds a new AnalyticsLogger from the context provider's current value on
 * every get(); the constructor and create only keep the provider without calling it.
 */
package com.my.pikup.manager;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AnalyticsLogger_Factory implements Factory<AnalyticsLogger> {
    private final Provider<Context> contextProvider;

    public AnalyticsLogger_Factory(Provider<Context> contextProvider) {
        // Checked only when assertions are enabled.
        assert contextProvider != null;

        this.contextProvider = contextProvider;
    }

    public AnalyticsLogger get() {
        return new AnalyticsLogger(this.contextProvider.get());
    }

    public static Factory<AnalyticsLogger> create(Provider<Context> contextProvider) {
        return new AnalyticsLogger_Factory(contextProvider);
    }
}
