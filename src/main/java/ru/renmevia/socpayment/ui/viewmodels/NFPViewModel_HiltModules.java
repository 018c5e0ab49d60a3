/*
 * Registers NFPViewModel with Hilt. BindsModule maps it as a ViewModel keyed by its fully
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

public final class NFPViewModel_HiltModules {
  private NFPViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.renmevia.socpayment.ui.viewmodels.NFPViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NFPViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The method is static, so Dagger can call it without an instance of KeyModule, whose
     * constructor is private.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.renmevia.socpayment.ui.viewmodels.NFPViewModel";
    }
  }
}
