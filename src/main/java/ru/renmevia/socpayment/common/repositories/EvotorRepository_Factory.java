/*
 * Creates EvotorRepository objects for Dagger. It takes a ReceiptApiDataSource from the injected
 * provider and passes it to the repository constructor.
 */
package ru.renmevia.socpayment.common.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.datasource.ReceiptApiDataSource;

public final class EvotorRepository_Factory implements Factory<EvotorRepository> {
  private final Provider<ReceiptApiDataSource> receiptApiDataSourceProvider;

  public EvotorRepository_Factory(Provider<ReceiptApiDataSource> receiptApiDataSourceProvider) {
    this.receiptApiDataSourceProvider = receiptApiDataSourceProvider;
  }

  @Override
  public EvotorRepository get() {
    // Each call asks the provider for a data source and builds a new repository, so whether
    // instances are shared depends on the provider and on the component's scope.
    return newInstance(receiptApiDataSourceProvider.get());
  }

  public static EvotorRepository_Factory create(
      Provider<ReceiptApiDataSource> receiptApiDataSourceProvider) {
    return new EvotorRepository_Factory(receiptApiDataSourceProvider);
  }

  /**
   * Lets callers that already hold a ReceiptApiDataSource build the repository without a provider.
   */
  public static EvotorRepository newInstance(ReceiptApiDataSource receiptApiDataSource) {
    return new EvotorRepository(receiptApiDataSource);
  }
}
