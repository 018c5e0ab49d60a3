/*
 * Fills four fields of an existing NspkPaybackActivity: EvotorRepository, NspkRoomRepository,
 * NspkConfirmationServiceHelper and DatabaseRepository. The helper arrives through its own
 * provider. If that provider is bound to NspkConfirmationServiceHelper_Factory, it builds the
 * helper around an NspkConfirmationRepository. injectMembers takes one value from each provider in
 * a fixed order and assigns it through static setters, so the activity's fields must stay
 * non-private under these names.
 */
package ru.renmevia.socpayment.nspk.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.repositories.DatabaseRepository;
import ru.renmevia.socpayment.common.repositories.EvotorRepository;
import ru.renmevia.socpayment.nspk.confservice.NspkConfirmationServiceHelper;
import ru.renmevia.socpayment.repositories.NspkRoomRepository;

public final class NspkPaybackActivity_MembersInjector implements MembersInjector<NspkPaybackActivity> {
  private final Provider<EvotorRepository> evotorRepositoryProvider;

  private final Provider<NspkRoomRepository> nspkRoomRepositoryProvider;

  /**
   * Supplies the helper as a finished object, and the activity receives no
   * NspkConfirmationRepository of its own from this injector.
   */
  private final Provider<NspkConfirmationServiceHelper> nspkConfirmationServiceHelperProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  /**
   * Stores all four providers without calling any of them; none is called until injectMembers.
   */
  public NspkPaybackActivity_MembersInjector(Provider<EvotorRepository> evotorRepositoryProvider,
      Provider<NspkRoomRepository> nspkRoomRepositoryProvider,
      Provider<NspkConfirmationServiceHelper> nspkConfirmationServiceHelperProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.evotorRepositoryProvider = evotorRepositoryProvider;
    this.nspkRoomRepositoryProvider = nspkRoomRepositoryProvider;
    this.nspkConfirmationServiceHelperProvider = nspkConfirmationServiceHelperProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  public static MembersInjector<NspkPaybackActivity> create(
      Provider<EvotorRepository> evotorRepositoryProvider,
      Provider<NspkRoomRepository> nspkRoomRepositoryProvider,
      Provider<NspkConfirmationServiceHelper> nspkConfirmationServiceHelperProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new NspkPaybackActivity_MembersInjector(evotorRepositoryProvider, nspkRoomRepositoryProvider, nspkConfirmationServiceHelperProvider, databaseRepositoryProvider);
  }

  /**
   * One get() per provider per call, so calling injectMembers twice on the same activity
   * overwrites every field with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(NspkPaybackActivity instance) {
    injectEvotorRepository(instance, evotorRepositoryProvider.get());
    injectNspkRoomRepository(instance, nspkRoomRepositoryProvider.get());
    injectNspkConfirmationServiceHelper(instance, nspkConfirmationServiceHelperProvider.get());
    injectDatabaseRepository(instance, databaseRepositoryProvider.get());
  }

  public static void injectEvotorRepository(NspkPaybackActivity instance,
      EvotorRepository evotorRepository) {
    instance.evotorRepository = evotorRepository;
  }

  public static void injectNspkRoomRepository(NspkPaybackActivity instance,
      NspkRoomRepository nspkRoomRepository) {
    instance.nspkRoomRepository = nspkRoomRepository;
  }

  public static void injectNspkConfirmationServiceHelper(NspkPaybackActivity instance,
      NspkConfirmationServiceHelper nspkConfirmationServiceHelper) {
    instance.nspkConfirmationServiceHelper = nspkConfirmationServiceHelper;
  }

  /**
   * Set last, so if an earlier provider throws, this field keeps its previous value.
   */
  public static void injectDatabaseRepository(NspkPaybackActivity instance,
      DatabaseRepository databaseRepository) {
    instance.databaseRepository = databaseRepository;
  }
}
