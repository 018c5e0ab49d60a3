/*
 * Supplies NspkConfirmationRepository objects backed by NspkAppDatabase. get() takes one database
 * from the stored provider and passes it to the repository constructor through newInstance, while
 * create() just wraps the provider.
 */
package ru.renmevia.socpayment.nspk.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renmevia.socpayment.db.NspkAppDatabase;

public final class NspkConfirmationRepository_Factory implements Factory<NspkConfirmationRepository> {
  private final Provider<NspkAppDatabase> nspkAppDatabaseProvider;

  public NspkConfirmationRepository_Factory(Provider<NspkAppDatabase> nspkAppDatabaseProvider) {
    this.nspkAppDatabaseProvider = nspkAppDatabaseProvider;
  }

  @Override
  public NspkConfirmationRepository get() {
    return newInstance(nspkAppDatabaseProvider.get());
  }

  public static NspkConfirmationRepository_Factory create(
      Provider<NspkAppDatabase> nspkAppDatabaseProvider) {
    return new NspkConfirmationRepository_Factory(nspkAppDatabaseProvider);
  }

  /**
   * Builds a repository from a database already in hand, without touching any provider.
   */
  public static NspkConfirmationRepository newInstance(NspkAppDatabase nspkAppDatabase) {
    return new NspkConfirmationRepository(nspkAppDatabase);
  }
}
