/*
 * Creates DatabaseRepository objects for Dagger. It takes a SharedPrefDataSource from the injected
 * provider and passes it to the repository constructor.
 */
package ru.renmevia.socpayment.common.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.datasource.SharedPrefDataSource;

public final class DatabaseRepository_Factory implements Factory<DatabaseRepository> {
  private final Provider<SharedPrefDataSource> sharedPrefDataSourceProvider;

  public DatabaseRepository_Factory(Provider<SharedPrefDataSource> sharedPrefDataSourceProvider) {
    this.sharedPrefDataSourceProvider = sharedPrefDataSourceProvider;
  }

  @Override
  public DatabaseRepository get() {
    // Each call asks the provider for a data source and builds a new repository, so whether
    // instances are shared depends on the provider and on the component's scope.
    return newInstance(sharedPrefDataSourceProvider.get());
  }

  public static DatabaseRepository_Factory create(
      Provider<SharedPrefDataSource> sharedPrefDataSourceProvider) {
    return new DatabaseRepository_Factory(sharedPrefDataSourceProvider);
  }

  /**
   * Lets callers that already hold a SharedPrefDataSource build the repository without a provider.
   */
  public static DatabaseRepository newInstance(SharedPrefDataSource sharedPrefDataSource) {
    return new DatabaseRepository(sharedPrefDataSource);
  }
}
