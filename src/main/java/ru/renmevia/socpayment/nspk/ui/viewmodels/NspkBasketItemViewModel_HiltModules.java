/*
 * Registers NspkBasketItemViewModel for Hilt's view model lookup. BindsModule maps it, typed as
 * ViewModel, under its fully qualified class name. KeyModule contributes the same name to the key
 * set, so the two strings have to match exactly.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NspkBasketItemViewModel_HiltModules {
  private NspkBasketItemViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NspkBasketItemViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to stay equal to the StringKey used in BindsModule.
      return "ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemViewModel";
    }
  }
}
