/*
 * Assigns BasketViewModel's NfpRepository and DatabaseRepository fields after the object has been
 * constructed. An injector built from the two providers calls injectMembers, which reads each
 * provider once and passes the value to the static setters. BasketViewModel_Factory calls those
 * same static setters directly with values it resolved itself.
 */
package ru.renmevia.socpayment.ui.viewmodels;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.repositories.DatabaseRepository;
import ru.renmevia.socpayment.repositories.NfpRepository;

public final class BasketViewModel_MembersInjector implements MembersInjector<BasketViewModel> {
  private final Provider<NfpRepository> nfpRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public BasketViewModel_MembersInjector(Provider<NfpRepository> nfpRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.nfpRepositoryProvider = nfpRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  public static MembersInjector<BasketViewModel> create(
      Provider<NfpRepository> nfpRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new BasketViewModel_MembersInjector(nfpRepositoryProvider, databaseRepositoryProvider);
  }

  @Override
  public void injectMembers(BasketViewModel instance) {
    // The NfpRepository is set before the DatabaseRepository, and each provider is queried again
    // on every call.
    injectNfpRepository(instance, nfpRepositoryProvider.get());
    injectDatabaseRepository(instance, databaseRepositoryProvider.get());
  }

  public static void injectNfpRepository(BasketViewModel instance, NfpRepository nfpRepository) {
    // The field is written directly, so it must be visible to this package and cannot be private.
    // A null argument is stored as it is.
    instance.nfpRepository = nfpRepository;
  }

  public static void injectDatabaseRepository(BasketViewModel instance,
      DatabaseRepository databaseRepository) {
    instance.databaseRepository = databaseRepository;
  }
}
