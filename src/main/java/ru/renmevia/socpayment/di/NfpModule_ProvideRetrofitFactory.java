/*
 * Supplies a Retrofit instance through NfpModule.provideRetrofit, taking the OkHttpClient from a
 * provider. The factory itself keeps no instance: each get() asks the provider for a client and
 * calls the module again.
 */
package ru.renmevia.socpayment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class NfpModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NfpModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched on every call, so any scoping comes from the provider and not from
    // this factory.
    return provideRetrofit(okHttpClientProvider.get());
  }

  public static NfpModule_ProvideRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new NfpModule_ProvideRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NfpModule.INSTANCE.provideRetrofit(okHttpClient));
  }
}
