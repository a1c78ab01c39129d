/*
 * Builds a Storage by passing the provided Context to AppModule.provideStorage. It caches nothing
 * itself; DaggerAppComponent wraps it in DoubleCheck so the repository and any other consumer
 * share one Storage.
 */
package com.my.pikup.di.module;

import android.content.Context;

import com.my.pikup.model.local.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModuleStorageFactory implements Factory<Storage> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModuleStorageFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<Storage> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModuleStorageFactory(module, contextProvider);
  }

  @Override
  public Storage get() {
    return newInstance();
  }

  /**
   * Resolves the context on every call; a null Storage from the module throws NullPointerException
   * with the message below.
   */
  public Storage newInstance() {
    return Preconditions.checkNotNull(
        module.provideStorage(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
