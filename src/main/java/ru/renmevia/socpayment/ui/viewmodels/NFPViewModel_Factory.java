/*
 * Builds NFPViewModel using both constructor and field injection. EvotorRepository,
 * DatabaseRepository and Application go to the constructor, then NfpRepository and
 * CancellationRequestRepository are written into fields through NFPViewModel_MembersInjector. Each
 * get() resolves all five providers and returns a new instance.
 */
package ru.renmevia.socpayment.ui.viewmodels;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renmevia.socpayment.cancservice.CancellationRequestRepository;
import ru.renmevia.socpayment.common.repositories.DatabaseRepository;
import ru.renmevia.socpayment.common.repositories.EvotorRepository;
import ru.renmevia.socpayment.repositories.NfpRepository;

/**
 * The provider fields are listed with the constructor arguments first and the field-injected
 * dependencies after, the same order that the constructor and create() take.
 */
public final class NFPViewModel_Factory implements Factory<NFPViewModel> {
  private final Provider<EvotorRepository> evotorRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<NfpRepository> nfpRepositoryProvider;

  private final Provider<CancellationRequestRepository> cancellationRequestRepositoryProvider;

  public NFPViewModel_Factory(Provider<EvotorRepository> evotorRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<Application> applicationProvider, Provider<NfpRepository> nfpRepositoryProvider,
      Provider<CancellationRequestRepository> cancellationRequestRepositoryProvider) {
    this.evotorRepositoryProvider = evotorRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.nfpRepositoryProvider = nfpRepositoryProvider;
    this.cancellationRequestRepositoryProvider = cancellationRequestRepositoryProvider;
  }

  @Override
  public NFPViewModel get() {
    // Providers are read in argument order: evotor, then database, then application. A provider
    // that throws stops the build before any object exists.
    NFPViewModel instance = newInstance(evotorRepositoryProvider.get(), databaseRepositoryProvider.get(), applicationProvider.get());
    // Field injection follows construction, so NFPViewModel's constructor cannot use nfpRepository
    // or cancellationRequestRepository. The NfpRepository is assigned before the cancellation
    // repository.
    NFPViewModel_MembersInjector.injectNfpRepository(instance, nfpRepositoryProvider.get());
    NFPViewModel_MembersInjector.injectCancellationRequestRepository(instance, cancellationRequestRepositoryProvider.get());
    return instance;
  }

  public static NFPViewModel_Factory create(Provider<EvotorRepository> evotorRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<Application> applicationProvider, Provider<NfpRepository> nfpRepositoryProvider,
      Provider<CancellationRequestRepository> cancellationRequestRepositoryProvider) {
    return new NFPViewModel_Factory(evotorRepositoryProvider, databaseRepositoryProvider, applicationProvider, nfpRepositoryProvider, cancellationRequestRepositoryProvider);
  }

  /**
   * This static method lets callers that hold plain values, rather than providers, build the view
   * model. The result still lacks its two field-injected repositories until the injector's setters
   * run.
   */
  public static NFPViewModel newInstance(EvotorRepository evotorRepository,
      DatabaseRepository databaseRepository, Application application) {
    return new NFPViewModel(evotorRepository, databaseRepository, application);
  }
}
