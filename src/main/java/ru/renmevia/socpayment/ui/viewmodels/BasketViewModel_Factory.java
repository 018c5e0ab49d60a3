/*
 * Creates BasketViewModel in two steps: it constructs the object with the Application, then sets
 * the NfpRepository and DatabaseRepository fields through BasketViewModel_MembersInjector's static
 * setters. Each get() reads all three providers again and returns a new instance with both fields
 * filled.
 */
package ru.renmevia.socpayment.ui.viewmodels;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.repositories.DatabaseRepository;
import ru.renmevia.socpayment.repositories.NfpRepository;

public final class BasketViewModel_Factory implements Factory<BasketViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<NfpRepository> nfpRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public BasketViewModel_Factory(Provider<Application> applicationProvider,
      Provider<NfpRepository> nfpRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.nfpRepositoryProvider = nfpRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public BasketViewModel get() {
    // The constructor runs before either repository field is assigned, so code inside the
    // BasketViewModel constructor cannot yet rely on them.
    BasketViewModel instance = newInstance(applicationProvider.get());
    BasketViewModel_MembersInjector.injectNfpRepository(instance, nfpRepositoryProvider.get());
    BasketViewModel_MembersInjector.injectDatabaseRepository(instance, databaseRepositoryProvider.get());
    return instance;
  }

  /**
   * Parameters arrive in the order application, database, nfp, but the constructor expects
   * application, nfp, database, so the call below reorders the last two.
   */
  public static BasketViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<NfpRepository> nfpRepositoryProvider) {
    return new BasketViewModel_Factory(applicationProvider, nfpRepositoryProvider, databaseRepositoryProvider);
  }

  public static BasketViewModel newInstance(Application application) {
    return new BasketViewModel(application);
  }
}
