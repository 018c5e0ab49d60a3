/*
 * Registers CardCertificatesCheckUposViewModel with Hilt. BindsModule adds it to the ViewModel map
 * under its fully qualified class name, and KeyModule puts the same name into the key set.
 */
package ru.renmevia.socpayment.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CardCertificatesCheckUposViewModel_HiltModules {
  private CardCertificatesCheckUposViewModel_HiltModules() {
  }

  /**
   * The class is abstract and has a private constructor, so it is never instantiated; only its
   * Binds method declaration is read.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.renmevia.socpayment.ui.viewmodels.CardCertificatesCheckUposViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CardCertificatesCheckUposViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.renmevia.socpayment.ui.viewmodels.CardCertificatesCheckUposViewModel";
    }
  }
}
