/*
 * Builds a LoadingDialog by passing the activity from the activity provider to the module's
 * provideLoadingDialog. get delegates to newInstance, so each call makes a new dialog.
 * DaggerAppComponent wraps this factory in DoubleCheck, which keeps one dialog per activity
 * component.
 */
package com.my.pikup.di.module;

import android.support.v7.app.AppCompatActivity;

import com.my.pikup.view.LoadingDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityModuleLoadingDialogFactory implements Factory<LoadingDialog> {

    private final ActivityModule module;

    private final Provider<AppCompatActivity> activityProvider;

    /**
     * The asserts check only when JVM assertions are enabled; otherwise a null argument is kept
     * and fails later, when get runs.
     */
    public ActivityModuleLoadingDialogFactory(ActivityModule module, Provider<AppCompatActivity> activityProvider) {
        assert module != null;
        this.module = module;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public static Factory<LoadingDialog> create(
            ActivityModule module, Provider<AppCompatActivity> activityProvider) {
        return new ActivityModuleLoadingDialogFactory(module, activityProvider);
    }

    @Override
    public LoadingDialog get() {
        return newInstance();
    }

    /**
     * Resolves the activity through the provider on every call. A null result from provideLoadingDialog
     * throws NullPointerException with the message below.
     */
    public LoadingDialog newInstance() {
        return Preconditions.checkNotNull(
                module.provideLoadingDialog(activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
