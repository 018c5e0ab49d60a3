/*
 * Registers BasketItemViewModel with Hilt's view-model map. BindsModule puts it in the ViewModel
 * map under its fully qualified class name, and KeyModule adds that same name to the key set, so
 * both entries share one string key.
 */
package ru.renmevia.socpayment.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BasketItemViewModel_HiltModules {
  /**
   * The private constructor means this class only groups the two nested modules.
   */
  private BasketItemViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.renmevia.socpayment.ui.viewmodels.BasketItemViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BasketItemViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.renmevia.socpayment.ui.viewmodels.BasketItemViewModel";
    }
  }
}
