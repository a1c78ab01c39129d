package com.my.pikup.view.activity;

import com.my.pikup.manager.ExerciseRepository;
import com.my.pikup.manager.GoogleAuthManager;
import com.my.pikup.manager.RemoteConfigManager;
import com.my.pikup.manager.TaskExecutor;
import com.my.pikup.manager.UserPreferences;
import com.my.pikup.view.FragmentNavigator;

/**
 * Copies the six injected fields into a MainActivity from the providers given at construction. One
 * injector can fill any number of activities.
 */
public final class MainActivityInjector implements dagger.MembersInjector<MainActivity> {
  private final javax.inject.Provider<FragmentNavigator> navigatorProvider;

  private final javax.inject.Provider<ExerciseRepository> exerciseManagerProvider;

  private final javax.inject.Provider<RemoteConfigManager> analyticsManagerProvider;

  private final javax.inject.Provider<TaskExecutor> categoryProvider;

  private final javax.inject.Provider<GoogleAuthManager> authManagerProvider;

  private final javax.inject.Provider<UserPreferences> userProvider;

  public MainActivityInjector(
      javax.inject.Provider<FragmentNavigator> navigatorProvider,
      javax.inject.Provider<ExerciseRepository> exerciseManagerProvider,
      javax.inject.Provider<RemoteConfigManager> analyticsManagerProvider,
      javax.inject.Provider<TaskExecutor> categoryProvider,
      javax.inject.Provider<GoogleAuthManager> authManagerProvider,
      javax.inject.Provider<UserPreferences> userProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later with a NullPointerException when injection calls it.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert exerciseManagerProvider != null;
    this.exerciseManagerProvider = exerciseManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert categoryProvider != null;
    this.categoryProvider = categoryProvider;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  public static dagger.MembersInjector<MainActivity> create(
      javax.inject.Provider<FragmentNavigator> navigatorProvider,
      javax.inject.Provider<ExerciseRepository> exerciseManagerProvider,
      javax.inject.Provider<RemoteConfigManager> analyticsManagerProvider,
      javax.inject.Provider<TaskExecutor> categoryProvider,
      javax.inject.Provider<GoogleAuthManager> authManagerProvider,
      javax.inject.Provider<UserPreferences> userProvider) {
    return new MainActivityInjector(
        navigatorProvider, exerciseManagerProvider, analyticsManagerProvider, categoryProvider, authManagerProvider, userProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null instance is refused before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
    instance.exerciseManager = exerciseManagerProvider.get();
    // Field and provider names differ here: fbRemoteConfigManager comes from
    // analyticsManagerProvider, and asyncManager from categoryProvider.
    instance.fbRemoteConfigManager = analyticsManagerProvider.get();
    instance.asyncManager = categoryProvider.get();
    instance.authManager = authManagerProvider.get();
    instance.userManager = userProvider.get();
  }
}
