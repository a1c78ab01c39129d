/*
 * Creates UserPreferences over the provided SharedPreferences, then runs the given members
 * injector on the new object. DaggerAppComponent passes a no-op injector and wraps this factory in
 * DoubleCheck, so the app shares one unmodified instance.
 */
package com.my.pikup.manager;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserPreferencesFactory implements Factory<UserPreferences> {
  /**
   * Despite its name this is a members injector, not a provider; it is applied after construction.
   */
  private final MembersInjector<UserPreferences> preferencesProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  public UserPreferencesFactory(
      MembersInjector<UserPreferences> preferencesProvider, Provider<SharedPreferences> sharedPrefsProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert sharedPrefsProvider != null;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static Factory<UserPreferences> create(
      MembersInjector<UserPreferences> preferencesProvider, Provider<SharedPreferences> sharedPrefsProvider) {
    return new UserPreferencesFactory(preferencesProvider, sharedPrefsProvider);
  }

  @Override
  public UserPreferences get() {
    return newInstance();
  }

  /**
   * MembersInjectors.injectMembers runs the injector on the instance and returns that same
   * instance; with the no-op injector the object is returned as constructed.
   */
  public UserPreferences newInstance() {
    return MembersInjectors.injectMembers(preferencesProvider, new UserPreferences(sharedPrefsProvider.get()));
  }
}
