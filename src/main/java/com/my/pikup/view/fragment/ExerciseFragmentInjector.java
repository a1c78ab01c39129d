/*
 * Fills the injected fields of an ExerciseFragment from four providers: a navigator, the exercise
 * repository, the app-rate dialog and the analytics logger. The graph builds one injector through
 * create() and calls injectMembers on each fragment. The fields are assigned directly from this
 * class, so in the fragment they must stay non-private and in the same package.
 */
package com.my.pikup.view.fragment;

import com.my.pikup.manager.AnalyticsLogger;
import com.my.pikup.manager.AppRateDialog;
import com.my.pikup.manager.ExerciseRepository;
import com.my.pikup.view.FragmentNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the four injected ExerciseFragment fields from their providers, one get() each per
 * injection.
 */
public final class ExerciseFragmentInjector implements MembersInjector<ExerciseFragment> {
  private final Provider<FragmentNavigator> viewHelperProvider;
  private final Provider<ExerciseRepository> exerciseManagerProvider;
  private final Provider<AppRateDialog> appRateManagerProvider;
  private final Provider<AnalyticsLogger> analyticsManagerProvider;

  public ExerciseFragmentInjector(
      Provider<FragmentNavigator> viewHelperProvider,
      Provider<ExerciseRepository> exerciseManagerProvider,
      Provider<AppRateDialog> appRateManagerProvider,
      Provider<AnalyticsLogger> analyticsManagerProvider) {
    // The asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored here and only fails when injectMembers calls it.
    assert viewHelperProvider != null;
    this.viewHelperProvider = viewHelperProvider;
    assert exerciseManagerProvider != null;
    this.exerciseManagerProvider = exerciseManagerProvider;
    assert appRateManagerProvider != null;
    this.appRateManagerProvider = appRateManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ExerciseFragment> create(
      Provider<FragmentNavigator> viewHelperProvider,
      Provider<ExerciseRepository> exerciseManagerProvider,
      Provider<AppRateDialog> appRateManagerProvider,
      Provider<AnalyticsLogger> analyticsManagerProvider) {
    return new ExerciseFragmentInjector(
        viewHelperProvider, exerciseManagerProvider, appRateManagerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ExerciseFragment instance) {
    // A null fragment is rejected before any provider is called, so nothing is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order of the four get() calls is the order in which the dependencies are built. Whether
    // each call returns a new object or a shared one depends on how that provider is scoped.
    instance.viewHelper = viewHelperProvider.get();
    instance.exerciseManager = exerciseManagerProvider.get();
    instance.appRateManager = appRateManagerProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
