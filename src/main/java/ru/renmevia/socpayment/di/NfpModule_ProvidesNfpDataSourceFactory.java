/*
 * Supplies an NfpDataSource on demand: each get call resolves an NfpService from the stored
 * provider and hands it to NfpModule.INSTANCE.providesNfpDataSource. A null from the module makes
 * checkNotNullFromProvides throw rather than inject null.
 */
package ru.renmevia.socpayment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.renmevia.socpayment.datasource.NfpDataSource;
import ru.renmevia.socpayment.network.services.NfpService;

public final class NfpModule_ProvidesNfpDataSourceFactory implements Factory<NfpDataSource> {
  private final Provider<NfpService> nfpServiceProvider;

  public NfpModule_ProvidesNfpDataSourceFactory(Provider<NfpService> nfpServiceProvider) {
    this.nfpServiceProvider = nfpServiceProvider;
  }

  @Override
  public NfpDataSource get() {
    // Nothing is cached here, so every get repeats the module call.
    return providesNfpDataSource(nfpServiceProvider.get());
  }

  public static NfpModule_ProvidesNfpDataSourceFactory create(Provider<NfpService> nfpServiceProvider) {
    return new NfpModule_ProvidesNfpDataSourceFactory(nfpServiceProvider);
  }

  public static NfpDataSource providesNfpDataSource(NfpService nfpService) {
    return Preconditions.checkNotNullFromProvides(NfpModule.INSTANCE.providesNfpDataSource(nfpService));
  }
}
