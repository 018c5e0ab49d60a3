/*
 * Assigns three dependencies into an existing NspkPaymentActivity: a DatabaseRepository, an
 * EvotorRepository, and an NspkRoomRepository stored in a field named roomDatabaseRepository.
 * injectMembers pulls one value from each provider, in that order, and passes it to a static
 * setter that writes the field directly, so the activity's fields must remain non-private under
 * these names.
 */
package ru.renmevia.socpayment.nspk.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.repositories.DatabaseRepository;
import ru.renmevia.socpayment.common.repositories.EvotorRepository;
import ru.renmevia.socpayment.repositories.NspkRoomRepository;

public final class NspkPaymentActivity_MembersInjector implements MembersInjector<NspkPaymentActivity> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<EvotorRepository> evotorRepositoryProvider;

  /**
   * Named after the activity's field roomDatabaseRepository rather than its type
   * NspkRoomRepository, so renaming that field means renaming the setter's target here too.
   */
  private final Provider<NspkRoomRepository> roomDatabaseRepositoryProvider;

  public NspkPaymentActivity_MembersInjector(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<EvotorRepository> evotorRepositoryProvider,
      Provider<NspkRoomRepository> roomDatabaseRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.evotorRepositoryProvider = evotorRepositoryProvider;
    this.roomDatabaseRepositoryProvider = roomDatabaseRepositoryProvider;
  }

  public static MembersInjector<NspkPaymentActivity> create(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<EvotorRepository> evotorRepositoryProvider,
      Provider<NspkRoomRepository> roomDatabaseRepositoryProvider) {
    return new NspkPaymentActivity_MembersInjector(databaseRepositoryProvider, evotorRepositoryProvider, roomDatabaseRepositoryProvider);
  }

  /**
   * No value is checked before assignment, so a null from a provider ends up in the field
   * unchanged.
   */
  @Override
  public void injectMembers(NspkPaymentActivity instance) {
    injectDatabaseRepository(instance, databaseRepositoryProvider.get());
    injectEvotorRepository(instance, evotorRepositoryProvider.get());
    injectRoomDatabaseRepository(instance, roomDatabaseRepositoryProvider.get());
  }

  public static void injectDatabaseRepository(NspkPaymentActivity instance,
      DatabaseRepository databaseRepository) {
    instance.databaseRepository = databaseRepository;
  }

  public static void injectEvotorRepository(NspkPaymentActivity instance,
      EvotorRepository evotorRepository) {
    instance.evotorRepository = evotorRepository;
  }

  /**
   * The setter name follows the field name, not the NspkRoomRepository type it accepts.
   */
  public static void injectRoomDatabaseRepository(NspkPaymentActivity instance,
      NspkRoomRepository roomDatabaseRepository) {
    instance.roomDatabaseRepository = roomDatabaseRepository;
  }
}
