/*
 * Builds an NfpRepository from three dependencies: an NfpDataSource, a
 * CancellationRequestRepository and a DatabaseRepository, each held as a Provider until get runs.
 * get resolves all three in that argument order and passes them to
 * NfpModule.INSTANCE.providesNfpRepository. The static providesNfpRepository also serves callers
 * that already hold the instances. A null result from the module fails in checkNotNullFromProvides
 * instead of reaching the injection site.
 */
package ru.renmevia.socpayment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.renmevia.socpayment.cancservice.CancellationRequestRepository;
import ru.renmevia.socpayment.common.repositories.DatabaseRepository;
import ru.renmevia.socpayment.datasource.NfpDataSource;
import ru.renmevia.socpayment.repositories.NfpRepository;

public final class NfpModule_ProvidesNfpRepositoryFactory implements Factory<NfpRepository> {
  /**
   * Providers rather than instances, so building this factory resolves nothing; a dependency that
   * cannot be built only fails once get is called.
   */
  private final Provider<NfpDataSource> nfpDataSourceProvider;
  private final Provider<CancellationRequestRepository> cancellationRequestRepositoryProvider;
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public NfpModule_ProvidesNfpRepositoryFactory(Provider<NfpDataSource> nfpDataSourceProvider, Provider<CancellationRequestRepository> cancellationRequestRepositoryProvider, Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.nfpDataSourceProvider = nfpDataSourceProvider;
    this.cancellationRequestRepositoryProvider = cancellationRequestRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public NfpRepository get() {
    // Each get asks every provider again; whether that yields fresh objects depends on how those
    // providers are scoped.
    return providesNfpRepository(nfpDataSourceProvider.get(), cancellationRequestRepositoryProvider.get(), databaseRepositoryProvider.get());
  }

  public static NfpModule_ProvidesNfpRepositoryFactory create(Provider<NfpDataSource> nfpDataSourceProvider, Provider<CancellationRequestRepository> cancellationRequestRepositoryProvider, Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new NfpModule_ProvidesNfpRepositoryFactory(nfpDataSourceProvider, cancellationRequestRepositoryProvider, databaseRepositoryProvider);
  }

  public static NfpRepository providesNfpRepository(NfpDataSource nfpDataSource, CancellationRequestRepository cancellationRequestRepository, DatabaseRepository databaseRepository) {
    return Preconditions.checkNotNullFromProvides(NfpModule.INSTANCE.providesNfpRepository(nfpDataSource, cancellationRequestRepository, databaseRepository));
  }
}
