/*
 * Supplies the key string from KeyModule.provide() as a Dagger Factory. The static provide()
 * passes it through a null check that throws if the module returns null.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NspkPaybackBasketViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NspkPaybackBasketViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NspkPaybackBasketViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the single shared factory is built the first time create() reads INSTANCE. JVM
   * class initialization makes that happen only once.
   */
  private static final class InstanceHolder {
    private static final NspkPaybackBasketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NspkPaybackBasketViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
