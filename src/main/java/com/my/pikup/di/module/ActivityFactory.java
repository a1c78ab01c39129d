/*
 * Supplies the AppCompatActivity held by an ActivityModule to the graph. When the module holds
 * null, get throws NullPointerException instead of passing null on.
 */
package com.my.pikup.di.module;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<AppCompatActivity> {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<AppCompatActivity> create(ActivityModule module) {
    return new ActivityFactory(module);
  }

  @Override
  public AppCompatActivity get() {
    return getActivity();
  }

  /**
   * Reads the module's activity field on each call; in DaggerAppComponent a DoubleCheck wrapper
   * reads it once.
   */
  public AppCompatActivity getActivity() {
    return Preconditions.checkNotNull(
        module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
