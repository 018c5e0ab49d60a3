/*
 * Registers NspkBasketViewModel for Hilt's view model lookup. BindsModule maps it as a ViewModel
 * under its fully qualified class name. KeyModule adds the same name to the key set, so the two
 * strings must match.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NspkBasketViewModel_HiltModules {
  private NspkBasketViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NspkBasketViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must remain identical to BindsModule's StringKey.
      return "ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketViewModel";
    }
  }
}
