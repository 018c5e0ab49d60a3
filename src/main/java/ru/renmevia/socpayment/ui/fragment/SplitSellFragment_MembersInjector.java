/*
 * Fills the databaseRepository field of an existing SplitSellFragment. The constructor and create
 * only store the provider; injectMembers reads one DatabaseRepository from it and assigns it
 * through the static injectDatabaseRepository helper, which also takes a value the caller already
 * holds.
 */
package ru.renmevia.socpayment.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.repositories.DatabaseRepository;

public final class SplitSellFragment_MembersInjector implements MembersInjector<SplitSellFragment> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public SplitSellFragment_MembersInjector(
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  public static MembersInjector<SplitSellFragment> create(
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new SplitSellFragment_MembersInjector(databaseRepositoryProvider);
  }

  @Override
  public void injectMembers(SplitSellFragment instance) {
    injectDatabaseRepository(instance, databaseRepositoryProvider.get());
  }

  public static void injectDatabaseRepository(SplitSellFragment instance,
      DatabaseRepository databaseRepository) {
    // Direct field write with no null check; a second injection overwrites the first value.
    instance.databaseRepository = databaseRepository;
  }
}
