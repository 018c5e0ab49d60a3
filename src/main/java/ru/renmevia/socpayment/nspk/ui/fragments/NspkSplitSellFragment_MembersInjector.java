/*
 * Fills the databaseRepository field of an NspkSplitSellFragment. An instance holds the provider
 * given at construction and asks it for a value each time injectMembers runs. The static
 * injectDatabaseRepository assigns a repository the caller already has.
 */
package ru.renmevia.socpayment.nspk.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.repositories.DatabaseRepository;

public final class NspkSplitSellFragment_MembersInjector implements MembersInjector<NspkSplitSellFragment> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public NspkSplitSellFragment_MembersInjector(
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  public static MembersInjector<NspkSplitSellFragment> create(
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new NspkSplitSellFragment_MembersInjector(databaseRepositoryProvider);
  }

  @Override
  public void injectMembers(NspkSplitSellFragment instance) {
    injectDatabaseRepository(instance, databaseRepositoryProvider.get());
  }

  public static void injectDatabaseRepository(NspkSplitSellFragment instance,
      DatabaseRepository databaseRepository) {
    // Plain field write with no null check; it needs the field to be non-private and in this
    // package's reach.
    instance.databaseRepository = databaseRepository;
  }
}
