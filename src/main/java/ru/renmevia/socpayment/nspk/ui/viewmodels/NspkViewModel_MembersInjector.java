/*
 * Sets the four repository fields of an existing NspkViewModel: NSPK, database, Room-based NSPK
 * and Evotor. injectMembers pulls each value from its provider in that order and passes it to a
 * static setter. NspkViewModel_Factory calls the same setters immediately after construction
 * instead of going through injectMembers, so both paths leave the fields set the same way.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.repositories.DatabaseRepository;
import ru.renmevia.socpayment.common.repositories.EvotorRepository;
import ru.renmevia.socpayment.nspk.repositories.NspkRepository;
import ru.renmevia.socpayment.repositories.NspkRoomRepository;

public final class NspkViewModel_MembersInjector implements MembersInjector<NspkViewModel> {
  private final Provider<NspkRepository> nspkRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<NspkRoomRepository> roomDatabaseRepositoryProvider;

  private final Provider<EvotorRepository> evotorRepositoryProvider;

  public NspkViewModel_MembersInjector(Provider<NspkRepository> nspkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<NspkRoomRepository> roomDatabaseRepositoryProvider,
      Provider<EvotorRepository> evotorRepositoryProvider) {
    this.nspkRepositoryProvider = nspkRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.roomDatabaseRepositoryProvider = roomDatabaseRepositoryProvider;
    this.evotorRepositoryProvider = evotorRepositoryProvider;
  }

  public static MembersInjector<NspkViewModel> create(
      Provider<NspkRepository> nspkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<NspkRoomRepository> roomDatabaseRepositoryProvider,
      Provider<EvotorRepository> evotorRepositoryProvider) {
    return new NspkViewModel_MembersInjector(nspkRepositoryProvider, databaseRepositoryProvider, roomDatabaseRepositoryProvider, evotorRepositoryProvider);
  }

  /**
   * Each call reads all four providers anew and overwrites the fields. Repeated injection on one
   * view model replaces the earlier values rather than keeping them.
   */
  @Override
  public void injectMembers(NspkViewModel instance) {
    injectNspkRepository(instance, nspkRepositoryProvider.get());
    injectDatabaseRepository(instance, databaseRepositoryProvider.get());
    injectRoomDatabaseRepository(instance, roomDatabaseRepositoryProvider.get());
    injectEvotorRepository(instance, evotorRepositoryProvider.get());
  }

  /**
   * Writes the field directly, with no null check. The field must stay accessible from this
   * package, because making it private breaks this assignment and the matching ones below.
   */
  public static void injectNspkRepository(NspkViewModel instance, NspkRepository nspkRepository) {
    instance.nspkRepository = nspkRepository;
  }

  public static void injectDatabaseRepository(NspkViewModel instance,
      DatabaseRepository databaseRepository) {
    instance.databaseRepository = databaseRepository;
  }

  /**
   * The Room-based repository is stored in roomDatabaseRepository. That field is separate from
   * databaseRepository, which holds the DatabaseRepository type, so the two repositories never
   * overwrite each other.
   */
  public static void injectRoomDatabaseRepository(NspkViewModel instance,
      NspkRoomRepository roomDatabaseRepository) {
    instance.roomDatabaseRepository = roomDatabaseRepository;
  }

  public static void injectEvotorRepository(NspkViewModel instance,
      EvotorRepository evotorRepository) {
    instance.evotorRepository = evotorRepository;
  }
}
