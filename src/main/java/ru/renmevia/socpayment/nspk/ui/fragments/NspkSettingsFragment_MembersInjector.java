/*
 * Fills two fields of an NspkSettingsFragment: databaseRepository and nspkRepository. An instance
 * holds one provider for each. On injectMembers it asks each provider for one value and passes it
 * to the matching static setter, which assigns the field directly. The static setters can also be
 * called on their own with values obtained elsewhere.
 */
package ru.renmevia.socpayment.nspk.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.repositories.DatabaseRepository;
import ru.renmevia.socpayment.nspk.repositories.NspkRepository;

public final class NspkSettingsFragment_MembersInjector implements MembersInjector<NspkSettingsFragment> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<NspkRepository> nspkRepositoryProvider;

  public NspkSettingsFragment_MembersInjector(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<NspkRepository> nspkRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.nspkRepositoryProvider = nspkRepositoryProvider;
  }

  public static MembersInjector<NspkSettingsFragment> create(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<NspkRepository> nspkRepositoryProvider) {
    return new NspkSettingsFragment_MembersInjector(databaseRepositoryProvider, nspkRepositoryProvider);
  }

  @Override
  public void injectMembers(NspkSettingsFragment instance) {
    // The database repository is assigned before nspkRepository, and each provider is asked
    // exactly once per call.
    injectDatabaseRepository(instance, databaseRepositoryProvider.get());
    injectNspkRepository(instance, nspkRepositoryProvider.get());
  }

  public static void injectDatabaseRepository(NspkSettingsFragment instance,
      DatabaseRepository databaseRepository) {
    instance.databaseRepository = databaseRepository;
  }

  public static void injectNspkRepository(NspkSettingsFragment instance,
      NspkRepository nspkRepository) {
    // Direct assignment with no null check, so the field must stay non-private and visible within
    // this package.
    instance.nspkRepository = nspkRepository;
  }
}
