/*
 * Supplies the NspkBasketItemViewModel key string through one shared factory. get and provide both
 * delegate to KeyModule.provide and throw if it returns null. create always returns the single
 * holder instance.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NspkBasketItemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NspkBasketItemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NspkBasketItemViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization on first access creates this instance lazily.
   */
  private static final class InstanceHolder {
    private static final NspkBasketItemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NspkBasketItemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
