package com.my.pikup.manager;

import android.content.Context;

/**
 * Builds a new AnalyticsLogger on every get(), taking the context from the provider at that
 * moment.
 */
public final class AnalyticsLogger_Factory implements a.a.b_2 {
    private final javax.a.a_2<Context> contextProvider;

    /**
     * The assert runs only when assertions are enabled. Otherwise a null provider fails later, at
     * get().
     */
    public AnalyticsLogger_Factory(javax.a.a_2<Context> contextProvider) {
        assert contextProvider != null;

        this.contextProvider = contextProvider;
    }

    public AnalyticsLogger get() {
        return new AnalyticsLogger(this.contextProvider.b());
    }

    @Override
    public Object b() {
        return get();
    }

    public static a.a.b_2<AnalyticsLogger> create(javax.a.a_2<Context> contextProvider) {
        return new AnalyticsLogger_Factory(contextProvider);
    }
}
