/*
 * Dagger factory for EvotorRepository. get() pulls a ReceiptApiDataSource from its provider and
 * passes it to EvotorModule.providesEvotorRepository, checking the result for null.
 */
package ru.renmevia.socpayment.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.renmevia.socpayment.common.datasource.ReceiptApiDataSource;
import ru.renmevia.socpayment.common.repositories.EvotorRepository;

public final class EvotorModule_ProvidesEvotorRepositoryFactory implements Factory<EvotorRepository> {
  private final Provider<ReceiptApiDataSource> receiptApiDataSourceProvider;

  public EvotorModule_ProvidesEvotorRepositoryFactory(Provider<ReceiptApiDataSource> receiptApiDataSourceProvider) {
    this.receiptApiDataSourceProvider = receiptApiDataSourceProvider;
  }

  @Override
  public EvotorRepository get() {
    // The data source is fetched on every get(), so reuse of instances is decided by the component
    // wrapping this factory.
    return providesEvotorRepository(receiptApiDataSourceProvider.get());
  }

  public static EvotorModule_ProvidesEvotorRepositoryFactory create(Provider<ReceiptApiDataSource> receiptApiDataSourceProvider) {
    return new EvotorModule_ProvidesEvotorRepositoryFactory(receiptApiDataSourceProvider);
  }

  /**
   * Static so the component can call it with a value it already holds; it throws if the module
   * returns null.
   */
  public static EvotorRepository providesEvotorRepository(ReceiptApiDataSource receiptApiDataSource) {
    return Preconditions.checkNotNullFromProvides(EvotorModule.INSTANCE.providesEvotorRepository(receiptApiDataSource));
  }
}
