/*
 * Registers GoodsViewModel for Hilt's view model lookup. BindsModule adds the model to a map of
 * ViewModel bindings keyed by its fully qualified class name. KeyModule adds the same name to a
 * key set, and both strings must match for the lookup to pair them.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GoodsViewModel_HiltModules {
  private GoodsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.renmevia.socpayment.nspk.ui.viewmodels.GoodsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(GoodsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.renmevia.socpayment.nspk.ui.viewmodels.GoodsViewModel";
    }
  }
}
