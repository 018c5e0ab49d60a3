/*
 * Dagger factory for ReceiptApiDataSource. get() takes the application context from its provider
 * and passes it to EvotorModule.providesEvotorDataSource, whose result must not be null.
 */
package ru.renmevia.socpayment.common.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.renmevia.socpayment.common.datasource.ReceiptApiDataSource;

public final class EvotorModule_ProvidesEvotorDataSourceFactory implements Factory<ReceiptApiDataSource> {
  private final Provider<Context> applicationContextProvider;

  public EvotorModule_ProvidesEvotorDataSourceFactory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ReceiptApiDataSource get() {
    // Each get() calls the module anew; whether one data source is shared depends on the
    // component's scoping.
    return providesEvotorDataSource(applicationContextProvider.get());
  }

  public static EvotorModule_ProvidesEvotorDataSourceFactory create(Provider<Context> applicationContextProvider) {
    return new EvotorModule_ProvidesEvotorDataSourceFactory(applicationContextProvider);
  }

  public static ReceiptApiDataSource providesEvotorDataSource(Context applicationContext) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(EvotorModule.INSTANCE.providesEvotorDataSource(applicationContext));
  }
}
