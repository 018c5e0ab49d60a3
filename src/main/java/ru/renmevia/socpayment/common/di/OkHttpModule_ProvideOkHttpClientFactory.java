/*
 * Dagger factory for the OkHttpClient. get() obtains a HostSelectionInterceptor from its provider
 * and hands it to OkHttpModule.INSTANCE, which builds the client around it.
 */
package ru.renmevia.socpayment.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import ru.renmevia.socpayment.common.network.HostSelectionInterceptor;

public final class OkHttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  public OkHttpModule_ProvideOkHttpClientFactory(Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The factory keeps no client. Every call requests the interceptor again and asks the module
    // for a client.
    return provideOkHttpClient(hostSelectionInterceptorProvider.get());
  }

  public static OkHttpModule_ProvideOkHttpClientFactory create(Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    return new OkHttpModule_ProvideOkHttpClientFactory(hostSelectionInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(HostSelectionInterceptor hostSelectionInterceptor) {
    // This throws if the module returns null, so callers never receive a null client.
    return Preconditions.checkNotNullFromProvides(OkHttpModule.INSTANCE.provideOkHttpClient(hostSelectionInterceptor));
  }
}
