/*
 * Registers CardCertificatesCheckResultViewModel with Hilt. BindsModule adds it to the ViewModel
 * map keyed by its fully qualified class name, and KeyModule adds the identical string to the key
 * set.
 */
package ru.renmevia.socpayment.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CardCertificatesCheckResultViewModel_HiltModules {
  private CardCertificatesCheckResultViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.renmevia.socpayment.ui.viewmodels.CardCertificatesCheckResultViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CardCertificatesCheckResultViewModel vm);
  }

  /**
   * This module is concrete and has only a static provides method, unlike the abstract
   * BindsModule. It returns the same string used as the StringKey above.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.renmevia.socpayment.ui.viewmodels.CardCertificatesCheckResultViewModel";
    }
  }
}
