/*
 * Creates CardCertificatesCheckResultViewModel by calling its constructor with the Application,
 * then setting the NspkRepository and DatabaseRepository fields through the members injector's
 * static setters. Each get() reads every provider again and returns a new instance with both
 * fields filled.
 */
package ru.renmevia.socpayment.ui.viewmodels;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.repositories.DatabaseRepository;
import ru.renmevia.socpayment.nspk.repositories.NspkRepository;

public final class CardCertificatesCheckResultViewModel_Factory implements Factory<CardCertificatesCheckResultViewModel> {
  /**
   * Providers are held rather than values, so nothing is resolved until get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<NspkRepository> nspkRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public CardCertificatesCheckResultViewModel_Factory(Provider<Application> applicationProvider,
      Provider<NspkRepository> nspkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.nspkRepositoryProvider = nspkRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public CardCertificatesCheckResultViewModel get() {
    // The fields are assigned only after the constructor returns, so the constructor itself runs
    // without these repositories set.
    CardCertificatesCheckResultViewModel instance = newInstance(applicationProvider.get());
    CardCertificatesCheckResultViewModel_MembersInjector.injectNspkRepository(instance, nspkRepositoryProvider.get());
    CardCertificatesCheckResultViewModel_MembersInjector.injectDatabaseRepository(instance, databaseRepositoryProvider.get());
    return instance;
  }

  /**
   * Argument order here is application, database, nspk, while the constructor takes application,
   * nspk, database; the call below swaps the last two to match.
   */
  public static CardCertificatesCheckResultViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<NspkRepository> nspkRepositoryProvider) {
    return new CardCertificatesCheckResultViewModel_Factory(applicationProvider, nspkRepositoryProvider, databaseRepositoryProvider);
  }

  public static CardCertificatesCheckResultViewModel newInstance(Application application) {
    return new CardCertificatesCheckResultViewModel(application);
  }
}
