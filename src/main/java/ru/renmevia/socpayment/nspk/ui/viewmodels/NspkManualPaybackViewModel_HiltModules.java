/*
 * Registers NspkManualPaybackViewModel with Hilt under one string key. KeyModule adds the key to
 * the view-model key set, and BindsModule maps the same key to the view model that Dagger builds.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NspkManualPaybackViewModel_HiltModules {
  private NspkManualPaybackViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.renmevia.socpayment.nspk.ui.viewmodels.NspkManualPaybackViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey value must stay identical to the string returned by KeyModule.provide(). If
     * the class is renamed or moved, both strings must change together, or the key set and the map
     * will disagree.
     */
    @Binds
    @IntoMap
    @StringKey("ru.renmevia.socpayment.nspk.ui.viewmodels.NspkManualPaybackViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NspkManualPaybackViewModel vm);
  }
}
