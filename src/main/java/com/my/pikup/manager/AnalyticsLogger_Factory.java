package com.my.pikup.manager;

import android.content.Context;

/**
 * Builds a new AnalyticsLogger on every get(), taking the context from the provider at that
 * moment.
 */
public final class AnalyticsLogger_Factory implements dagger.internal.Factory<AnalyticsLogger> {
    private final javax.inject.Provider<Context> contextProvider;

    /**
     * The assert runs only when assertions are enabled. Otherwise a null provider fails later, at
     * get().
     */
    public AnalyticsLogger_Factory(javax.inject.Provider<Context> contextProvider) {
        assert contextProvider != null;

        this.contextProvider = contextProvider;
    }

    public AnalyticsLogger get() {
        return new AnalyticsLogger(this.contextProvider.get());
    }

    public static dagger.internal.Factory<AnalyticsLogger> create(javax.inject.Provider<Context> contextProvider) {
        return new AnalyticsLogger_Factory(contextProvider);
    }
}
