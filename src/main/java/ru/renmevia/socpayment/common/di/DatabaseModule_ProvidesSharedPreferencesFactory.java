/*
 * Dagger factory for SharedPreferences. get() takes the application context from its provider and
 * passes it to DatabaseModule.providesSharedPreferences, which must not return null.
 */
package ru.renmevia.socpayment.common.di;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> applicationContextProvider;

  public DatabaseModule_ProvidesSharedPreferencesFactory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context is fetched on every get(), and the module decides which preferences file is
    // opened.
    return providesSharedPreferences(applicationContextProvider.get());
  }

  public static DatabaseModule_ProvidesSharedPreferencesFactory create(Provider<Context> applicationContextProvider) {
    return new DatabaseModule_ProvidesSharedPreferencesFactory(applicationContextProvider);
  }

  public static SharedPreferences providesSharedPreferences(Context applicationContext) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesSharedPreferences(applicationContext));
  }
}
