/*
 * Fills three fields of an existing NspkSellActivity: DatabaseRepository, NspkRoomRepository and
 * NspkConfirmationServiceHelper. Unlike NspkPaybackActivity, this activity receives no
 * EvotorRepository here. Providers are stored at construction, and each is asked for one value per
 * injectMembers call. Static setters assign those values directly, so the activity's fields must
 * stay non-private and match these names and types.
 */
package ru.renmevia.socpayment.nspk.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.repositories.DatabaseRepository;
import ru.renmevia.socpayment.nspk.confservice.NspkConfirmationServiceHelper;
import ru.renmevia.socpayment.repositories.NspkRoomRepository;

public final class NspkSellActivity_MembersInjector implements MembersInjector<NspkSellActivity> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<NspkRoomRepository> nspkRoomRepositoryProvider;

  private final Provider<NspkConfirmationServiceHelper> nspkConfirmationServiceHelperProvider;

  /**
   * Only keeps the providers and defers resolution until injectMembers, so building this injector
   * never calls a dependency.
   */
  public NspkSellActivity_MembersInjector(Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<NspkRoomRepository> nspkRoomRepositoryProvider,
      Provider<NspkConfirmationServiceHelper> nspkConfirmationServiceHelperProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.nspkRoomRepositoryProvider = nspkRoomRepositoryProvider;
    this.nspkConfirmationServiceHelperProvider = nspkConfirmationServiceHelperProvider;
  }

  public static MembersInjector<NspkSellActivity> create(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<NspkRoomRepository> nspkRoomRepositoryProvider,
      Provider<NspkConfirmationServiceHelper> nspkConfirmationServiceHelperProvider) {
    return new NspkSellActivity_MembersInjector(databaseRepositoryProvider, nspkRoomRepositoryProvider, nspkConfirmationServiceHelperProvider);
  }

  /**
   * The order is database repository, room repository, then helper, so an exception from a later
   * provider leaves the earlier fields already set.
   */
  @Override
  public void injectMembers(NspkSellActivity instance) {
    injectDatabaseRepository(instance, databaseRepositoryProvider.get());
    injectNspkRoomRepository(instance, nspkRoomRepositoryProvider.get());
    injectNspkConfirmationServiceHelper(instance, nspkConfirmationServiceHelperProvider.get());
  }

  public static void injectDatabaseRepository(NspkSellActivity instance,
      DatabaseRepository databaseRepository) {
    instance.databaseRepository = databaseRepository;
  }

  public static void injectNspkRoomRepository(NspkSellActivity instance,
      NspkRoomRepository nspkRoomRepository) {
    instance.nspkRoomRepository = nspkRoomRepository;
  }

  /**
   * Accepts any helper instance, including one built directly with
   * NspkConfirmationServiceHelper_Factory.newInstance.
   */
  public static void injectNspkConfirmationServiceHelper(NspkSellActivity instance,
      NspkConfirmationServiceHelper nspkConfirmationServiceHelper) {
    instance.nspkConfirmationServiceHelper = nspkConfirmationServiceHelper;
  }
}
