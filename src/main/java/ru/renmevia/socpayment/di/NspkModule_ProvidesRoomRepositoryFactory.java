/*
 * Supplies an NspkRoomRepository from the NspkAppDatabase: get resolves the database from its
 * provider and passes it to NspkModule.INSTANCE.providesRoomRepository, throwing through
 * checkNotNullFromProvides on a null result. It takes the same database provider type as the
 * confirmation repository factory. Both repositories therefore draw on one database whenever that
 * provider returns a shared instance.
 */
package ru.renmevia.socpayment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.renmevia.socpayment.db.NspkAppDatabase;
import ru.renmevia.socpayment.repositories.NspkRoomRepository;

public final class NspkModule_ProvidesRoomRepositoryFactory implements Factory<NspkRoomRepository> {
  private final Provider<NspkAppDatabase> appDatabaseProvider;

  public NspkModule_ProvidesRoomRepositoryFactory(Provider<NspkAppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NspkRoomRepository get() {
    return providesRoomRepository(appDatabaseProvider.get());
  }

  public static NspkModule_ProvidesRoomRepositoryFactory create(Provider<NspkAppDatabase> appDatabaseProvider) {
    return new NspkModule_ProvidesRoomRepositoryFactory(appDatabaseProvider);
  }

  public static NspkRoomRepository providesRoomRepository(NspkAppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(NspkModule.INSTANCE.providesRoomRepository(appDatabase));
  }
}
