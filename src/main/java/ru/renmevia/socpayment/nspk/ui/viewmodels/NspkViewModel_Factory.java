/*
 * Builds NspkViewModel from the Application, then sets four repository fields through the static
 * methods of NspkViewModel_MembersInjector: NSPK, database, Room-based NSPK and Evotor. The five
 * providers are stored at construction and each get() reads all of them. Every call therefore
 * yields a new view model wired with whatever the providers currently return.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.repositories.DatabaseRepository;
import ru.renmevia.socpayment.common.repositories.EvotorRepository;
import ru.renmevia.socpayment.nspk.repositories.NspkRepository;
import ru.renmevia.socpayment.repositories.NspkRoomRepository;

public final class NspkViewModel_Factory implements Factory<NspkViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<NspkRepository> nspkRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<NspkRoomRepository> roomDatabaseRepositoryProvider;

  private final Provider<EvotorRepository> evotorRepositoryProvider;

  public NspkViewModel_Factory(Provider<Application> applicationProvider,
      Provider<NspkRepository> nspkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<NspkRoomRepository> roomDatabaseRepositoryProvider,
      Provider<EvotorRepository> evotorRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.nspkRepositoryProvider = nspkRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.roomDatabaseRepositoryProvider = roomDatabaseRepositoryProvider;
    this.evotorRepositoryProvider = evotorRepositoryProvider;
  }

  @Override
  public NspkViewModel get() {
    // Construction comes first and the four injections follow in this fixed order. As a result,
    // the NspkViewModel constructor cannot rely on any of the repository fields being set.
    NspkViewModel instance = newInstance(applicationProvider.get());
    NspkViewModel_MembersInjector.injectNspkRepository(instance, nspkRepositoryProvider.get());
    NspkViewModel_MembersInjector.injectDatabaseRepository(instance, databaseRepositoryProvider.get());
    NspkViewModel_MembersInjector.injectRoomDatabaseRepository(instance, roomDatabaseRepositoryProvider.get());
    NspkViewModel_MembersInjector.injectEvotorRepository(instance, evotorRepositoryProvider.get());
    return instance;
  }

  /**
   * create takes its providers in the order application, database, NSPK, Evotor, Room. The
   * constructor takes application, NSPK, database, Room, Evotor. create reorders them by name.
   * Because every Provider has a distinct type, a swapped argument becomes a compile error rather
   * than a silent miswire.
   */
  public static NspkViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<NspkRepository> nspkRepositoryProvider,
      Provider<EvotorRepository> evotorRepositoryProvider,
      Provider<NspkRoomRepository> roomDatabaseRepositoryProvider) {
    return new NspkViewModel_Factory(applicationProvider, nspkRepositoryProvider, databaseRepositoryProvider, roomDatabaseRepositoryProvider, evotorRepositoryProvider);
  }

  public static NspkViewModel newInstance(Application application) {
    return new NspkViewModel(application);
  }
}
