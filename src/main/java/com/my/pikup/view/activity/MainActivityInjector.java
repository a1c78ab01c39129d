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
public final class MainActivityInjector implements a.a_2<MainActivity> {
  private final javax.a.a_2<FragmentNavigator> navigatorProvider;

  private final javax.a.a_2<ExerciseRepository> exerciseManagerProvider;

  private final javax.a.a_2<RemoteConfigManager> analyticsManagerProvider;

  private final javax.a.a_2<TaskExecutor> categoryProvider;

  private final javax.a.a_2<GoogleAuthManager> authManagerProvider;

  private final javax.a.a_2<UserPreferences> userProvider;

  public MainActivityInjector(
      javax.a.a_2<FragmentNavigator> navigatorProvider,
      javax.a.a_2<ExerciseRepository> exerciseManagerProvider,
      javax.a.a_2<RemoteConfigManager> analyticsManagerProvider,
      javax.a.a_2<TaskExecutor> categoryProvider,
      javax.a.a_2<GoogleAuthManager> authManagerProvider,
      javax.a.a_2<UserPreferences> userProvider) {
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

  public static a.a_2<MainActivity> create(
      javax.a.a_2<FragmentNavigator> navigatorProvider,
      javax.a.a_2<ExerciseRepository> exerciseManagerProvider,
      javax.a.a_2<RemoteConfigManager> analyticsManagerProvider,
      javax.a.a_2<TaskExecutor> categoryProvider,
      javax.a.a_2<GoogleAuthManager> authManagerProvider,
      javax.a.a_2<UserPreferences> userProvider) {
    return new MainActivityInjector(
        navigatorProvider, exerciseManagerProvider, analyticsManagerProvider, categoryProvider, authManagerProvider, userProvider);
  }

  @Override
  public void a(MainActivity instance) {
    // A null instance is refused before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.b();
    instance.exerciseManager = exerciseManagerProvider.b();
    // Field and provider names differ here: fbRemoteConfigManager comes from
    // analyticsManagerProvider, and asyncManager from categoryProvider.
    instance.fbRemoteConfigManager = analyticsManagerProvider.b();
    instance.asyncManager = categoryProvider.b();
    instance.authManager = authManagerProvider.b();
    instance.userManager = userProvider.b();
  }
}
