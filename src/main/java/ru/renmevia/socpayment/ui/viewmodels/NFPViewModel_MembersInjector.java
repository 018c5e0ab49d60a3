/*
 * Sets NFPViewModel's NfpRepository and CancellationRequestRepository fields after construction;
 * the dependencies passed to its constructor are not touched here. injectMembers resolves both
 * providers and calls the static setters, which NFPViewModel_Factory also uses directly.
 */
package ru.renmevia.socpayment.ui.viewmodels;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renmevia.socpayment.cancservice.CancellationRequestRepository;
import ru.renmevia.socpayment.repositories.NfpRepository;

public final class NFPViewModel_MembersInjector implements MembersInjector<NFPViewModel> {
  private final Provider<NfpRepository> nfpRepositoryProvider;

  private final Provider<CancellationRequestRepository> cancellationRequestRepositoryProvider;

  public NFPViewModel_MembersInjector(Provider<NfpRepository> nfpRepositoryProvider,
      Provider<CancellationRequestRepository> cancellationRequestRepositoryProvider) {
    this.nfpRepositoryProvider = nfpRepositoryProvider;
    this.cancellationRequestRepositoryProvider = cancellationRequestRepositoryProvider;
  }

  public static MembersInjector<NFPViewModel> create(
      Provider<NfpRepository> nfpRepositoryProvider,
      Provider<CancellationRequestRepository> cancellationRequestRepositoryProvider) {
    return new NFPViewModel_MembersInjector(nfpRepositoryProvider, cancellationRequestRepositoryProvider);
  }

  @Override
  public void injectMembers(NFPViewModel instance) {
    // The NfpRepository is set first and the cancellation repository second. If the second
    // provider throws, only nfpRepository has been assigned.
    injectNfpRepository(instance, nfpRepositoryProvider.get());
    injectCancellationRequestRepository(instance, cancellationRequestRepositoryProvider.get());
  }

  public static void injectNfpRepository(NFPViewModel instance, NfpRepository nfpRepository) {
    // This is a plain field write, so the field must be non-private and non-final. Any earlier
    // value is overwritten, including on repeated injection.
    instance.nfpRepository = nfpRepository;
  }

  public static void injectCancellationRequestRepository(NFPViewModel instance,
      CancellationRequestRepository cancellationRequestRepository) {
    // A null value is stored without any check.
    instance.cancellationRequestRepository = cancellationRequestRepository;
  }
}
