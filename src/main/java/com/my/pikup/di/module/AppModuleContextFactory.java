/*
 * Supplies the application Context from AppModule to the graph, throwing NullPointerException when
 * provideContext returns null.
 */
package com.my.pikup.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModuleContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModuleContextFactory(module);
  }

  @Override
  public Context get() {
    return newInstance();
  }

  /**
   * Calls the module on every get; in DaggerAppComponent a DoubleCheck wrapper limits this to
   * once.
   */
  public Context newInstance() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
