/*
 * Dagger factory for Gson. It has no dependencies, so one shared factory sits in a lazily loaded
 * holder class. Each get() still calls DatabaseModule.provideGson() and throws if that returns
 * null.
 */
package ru.renmevia.socpayment.common.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideGsonFactory implements Factory<Gson> {

  @Override
  public Gson get() {
    return provideGson();
  }

  public static DatabaseModule_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideGson());
  }

  private static final class InstanceHolder {
    private static final DatabaseModule_ProvideGsonFactory INSTANCE = new DatabaseModule_ProvideGsonFactory();
  }
}
