/*
 * Builds NfpRepository objects for Dagger's object graph from three dependency providers: a data
 * source, a cancellation-request repository and a database repository. The constructor and create
 * only store the providers. The instance method get pulls one value from each provider and hands
 * them to newInstance, which calls the NfpRepository constructor in that argument order, so every
 * get call yields a new repository.
 */
package ru.renmevia.socpayment.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renmevia.socpayment.cancservice.CancellationRequestRepository;
import ru.renmevia.socpayment.common.repositories.DatabaseRepository;
import ru.renmevia.socpayment.datasource.NfpDataSource;

public final class NfpRepository_Factory implements Factory<NfpRepository> {
  private final Provider<NfpDataSource> nfpDataSourceProvider;

  private final Provider<CancellationRequestRepository> cancellationRequestRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public NfpRepository_Factory(Provider<NfpDataSource> nfpDataSourceProvider,
      Provider<CancellationRequestRepository> cancellationRequestRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.nfpDataSourceProvider = nfpDataSourceProvider;
    this.cancellationRequestRepositoryProvider = cancellationRequestRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public NfpRepository get() {
    // Providers are read anew on each call, in constructor-parameter order; an exception from any
    // provider aborts construction before NfpRepository is created.
    return newInstance(nfpDataSourceProvider.get(), cancellationRequestRepositoryProvider.get(), databaseRepositoryProvider.get());
  }

  /**
   * Wraps the providers without calling them, so no dependency is produced until get runs.
   */
  public static NfpRepository_Factory create(Provider<NfpDataSource> nfpDataSourceProvider,
      Provider<CancellationRequestRepository> cancellationRequestRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new NfpRepository_Factory(nfpDataSourceProvider, cancellationRequestRepositoryProvider, databaseRepositoryProvider);
  }

  /**
   * Builds from values already in hand, bypassing the providers; get delegates here, so the
   * constructor's argument order matters only at this line.
   */
  public static NfpRepository newInstance(NfpDataSource nfpDataSource,
      CancellationRequestRepository cancellationRequestRepository,
      DatabaseRepository databaseRepository) {
    return new NfpRepository(nfpDataSource, cancellationRequestRepository, databaseRepository);
  }
}
