/*
 * Supplies the app's SharedPreferences by passing the provided Context to
 * AppModule.provideSharedPreferences. There is no caching here, but DaggerAppComponent wraps this
 * factory in DoubleCheck, so every consumer shares one instance.
 */
package com.my.pikup.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModulePreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModulePreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<SharedPreferences> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModulePreferencesFactory(module, contextProvider);
  }

  @Override
  public SharedPreferences get() {
    return newInstance();
  }

  /**
   * Pulls the context first, then asks the module; a null result throws NullPointerException with
   * the message below, not a silent null.
   */
  public SharedPreferences newInstance() {
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
