/*
 * Supplies a CancellationRequestRepository by passing a SharedPrefDataSource, taken from a
 * provider, to NfpModule.providesCancellationRequestRepository. get() and the static method share
 * the same path, so code that already holds a data source can call the static method directly.
 */
package ru.renmevia.socpayment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.renmevia.socpayment.cancservice.CancellationRequestRepository;
import ru.renmevia.socpayment.common.datasource.SharedPrefDataSource;

public final class NfpModule_ProvidesCancellationRequestRepositoryFactory implements Factory<CancellationRequestRepository> {
  /**
   * This provider is read only inside get(), once per call.
   */
  private final Provider<SharedPrefDataSource> sharedPrefDataSourceProvider;

  public NfpModule_ProvidesCancellationRequestRepositoryFactory(Provider<SharedPrefDataSource> sharedPrefDataSourceProvider) {
    this.sharedPrefDataSourceProvider = sharedPrefDataSourceProvider;
  }

  @Override
  public CancellationRequestRepository get() {
    // A fresh data source is requested on each get(), and the module is called again with it.
    return providesCancellationRequestRepository(sharedPrefDataSourceProvider.get());
  }

  public static NfpModule_ProvidesCancellationRequestRepositoryFactory create(Provider<SharedPrefDataSource> sharedPrefDataSourceProvider) {
    return new NfpModule_ProvidesCancellationRequestRepositoryFactory(sharedPrefDataSourceProvider);
  }

  public static CancellationRequestRepository providesCancellationRequestRepository(SharedPrefDataSource sharedPrefDataSource) {
    // A null repository from the module fails here with a NullPointerException instead of reaching
    // the code being injected.
    return Preconditions.checkNotNullFromProvides(NfpModule.INSTANCE.providesCancellationRequestRepository(sharedPrefDataSource));
  }
}
