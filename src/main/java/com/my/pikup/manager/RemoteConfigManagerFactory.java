/*
 * Shared factory instance: create always returns INSTANCE, while get and newInstance construct a
 * new RemoteConfigManager on each call.
 */
package com.my.pikup.manager;

import dagger.internal.Factory;

public final class RemoteConfigManagerFactory implements Factory<RemoteConfigManager> {
  private static final RemoteConfigManagerFactory INSTANCE = new RemoteConfigManagerFactory();

  @Override
  public RemoteConfigManager get() {
    return newInstance();
  }

  public static Factory<RemoteConfigManager> create() {
    return INSTANCE;
  }

  public RemoteConfigManager newInstance() {
    return new RemoteConfigManager();
  }
}
