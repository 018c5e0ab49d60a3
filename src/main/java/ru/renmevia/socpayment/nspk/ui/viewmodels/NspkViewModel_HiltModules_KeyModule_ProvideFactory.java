/*
 * Supplies the key string from KeyModule.provide() as a Dagger Factory. The static provide()
 * null-checks the value and throws if it is null.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NspkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NspkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NspkViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the single shared factory is built the first time create() reads INSTANCE, and
   * only once.
   */
  private static final class InstanceHolder {
    private static final NspkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NspkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
