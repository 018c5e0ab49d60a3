/*
 * Fills the databaseRepository field of an existing SberUposFragment. The constructor and create
 * only store the provider; injectMembers reads one DatabaseRepository from it and assigns it
 * through the static injectDatabaseRepository helper, which also takes a value the caller already
 * holds.
 */
package ru.renmevia.socpayment.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.repositories.DatabaseRepository;

public final class SberUposFragment_MembersInjector implements MembersInjector<SberUposFragment> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public SberUposFragment_MembersInjector(Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  public static MembersInjector<SberUposFragment> create(
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new SberUposFragment_MembersInjector(databaseRepositoryProvider);
  }

  @Override
  public void injectMembers(SberUposFragment instance) {
    injectDatabaseRepository(instance, databaseRepositoryProvider.get());
  }

  public static void injectDatabaseRepository(SberUposFragment instance,
      DatabaseRepository databaseRepository) {
    // Direct field write with no null check; it replaces any value the field held before.
    instance.databaseRepository = databaseRepository;
  }
}
