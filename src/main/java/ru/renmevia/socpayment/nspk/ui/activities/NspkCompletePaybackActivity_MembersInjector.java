/*
 * Writes two dependencies, an EvotorRepository and an NspkRoomRepository, into an
 * NspkCompletePaybackActivity that already exists. injectMembers pulls one value from each stored
 * provider and passes it to a static setter that assigns the activity's field directly, so those
 * fields must stay non-private and keep these names.
 */
package ru.renmevia.socpayment.nspk.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.repositories.EvotorRepository;
import ru.renmevia.socpayment.repositories.NspkRoomRepository;

public final class NspkCompletePaybackActivity_MembersInjector implements MembersInjector<NspkCompletePaybackActivity> {
  private final Provider<EvotorRepository> evotorRepositoryProvider;

  private final Provider<NspkRoomRepository> nspkRoomRepositoryProvider;

  public NspkCompletePaybackActivity_MembersInjector(
      Provider<EvotorRepository> evotorRepositoryProvider,
      Provider<NspkRoomRepository> nspkRoomRepositoryProvider) {
    this.evotorRepositoryProvider = evotorRepositoryProvider;
    this.nspkRoomRepositoryProvider = nspkRoomRepositoryProvider;
  }

  public static MembersInjector<NspkCompletePaybackActivity> create(
      Provider<EvotorRepository> evotorRepositoryProvider,
      Provider<NspkRoomRepository> nspkRoomRepositoryProvider) {
    return new NspkCompletePaybackActivity_MembersInjector(evotorRepositoryProvider, nspkRoomRepositoryProvider);
  }

  /**
   * The Evotor repository is set before the room repository, so if the second provider throws, the
   * first field is already written.
   */
  @Override
  public void injectMembers(NspkCompletePaybackActivity instance) {
    injectEvotorRepository(instance, evotorRepositoryProvider.get());
    injectNspkRoomRepository(instance, nspkRoomRepositoryProvider.get());
  }

  /**
   * Public static, so a single field can also be set without the provider-backed path.
   */
  public static void injectEvotorRepository(NspkCompletePaybackActivity instance,
      EvotorRepository evotorRepository) {
    instance.evotorRepository = evotorRepository;
  }

  public static void injectNspkRoomRepository(NspkCompletePaybackActivity instance,
      NspkRoomRepository nspkRoomRepository) {
    instance.nspkRoomRepository = nspkRoomRepository;
  }
}
