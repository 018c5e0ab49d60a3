/*
 * Supplies an NspkRepository by calling the argument-free
 * NspkModule.INSTANCE.providesNspkRepository on every get, with a null result rejected by
 * checkNotNullFromProvides.
 */
package ru.renmevia.socpayment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.renmevia.socpayment.nspk.repositories.NspkRepository;

public final class NspkModule_ProvidesNspkRepositoryFactory implements Factory<NspkRepository> {

  @Override
  public NspkRepository get() {
    return providesNspkRepository();
  }

  public static NspkModule_ProvidesNspkRepositoryFactory create() {
    // The stateless factory is shared: create returns the same holder instance each time.
    return InstanceHolder.INSTANCE;
  }

  public static NspkRepository providesNspkRepository() {
    return Preconditions.checkNotNullFromProvides(NspkModule.INSTANCE.providesNspkRepository());
  }

  private static final class InstanceHolder {
    private static final NspkModule_ProvidesNspkRepositoryFactory INSTANCE = new NspkModule_ProvidesNspkRepositoryFactory();
  }
}
