/*
 * Fills an AuthFragment's navigator and authManager fields from two providers, as a Dagger
 * MembersInjector. The providers are kept at construction and each is asked for a value on every
 * injectMembers call, so whether fragments share an object is up to the provider. A null fragment
 * raises NullPointerException before any field is set.
 */
package com.my.pikup.view.fragment;

import com.my.pikup.manager.GoogleAuthManager;
import com.my.pikup.view.FragmentNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthFragmentInjector implements MembersInjector<AuthFragment> {
  private final Provider<FragmentNavigator> viewHelperProvider;
  private final Provider<GoogleAuthManager> authManagerProvider;

  public AuthFragmentInjector(
      Provider<FragmentNavigator> viewHelperProvider,
      Provider<GoogleAuthManager> authManagerProvider) {
    assert viewHelperProvider != null;
    this.viewHelperProvider = viewHelperProvider;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
  }

  public static MembersInjector<AuthFragment> create(
      Provider<FragmentNavigator> viewHelperProvider,
      Provider<GoogleAuthManager> authManagerProvider) {
    return new AuthFragmentInjector(viewHelperProvider, authManagerProvider);
  }

  @Override
  public void injectMembers(AuthFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = viewHelperProvider.get();
    instance.authManager = authManagerProvider.get();
  }
}
