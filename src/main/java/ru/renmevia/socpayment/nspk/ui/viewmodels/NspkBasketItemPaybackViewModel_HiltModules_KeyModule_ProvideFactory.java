/*
 * Supplies the NspkBasketItemPaybackViewModel key string through one shared factory. get and the
 * static provide both call KeyModule.provide and throw if it yields null. create always returns
 * the same holder instance.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NspkBasketItemPaybackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NspkBasketItemPaybackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NspkBasketItemPaybackViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazily creates the shared instance the first time create touches this class.
   */
  private static final class InstanceHolder {
    private static final NspkBasketItemPaybackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NspkBasketItemPaybackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
