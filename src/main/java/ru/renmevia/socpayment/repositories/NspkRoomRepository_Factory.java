/*
 * Supplies NspkRoomRepository objects to Dagger by taking an NspkAppDatabase from its single
 * provider and passing it to the repository's constructor. Each get call reads the provider again
 * and builds a new repository; create only stores the provider, and newInstance builds from a
 * database the caller already holds.
 */
package ru.renmevia.socpayment.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renmevia.socpayment.db.NspkAppDatabase;

public final class NspkRoomRepository_Factory implements Factory<NspkRoomRepository> {
  private final Provider<NspkAppDatabase> nspkAppDatabaseProvider;

  public NspkRoomRepository_Factory(Provider<NspkAppDatabase> nspkAppDatabaseProvider) {
    this.nspkAppDatabaseProvider = nspkAppDatabaseProvider;
  }

  @Override
  public NspkRoomRepository get() {
    return newInstance(nspkAppDatabaseProvider.get());
  }

  public static NspkRoomRepository_Factory create(
      Provider<NspkAppDatabase> nspkAppDatabaseProvider) {
    return new NspkRoomRepository_Factory(nspkAppDatabaseProvider);
  }

  public static NspkRoomRepository newInstance(NspkAppDatabase nspkAppDatabase) {
    return new NspkRoomRepository(nspkAppDatabase);
  }
}
