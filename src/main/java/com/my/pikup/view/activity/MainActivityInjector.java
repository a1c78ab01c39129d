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

  private final javax.inject.Provider<ExerciseRepository> exerciseRepositoryProvider;

  private final javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final javax.inject.Provider<TaskExecutor> taskExecutorProvider;

  private final javax.inject.Provider<GoogleAuthManager> googleAuthManagerProvider;

  private final javax.inject.Provider<UserPreferences> userPreferencesProvider;

  public MainActivityInjector(
      javax.inject.Provider<FragmentNavigator> navigatorProvider,
      javax.inject.Provider<ExerciseRepository> exerciseRepositoryProvider,
      javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider,
      javax.inject.Provider<TaskExecutor> taskExecutorProvider,
      javax.inject.Provider<GoogleAuthManager> googleAuthManagerProvider,
      javax.inject.Provider<UserPreferences> userPreferencesProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later with a NullPointerException when injection calls it.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert exerciseRepositoryProvider != null;
    this.exerciseRepositoryProvider = exerciseRepositoryProvider;
    assert remoteConfigManagerProvider != null;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    assert taskExecutorProvider != null;
    this.taskExecutorProvider = taskExecutorProvider;
    assert googleAuthManagerProvider != null;
    this.googleAuthManagerProvider = googleAuthManagerProvider;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static dagger.MembersInjector<MainActivity> create(
      javax.inject.Provider<FragmentNavigator> navigatorProvider,
      javax.inject.Provider<ExerciseRepository> exerciseRepositoryProvider,
      javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider,
      javax.inject.Provider<TaskExecutor> taskExecutorProvider,
      javax.inject.Provider<GoogleAuthManager> googleAuthManagerProvider,
      javax.inject.Provider<UserPreferences> userPreferencesProvider) {
    return new MainActivityInjector(
        navigatorProvider, exerciseRepositoryProvider, remoteConfigManagerProvider, taskExecutorProvider, googleAuthManagerProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null instance is refused before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
    instance.exerciseManager = exerciseRepositoryProvider.get();
    // Field and provider names differ here: fbRemoteConfigManager comes from
    // remoteConfigManagerProvider, and asyncManager from taskExecutorProvider.
    instance.fbRemoteConfigManager = remoteConfigManagerProvider.get();
    instance.asyncManager = taskExecutorProvider.get();
    instance.authManager = googleAuthManagerProvider.get();
    instance.userManager = userPreferencesProvider.get();
  }
}
