/*
 * Offers the CardCertificatesCheckUposViewModel key as a Factory of String by forwarding to
 * KeyModule.provide with a null check; create() always returns one shared instance.
 */
package ru.renmevia.socpayment.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardCertificatesCheckUposViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CardCertificatesCheckUposViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // KeyModule.provide returns a string literal, so this check passes unless that method is
    // changed to return null.
    return Preconditions.checkNotNullFromProvides(CardCertificatesCheckUposViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CardCertificatesCheckUposViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardCertificatesCheckUposViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
