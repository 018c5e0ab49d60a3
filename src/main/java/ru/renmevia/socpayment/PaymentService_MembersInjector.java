/*
 * Fills a PaymentService's two repository fields. injectMembers takes one value from each stored
 * Provider and passes it to a static setter that writes the field directly. The static setters can
 * also be called on their own with ready values.
 */
package ru.renmevia.socpayment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.repositories.DatabaseRepository;
import ru.renmevia.socpayment.common.repositories.EvotorRepository;

public final class PaymentService_MembersInjector implements MembersInjector<PaymentService> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<EvotorRepository> evotorRepositoryProvider;

  public PaymentService_MembersInjector(Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<EvotorRepository> evotorRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.evotorRepositoryProvider = evotorRepositoryProvider;
  }

  public static MembersInjector<PaymentService> create(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<EvotorRepository> evotorRepositoryProvider) {
    return new PaymentService_MembersInjector(databaseRepositoryProvider, evotorRepositoryProvider);
  }

  @Override
  public void injectMembers(PaymentService instance) {
    // Provider.get() runs on every call, so whether two injected services share a repository
    // depends on how that binding is scoped.
    injectDatabaseRepository(instance, databaseRepositoryProvider.get());
    injectEvotorRepository(instance, evotorRepositoryProvider.get());
  }

  public static void injectDatabaseRepository(PaymentService instance,
      DatabaseRepository databaseRepository) {
    // Writes the field directly, so PaymentService must keep it visible within this package.
    instance.databaseRepository = databaseRepository;
  }

  public static void injectEvotorRepository(PaymentService instance,
      EvotorRepository evotorRepository) {
    instance.evotorRepository = evotorRepository;
  }
}
