/*
 * Fills the three repository fields of an NspkPaybackViewModel that already exists, taking each
 * value from a provider. injectMembers assigns NSPK, then database, then Evotor. Each static
 * inject method performs exactly one assignment, and NspkPaybackViewModel_Factory also calls these
 * methods directly right after construction.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.repositories.DatabaseRepository;
import ru.renmevia.socpayment.common.repositories.EvotorRepository;
import ru.renmevia.socpayment.nspk.repositories.NspkRepository;

public final class NspkPaybackViewModel_MembersInjector implements MembersInjector<NspkPaybackViewModel> {
  private final Provider<NspkRepository> nspkRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<EvotorRepository> evotorRepositoryProvider;

  public NspkPaybackViewModel_MembersInjector(Provider<NspkRepository> nspkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<EvotorRepository> evotorRepositoryProvider) {
    this.nspkRepositoryProvider = nspkRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.evotorRepositoryProvider = evotorRepositoryProvider;
  }

  public static MembersInjector<NspkPaybackViewModel> create(
      Provider<NspkRepository> nspkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<EvotorRepository> evotorRepositoryProvider) {
    return new NspkPaybackViewModel_MembersInjector(nspkRepositoryProvider, databaseRepositoryProvider, evotorRepositoryProvider);
  }

  /**
   * Every call reads each provider again and overwrites the fields. Injecting the same instance
   * twice therefore replaces its repositories with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(NspkPaybackViewModel instance) {
    injectNspkRepository(instance, nspkRepositoryProvider.get());
    injectDatabaseRepository(instance, databaseRepositoryProvider.get());
    injectEvotorRepository(instance, evotorRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, with no null check, so the value is stored exactly as given. The
   * target field must be visible from this package, or this assignment stops compiling.
   */
  public static void injectNspkRepository(NspkPaybackViewModel instance,
      NspkRepository nspkRepository) {
    instance.nspkRepository = nspkRepository;
  }

  public static void injectDatabaseRepository(NspkPaybackViewModel instance,
      DatabaseRepository databaseRepository) {
    instance.databaseRepository = databaseRepository;
  }

  public static void injectEvotorRepository(NspkPaybackViewModel instance,
      EvotorRepository evotorRepository) {
    instance.evotorRepository = evotorRepository;
  }
}
