/*
 * Fills the databaseRepository field of a HashPanUposFragment. An instance keeps the provider
 * passed at construction and asks it for a value on each injectMembers call. The static
 * injectDatabaseRepository lets callers assign a repository they already hold.
 */
package ru.renmevia.socpayment.nspk.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.repositories.DatabaseRepository;

public final class HashPanUposFragment_MembersInjector implements MembersInjector<HashPanUposFragment> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public HashPanUposFragment_MembersInjector(
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  public static MembersInjector<HashPanUposFragment> create(
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new HashPanUposFragment_MembersInjector(databaseRepositoryProvider);
  }

  @Override
  public void injectMembers(HashPanUposFragment instance) {
    injectDatabaseRepository(instance, databaseRepositoryProvider.get());
  }

  public static void injectDatabaseRepository(HashPanUposFragment instance,
      DatabaseRepository databaseRepository) {
    // Plain field assignment, so the field must not be private and must be reachable from this
    // package; a null argument is stored as is.
    instance.databaseRepository = databaseRepository;
  }
}
