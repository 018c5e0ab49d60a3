/*
 * Sets two repository fields of an existing NfpSettingsFragment, a DatabaseRepository and an
 * NspkRepository, each taken from its own provider. The constructor and create only keep the
 * providers; injectMembers fetches one value from each and assigns them in turn through the static
 * helpers, which can also be called one by one with values already in hand.
 */
package ru.renmevia.socpayment.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.repositories.DatabaseRepository;
import ru.renmevia.socpayment.nspk.repositories.NspkRepository;

public final class NfpSettingsFragment_MembersInjector implements MembersInjector<NfpSettingsFragment> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<NspkRepository> nspkRepositoryProvider;

  public NfpSettingsFragment_MembersInjector(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<NspkRepository> nspkRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.nspkRepositoryProvider = nspkRepositoryProvider;
  }

  public static MembersInjector<NfpSettingsFragment> create(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<NspkRepository> nspkRepositoryProvider) {
    return new NfpSettingsFragment_MembersInjector(databaseRepositoryProvider, nspkRepositoryProvider);
  }

  @Override
  public void injectMembers(NfpSettingsFragment instance) {
    // Database repository first, NSPK repository second; if the second provider fails, the
    // fragment is left with only the database field set.
    injectDatabaseRepository(instance, databaseRepositoryProvider.get());
    injectNspkRepository(instance, nspkRepositoryProvider.get());
  }

  public static void injectDatabaseRepository(NfpSettingsFragment instance,
      DatabaseRepository databaseRepository) {
    // Plain field write with no null check, so whatever the provider returns, null included, is
    // stored.
    instance.databaseRepository = databaseRepository;
  }

  public static void injectNspkRepository(NfpSettingsFragment instance,
      NspkRepository nspkRepository) {
    // Overwrites any earlier value, so repeated injection replaces the field with the provider's
    // next result.
    instance.nspkRepository = nspkRepository;
  }
}
