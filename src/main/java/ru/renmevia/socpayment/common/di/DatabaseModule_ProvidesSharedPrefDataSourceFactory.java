/*
 * Dagger factory that builds a SharedPrefDataSource from a SharedPreferences and a Gson. get()
 * pulls both from their providers, hands them to DatabaseModule.providesSharedPrefDataSource, and
 * checks the result for null.
 */
package ru.renmevia.socpayment.common.di;

import android.content.SharedPreferences;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.renmevia.socpayment.common.datasource.SharedPrefDataSource;

public final class DatabaseModule_ProvidesSharedPrefDataSourceFactory implements Factory<SharedPrefDataSource> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<Gson> gsonProvider;

  public DatabaseModule_ProvidesSharedPrefDataSourceFactory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SharedPrefDataSource get() {
    // Both providers are asked on each get(), the preferences first and then Gson; reuse of
    // instances depends on the component's scoping.
    return providesSharedPrefDataSource(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static DatabaseModule_ProvidesSharedPrefDataSourceFactory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new DatabaseModule_ProvidesSharedPrefDataSourceFactory(sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Static so that generated components can call the module directly; it throws if the module
   * returns null.
   */
  public static SharedPrefDataSource providesSharedPrefDataSource(SharedPreferences sharedPreferences, Gson gson) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesSharedPrefDataSource(sharedPreferences, gson));
  }
}
