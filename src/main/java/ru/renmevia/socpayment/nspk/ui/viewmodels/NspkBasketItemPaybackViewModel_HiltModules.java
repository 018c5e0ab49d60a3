/*
 * Registers NspkBasketItemPaybackViewModel for Hilt's view model lookup. BindsModule maps the
 * model, as a ViewModel, under its fully qualified class name. KeyModule adds that same name to
 * the key set, so both strings must stay identical.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NspkBasketItemPaybackViewModel_HiltModules {
  private NspkBasketItemPaybackViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemPaybackViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NspkBasketItemPaybackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds, or the key and the binding will not line
      // up.
      return "ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemPaybackViewModel";
    }
  }
}
