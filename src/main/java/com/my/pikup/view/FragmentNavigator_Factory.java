/*
 * Lets the dependency graph create FragmentNavigator objects. Both create() and the constructor
 * only store the activity provider, which is read when get() runs.
 */
package com.my.pikup.view;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new FragmentNavigator on every get(), over the activity the provider gives.
 */
public final class FragmentNavigator_Factory implements Factory<FragmentNavigator> {
  private final Provider<AppCompatActivity> activityProvider;

  public FragmentNavigator_Factory(Provider<AppCompatActivity> activityProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static Factory<FragmentNavigator> create(Provider<AppCompatActivity> activityProvider) {
    return new FragmentNavigator_Factory(activityProvider);
  }

  @Override
  public FragmentNavigator get() {
    // The activity is fetched at call time rather than at construction, so each get() uses
    // whatever the provider returns then.
    return new FragmentNavigator(activityProvider.get());
  }
}
