/*
 * Dagger members injector that fills CancellationService's repository, NfpDataSource and
 * TransactionExchangeIdGenerator fields. It holds one Provider per field. injectMembers asks each
 * provider for a value and hands it to a public static setter that assigns the field directly.
 * Because the setters are static, they can also set a single field without an injector instance.
 */
package ru.renmevia.socpayment.cancservice;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renmevia.socpayment.datasource.NfpDataSource;
import ru.renmevia.socpayment.datasource.TransactionExchangeIdGenerator;

/**
 * Writes straight into CancellationService's three injected fields, so those fields must not be
 * private.
 */
public final class CancellationService_MembersInjector implements MembersInjector<CancellationService> {
  /**
   * Providers are kept instead of values, so each injectMembers call asks for a value anew;
   * whether that is a new object or a shared one depends on the binding's scope in the component.
   */
  private final Provider<CancellationRequestRepository> cancellationRequestRepositoryProvider;

  private final Provider<NfpDataSource> nfpDataSourceProvider;

  private final Provider<TransactionExchangeIdGenerator> exchangeIdGeneratorProvider;

  public CancellationService_MembersInjector(
      Provider<CancellationRequestRepository> cancellationRequestRepositoryProvider,
      Provider<NfpDataSource> nfpDataSourceProvider,
      Provider<TransactionExchangeIdGenerator> exchangeIdGeneratorProvider) {
    this.cancellationRequestRepositoryProvider = cancellationRequestRepositoryProvider;
    this.nfpDataSourceProvider = nfpDataSourceProvider;
    this.exchangeIdGeneratorProvider = exchangeIdGeneratorProvider;
  }

  /**
   * Static factory the component uses; it only forwards the three providers to the constructor.
   */
  public static MembersInjector<CancellationService> create(
      Provider<CancellationRequestRepository> cancellationRequestRepositoryProvider,
      Provider<NfpDataSource> nfpDataSourceProvider,
      Provider<TransactionExchangeIdGenerator> exchangeIdGeneratorProvider) {
    return new CancellationService_MembersInjector(cancellationRequestRepositoryProvider, nfpDataSourceProvider, exchangeIdGeneratorProvider);
  }

  @Override
  public void injectMembers(CancellationService instance) {
    // Fields are set in this order: repository, data source, generator. A provider that throws
    // leaves the later fields unset.
    injectCancellationRequestRepository(instance, cancellationRequestRepositoryProvider.get());
    injectNfpDataSource(instance, nfpDataSourceProvider.get());
    injectExchangeIdGenerator(instance, exchangeIdGeneratorProvider.get());
  }

  public static void injectCancellationRequestRepository(CancellationService instance,
      CancellationRequestRepository cancellationRequestRepository) {
    // Plain assignment with no null check, so whatever the caller passes is stored as is.
    instance.cancellationRequestRepository = cancellationRequestRepository;
  }

  public static void injectNfpDataSource(CancellationService instance,
      NfpDataSource nfpDataSource) {
    instance.nfpDataSource = nfpDataSource;
  }

  public static void injectExchangeIdGenerator(CancellationService instance,
      TransactionExchangeIdGenerator exchangeIdGenerator) {
    instance.exchangeIdGenerator = exchangeIdGenerator;
  }
}
