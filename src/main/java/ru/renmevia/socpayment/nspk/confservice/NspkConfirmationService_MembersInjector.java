/*
 * Fills the five dependency fields of an NspkConfirmationService instance that was created
 * elsewhere. Each provider is kept from construction. injectMembers pulls one value from every
 * provider and routes it through a static setter that writes straight into the matching field.
 * Because these setters assign the fields from outside the class, the fields in
 * NspkConfirmationService must stay non-private and keep these names and types, or this class
 * stops compiling.
 */
package ru.renmevia.socpayment.nspk.confservice;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.datasource.SharedPrefDataSource;
import ru.renmevia.socpayment.common.repositories.EvotorRepository;
import ru.renmevia.socpayment.nspk.repositories.NspkConfirmationRepository;
import ru.renmevia.socpayment.nspk.repositories.NspkRepository;
import ru.renmevia.socpayment.repositories.NspkRoomRepository;

public final class NspkConfirmationService_MembersInjector implements MembersInjector<NspkConfirmationService> {
  private final Provider<SharedPrefDataSource> sharedPrefDataSourceProvider;

  private final Provider<NspkRepository> nspkRepositoryProvider;

  private final Provider<NspkRoomRepository> nspkRoomRepositoryProvider;

  private final Provider<EvotorRepository> evotorRepositoryProvider;

  private final Provider<NspkConfirmationRepository> nspkConfirmationRepositoryProvider;

  /**
   * Only stores the providers and resolves no dependency here, so a provider that fails does so
   * when injectMembers calls it, not when this injector is built.
   */
  public NspkConfirmationService_MembersInjector(
      Provider<SharedPrefDataSource> sharedPrefDataSourceProvider,
      Provider<NspkRepository> nspkRepositoryProvider,
      Provider<NspkRoomRepository> nspkRoomRepositoryProvider,
      Provider<EvotorRepository> evotorRepositoryProvider,
      Provider<NspkConfirmationRepository> nspkConfirmationRepositoryProvider) {
    this.sharedPrefDataSourceProvider = sharedPrefDataSourceProvider;
    this.nspkRepositoryProvider = nspkRepositoryProvider;
    this.nspkRoomRepositoryProvider = nspkRoomRepositoryProvider;
    this.evotorRepositoryProvider = evotorRepositoryProvider;
    this.nspkConfirmationRepositoryProvider = nspkConfirmationRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor, with the same five-provider argument order.
   */
  public static MembersInjector<NspkConfirmationService> create(
      Provider<SharedPrefDataSource> sharedPrefDataSourceProvider,
      Provider<NspkRepository> nspkRepositoryProvider,
      Provider<NspkRoomRepository> nspkRoomRepositoryProvider,
      Provider<EvotorRepository> evotorRepositoryProvider,
      Provider<NspkConfirmationRepository> nspkConfirmationRepositoryProvider) {
    return new NspkConfirmationService_MembersInjector(sharedPrefDataSourceProvider, nspkRepositoryProvider, nspkRoomRepositoryProvider, evotorRepositoryProvider, nspkConfirmationRepositoryProvider);
  }

  /**
   * Calls get() once on each provider, in field order, so repeated calls may yield different
   * objects depending on how each provider is bound. A null value is written as is, because no
   * setter checks it. If a provider throws, the fields earlier in the sequence are already set and
   * the later ones stay untouched.
   */
  @Override
  public void injectMembers(NspkConfirmationService instance) {
    injectSharedPrefDataSource(instance, sharedPrefDataSourceProvider.get());
    injectNspkRepository(instance, nspkRepositoryProvider.get());
    injectNspkRoomRepository(instance, nspkRoomRepositoryProvider.get());
    injectEvotorRepository(instance, evotorRepositoryProvider.get());
    injectNspkConfirmationRepository(instance, nspkConfirmationRepositoryProvider.get());
  }

  /**
   * Each static setter below writes one field with no checks, and being public it can also be
   * called directly to set a single dependency without going through the providers.
   */
  public static void injectSharedPrefDataSource(NspkConfirmationService instance,
      SharedPrefDataSource sharedPrefDataSource) {
    instance.sharedPrefDataSource = sharedPrefDataSource;
  }

  public static void injectNspkRepository(NspkConfirmationService instance,
      NspkRepository nspkRepository) {
    instance.nspkRepository = nspkRepository;
  }

  public static void injectNspkRoomRepository(NspkConfirmationService instance,
      NspkRoomRepository nspkRoomRepository) {
    instance.nspkRoomRepository = nspkRoomRepository;
  }

  public static void injectEvotorRepository(NspkConfirmationService instance,
      EvotorRepository evotorRepository) {
    instance.evotorRepository = evotorRepository;
  }

  public static void injectNspkConfirmationRepository(NspkConfirmationService instance,
      NspkConfirmationRepository nspkConfirmationRepository) {
    instance.nspkConfirmationRepository = nspkConfirmationRepository;
  }
}
