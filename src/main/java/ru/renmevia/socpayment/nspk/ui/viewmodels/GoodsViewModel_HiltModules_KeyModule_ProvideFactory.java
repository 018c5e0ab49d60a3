/*
 * Supplies the GoodsViewModel key string through one shared factory. get and the static provide
 * both call KeyModule.provide and fail if it returns null. create always hands back the single
 * holder instance.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GoodsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GoodsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on its first use, which creates INSTANCE lazily.
   */
  private static final class InstanceHolder {
    private static final GoodsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoodsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
