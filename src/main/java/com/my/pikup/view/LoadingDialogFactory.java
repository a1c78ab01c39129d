/*
 * Each get call goes through provideInstance, which asks the provider for the activity afresh and
 * builds a new LoadingDialog, so no instance is cached here.
 */
package com.my.pikup.view;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates an {@link LoadingDialog} from the provided activity.
 */
public final class LoadingDialogFactory implements Factory {
    private final Provider<AppCompatActivity> provider;

    public static Factory<LoadingDialog> create(Provider<AppCompatActivity> provider) {
        return new LoadingDialogFactory(provider);
    }

    public LoadingDialog provideInstance() {
        return new LoadingDialog(provider.get());
    }

    public LoadingDialogFactory(Provider<AppCompatActivity> provider) {
        // This null check runs only when Java assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

}
