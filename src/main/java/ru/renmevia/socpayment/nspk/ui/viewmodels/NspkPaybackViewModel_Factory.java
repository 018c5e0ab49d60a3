/*
 * Builds NspkPaybackViewModel in two steps. The constructor receives only the Application. The
 * NSPK, database and Evotor repositories are then written into its fields through the static
 * setters of NspkPaybackViewModel_MembersInjector. The four providers are stored once and all of
 * them are read on every get() call.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.repositories.DatabaseRepository;
import ru.renmevia.socpayment.common.repositories.EvotorRepository;
import ru.renmevia.socpayment.nspk.repositories.NspkRepository;

public final class NspkPaybackViewModel_Factory implements Factory<NspkPaybackViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<NspkRepository> nspkRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<EvotorRepository> evotorRepositoryProvider;

  public NspkPaybackViewModel_Factory(Provider<Application> applicationProvider,
      Provider<NspkRepository> nspkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<EvotorRepository> evotorRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.nspkRepositoryProvider = nspkRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.evotorRepositoryProvider = evotorRepositoryProvider;
  }

  @Override
  public NspkPaybackViewModel get() {
    // The constructor runs before the three field assignments below, so the repositories are not
    // yet set while it executes. Code inside the NspkPaybackViewModel constructor therefore cannot
    // use them.
    NspkPaybackViewModel instance = newInstance(applicationProvider.get());
    NspkPaybackViewModel_MembersInjector.injectNspkRepository(instance, nspkRepositoryProvider.get());
    NspkPaybackViewModel_MembersInjector.injectDatabaseRepository(instance, databaseRepositoryProvider.get());
    NspkPaybackViewModel_MembersInjector.injectEvotorRepository(instance, evotorRepositoryProvider.get());
    return instance;
  }

  /**
   * The parameters arrive in a different order from the constructor's: Evotor comes before
   * database. create reorders them by name. Because each Provider has a distinct type, a caller
   * that swaps two arguments gets a compile error instead of a miswired object.
   */
  public static NspkPaybackViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<NspkRepository> nspkRepositoryProvider,
      Provider<EvotorRepository> evotorRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new NspkPaybackViewModel_Factory(applicationProvider, nspkRepositoryProvider, databaseRepositoryProvider, evotorRepositoryProvider);
  }

  public static NspkPaybackViewModel newInstance(Application application) {
    return new NspkPaybackViewModel(application);
  }
}
