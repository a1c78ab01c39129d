/*
 * Fills a MainActivity's dependency fields from six providers. The static create method builds the
 * injector, and each injectMembers call runs get() once per provider and writes each result
 * straight into the activity's fields. Because the fields are assigned directly, MainActivity must
 * keep them visible from this package. Whether two activities share an instance depends on how
 * each provider scopes its value, since get() is called again on every injection.
 */
package com.my.pikup.view.activity;

import com.my.pikup.manager.ExerciseRepository;
import com.my.pikup.manager.GoogleAuthManager;
import com.my.pikup.manager.RemoteConfigManager;
import com.my.pikup.manager.TaskExecutor;
import com.my.pikup.manager.UserPreferences;
import com.my.pikup.view.FragmentNavigator;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivityInjector implements MembersInjector<MainActivity> {
  private final Provider<FragmentNavigator> navigatorProvider;

  private final Provider<ExerciseRepository> exerciseRepositoryProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<GoogleAuthManager> googleAuthManagerProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public MainActivityInjector(
      Provider<FragmentNavigator> navigatorProvider,
      Provider<ExerciseRepository> exerciseRepositoryProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<GoogleAuthManager> googleAuthManagerProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    // Assertions run only when the JVM enables them, so a null provider usually gets past this and
    // fails later, as a NullPointerException on get() in injectMembers.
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

  public static MembersInjector<MainActivity> create(
      Provider<FragmentNavigator> navigatorProvider,
      Provider<ExerciseRepository> exerciseRepositoryProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<GoogleAuthManager> googleAuthManagerProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    // The providers are stored as passed; nothing is fetched from them until injectMembers runs.
    return new MainActivityInjector(
        navigatorProvider, exerciseRepositoryProvider, remoteConfigManagerProvider, taskExecutorProvider, googleAuthManagerProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity is rejected up front with a clear message, before any provider is asked for
    // a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried in field order, so a provider that fails stops injection with the
    // earlier fields already set.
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
