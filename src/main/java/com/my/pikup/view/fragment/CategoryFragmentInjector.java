/*
 * Sets the navigator, exerciseManager and analyticsManager fields of a CategoryFragment, as a
 * Dagger MembersInjector. create and the constructor only keep the three providers. injectMembers
 * rejects a null fragment, then reads one value from each provider in field order.
 */
package com.my.pikup.view.fragment;

import com.my.pikup.manager.AnalyticsLogger;
import com.my.pikup.manager.ExerciseRepository;
import com.my.pikup.view.FragmentNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CategoryFragmentInjector implements MembersInjector<CategoryFragment> {
  private final Provider<FragmentNavigator> viewHelperProvider;
  private final Provider<ExerciseRepository> exerciseManagerProvider;
  private final Provider<AnalyticsLogger> analyticsManagerProvider;

  public CategoryFragmentInjector(
      Provider<FragmentNavigator> viewHelperProvider,
      Provider<ExerciseRepository> exerciseManagerProvider,
      Provider<AnalyticsLogger> analyticsManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails at the first injectMembers call.
    assert viewHelperProvider != null;
    this.viewHelperProvider = viewHelperProvider;
    assert exerciseManagerProvider != null;
    this.exerciseManagerProvider = exerciseManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<CategoryFragment> create(
      Provider<FragmentNavigator> viewHelperProvider,
      Provider<ExerciseRepository> exerciseManagerProvider,
      Provider<AnalyticsLogger> analyticsManagerProvider) {
    return new CategoryFragmentInjector(
        viewHelperProvider, exerciseManagerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider values are fetched anew on each injection.
    instance.navigator = viewHelperProvider.get();
    instance.exerciseManager = exerciseManagerProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
