/*
 * Registers BasketViewModel with Hilt. BindsModule maps it as a ViewModel under its fully
 * qualified class name, and KeyModule adds that same name to the key set.
 */
package ru.renmevia.socpayment.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BasketViewModel_HiltModules {
  private BasketViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This Binds method has no body: the map entry reuses the existing binding for
     * BasketViewModel, widened to ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("ru.renmevia.socpayment.ui.viewmodels.BasketViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BasketViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.renmevia.socpayment.ui.viewmodels.BasketViewModel";
    }
  }
}
