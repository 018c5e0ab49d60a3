/*
 * Supplies a NomenclatureRepository from NspkModule.INSTANCE.providesNomenclatureRepository, which
 * takes no arguments. The factory therefore keeps no state, and create always returns one shared
 * instance.
 */
package ru.renmevia.socpayment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.renmevia.socpayment.nspk.repositories.NomenclatureRepository;

public final class NspkModule_ProvidesNomenclatureRepositoryFactory implements Factory<NomenclatureRepository> {

  @Override
  public NomenclatureRepository get() {
    return providesNomenclatureRepository();
  }

  public static NspkModule_ProvidesNomenclatureRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NomenclatureRepository providesNomenclatureRepository() {
    return Preconditions.checkNotNullFromProvides(NspkModule.INSTANCE.providesNomenclatureRepository());
  }

  /**
   * The JVM initialises this holder class on first access, so the shared factory is built lazily
   * and exactly once, even under concurrent create calls.
   */
  private static final class InstanceHolder {
    private static final NspkModule_ProvidesNomenclatureRepositoryFactory INSTANCE = new NspkModule_ProvidesNomenclatureRepositoryFactory();
  }
}
