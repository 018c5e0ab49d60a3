/*
 * Supplies the NspkBasketViewModel key string through one shared factory. get and provide both
 * call KeyModule.provide and fail on null. create always yields the holder's single instance.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NspkBasketViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NspkBasketViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NspkBasketViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Created lazily when this holder class is first initialized.
   */
  private static final class InstanceHolder {
    private static final NspkBasketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NspkBasketViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
