/*
 * Turns a Retrofit instance into an NfpService: get resolves Retrofit from its provider at call
 * time and passes it to NfpModule.INSTANCE.providesNfpService. The result goes through
 * checkNotNullFromProvides, so a null service throws here instead of being injected.
 */
package ru.renmevia.socpayment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import ru.renmevia.socpayment.network.services.NfpService;

public final class NfpModule_ProvidesNfpServiceFactory implements Factory<NfpService> {
  private final Provider<Retrofit> retrofitProvider;

  public NfpModule_ProvidesNfpServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NfpService get() {
    return providesNfpService(retrofitProvider.get());
  }

  public static NfpModule_ProvidesNfpServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NfpModule_ProvidesNfpServiceFactory(retrofitProvider);
  }

  public static NfpService providesNfpService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NfpModule.INSTANCE.providesNfpService(retrofit));
  }
}
