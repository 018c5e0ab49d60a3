/*
 * Dagger factory that builds a DatabaseRepository from a SharedPrefDataSource. get() pulls the
 * data source from its provider and passes it to DatabaseModule.providesDatabaseRepository, and
 * the result is checked for null.
 */
package ru.renmevia.socpayment.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.renmevia.socpayment.common.datasource.SharedPrefDataSource;
import ru.renmevia.socpayment.common.repositories.DatabaseRepository;

public final class DatabaseModule_ProvidesDatabaseRepositoryFactory implements Factory<DatabaseRepository> {
  private final Provider<SharedPrefDataSource> sharedPrefDataSourceProvider;

  public DatabaseModule_ProvidesDatabaseRepositoryFactory(Provider<SharedPrefDataSource> sharedPrefDataSourceProvider) {
    this.sharedPrefDataSourceProvider = sharedPrefDataSourceProvider;
  }

  @Override
  public DatabaseRepository get() {
    // Every get() fetches the data source and calls the module again; any sharing of instances is
    // decided by the component wrapping this factory.
    return providesDatabaseRepository(sharedPrefDataSourceProvider.get());
  }

  public static DatabaseModule_ProvidesDatabaseRepositoryFactory create(Provider<SharedPrefDataSource> sharedPrefDataSourceProvider) {
    return new DatabaseModule_ProvidesDatabaseRepositoryFactory(sharedPrefDataSourceProvider);
  }

  public static DatabaseRepository providesDatabaseRepository(SharedPrefDataSource sharedPrefDataSource) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never get a
    // null repository.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesDatabaseRepository(sharedPrefDataSource));
  }
}
