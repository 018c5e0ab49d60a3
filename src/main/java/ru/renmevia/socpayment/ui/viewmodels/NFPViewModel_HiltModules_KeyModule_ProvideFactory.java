/*
 * Provides the NFPViewModel key string as a Factory by delegating to KeyModule.provide under a
 * non-null check; create() returns a single shared instance.
 */
package ru.renmevia.socpayment.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NFPViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NFPViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NFPViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This lazy holder builds the instance once, when create() first touches the class.
   */
  private static final class InstanceHolder {
    private static final NFPViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NFPViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
