/*
 * Builds a GoogleAuthManager by passing the activity from the activity provider to the module's
 * provideGoogleAuthManager. get delegates to newInstance, so each call makes a new manager. In
 * DaggerAppComponent a DoubleCheck wrapper keeps one manager per activity component.
 */
package com.my.pikup.di.module;

import android.support.v7.app.AppCompatActivity;

import com.my.pikup.manager.GoogleAuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityModuleGoogleAuthManagerFactory implements Factory<GoogleAuthManager> {

    private final ActivityModule module;

    private final Provider<AppCompatActivity> activityProvider;

    /**
     * The asserts check only when JVM assertions are enabled; otherwise a null argument is stored
     * and fails later, inside get.
     */
    public ActivityModuleGoogleAuthManagerFactory(ActivityModule module, Provider<AppCompatActivity> activityProvider) {
        assert module != null;
        this.module = module;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public static Factory<GoogleAuthManager> create(
            ActivityModule module, Provider<AppCompatActivity> activityProvider) {
        return new ActivityModuleGoogleAuthManagerFactory(module, activityProvider);
    }

    @Override
    public GoogleAuthManager get() {
        return newInstance();
    }

    /**
     * Resolves the activity through the provider on every call. A null result from
     * provideGoogleAuthManager throws NullPointerException with the message below.
     */
    public GoogleAuthManager newInstance() {
        return Preconditions.checkNotNull(
                module.provideGoogleAuthManager(activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
