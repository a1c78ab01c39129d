/*
 * Constructs an ExerciseRepository from a Context and a Storage, both resolved through providers
 * at get time. There is no caching here, so each get makes a new repository unless the factory is
 * wrapped, as DaggerAppComponent does with DoubleCheck.
 */
package com.my.pikup.manager;

import android.content.Context;

import com.my.pikup.model.local.Storage;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExerciseRepository_Factory implements Factory<ExerciseRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Storage> storageProvider;

  public ExerciseRepository_Factory(Provider<Context> contextProvider, Provider<Storage> storageProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  public static Factory<ExerciseRepository> create(
      Provider<Context> contextProvider, Provider<Storage> storageProvider) {
    return new ExerciseRepository_Factory(contextProvider, storageProvider);
  }

  @Override
  public ExerciseRepository get() {
    // The context is resolved before the storage. In the app graph the storage provider itself
    // depends on the same context provider, so both arguments come from one application context.
    return new ExerciseRepository(contextProvider.get(), storageProvider.get());
  }
}
