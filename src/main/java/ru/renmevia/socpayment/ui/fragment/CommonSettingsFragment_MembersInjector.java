/*
 * Sets two repository fields of an existing CommonSettingsFragment, a DatabaseRepository and an
 * NspkRepository, each read from its own provider. The constructor and create only store the
 * providers; injectMembers fetches one value from each and writes them one after the other through
 * the static helpers, which can also be called alone with a value already in hand.
 */
package ru.renmevia.socpayment.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.repositories.DatabaseRepository;
import ru.renmevia.socpayment.nspk.repositories.NspkRepository;

public final class CommonSettingsFragment_MembersInjector implements MembersInjector<CommonSettingsFragment> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<NspkRepository> nspkRepositoryProvider;

  public CommonSettingsFragment_MembersInjector(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<NspkRepository> nspkRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.nspkRepositoryProvider = nspkRepositoryProvider;
  }

  public static MembersInjector<CommonSettingsFragment> create(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<NspkRepository> nspkRepositoryProvider) {
    return new CommonSettingsFragment_MembersInjector(databaseRepositoryProvider, nspkRepositoryProvider);
  }

  @Override
  public void injectMembers(CommonSettingsFragment instance) {
    // The database repository is assigned before the NSPK one; if the second provider throws, the
    // fragment keeps only the first field set.
    injectDatabaseRepository(instance, databaseRepositoryProvider.get());
    injectNspkRepository(instance, nspkRepositoryProvider.get());
  }

  public static void injectDatabaseRepository(CommonSettingsFragment instance,
      DatabaseRepository databaseRepository) {
    // Direct field write with no null check, so a provider returning null leaves the field null.
    instance.databaseRepository = databaseRepository;
  }

  public static void injectNspkRepository(CommonSettingsFragment instance,
      NspkRepository nspkRepository) {
    // Replaces any earlier value, so repeated injection swaps in whatever the provider returns
    // next.
    instance.nspkRepository = nspkRepository;
  }
}
