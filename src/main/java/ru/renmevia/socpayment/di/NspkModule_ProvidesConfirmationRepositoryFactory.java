/*
 * Supplies an NspkConfirmationRepository built from the NspkAppDatabase: get resolves the database
 * through its provider and hands it to NspkModule.INSTANCE.providesConfirmationRepository. The
 * database provider is only consulted inside get, so constructing or creating this factory opens
 * nothing. A null repository from the module throws in checkNotNullFromProvides.
 */
package ru.renmevia.socpayment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.renmevia.socpayment.db.NspkAppDatabase;
import ru.renmevia.socpayment.nspk.repositories.NspkConfirmationRepository;

public final class NspkModule_ProvidesConfirmationRepositoryFactory implements Factory<NspkConfirmationRepository> {
  private final Provider<NspkAppDatabase> appDatabaseProvider;

  public NspkModule_ProvidesConfirmationRepositoryFactory(Provider<NspkAppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NspkConfirmationRepository get() {
    return providesConfirmationRepository(appDatabaseProvider.get());
  }

  public static NspkModule_ProvidesConfirmationRepositoryFactory create(Provider<NspkAppDatabase> appDatabaseProvider) {
    return new NspkModule_ProvidesConfirmationRepositoryFactory(appDatabaseProvider);
  }

  /**
   * Usable without a factory when the caller already has the database.
   */
  public static NspkConfirmationRepository providesConfirmationRepository(NspkAppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(NspkModule.INSTANCE.providesConfirmationRepository(appDatabase));
  }
}
