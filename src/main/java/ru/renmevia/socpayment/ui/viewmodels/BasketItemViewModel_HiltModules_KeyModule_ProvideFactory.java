/*
 * Supplies the BasketItemViewModel key string as a Factory by delegating to KeyModule.provide and
 * rejecting a null result; create() always returns the one shared instance.
 */
package ru.renmevia.socpayment.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BasketItemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BasketItemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BasketItemViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes the holder on first access, so this instance is built lazily and only
     * once.
     */
    private static final BasketItemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BasketItemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
