/*
 * Creates NspkBasketViewModel instances from the Application returned by its provider, with no
 * fields set afterwards. create builds a factory around a provider. newInstance constructs a model
 * from an Application directly.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NspkBasketViewModel_Factory implements Factory<NspkBasketViewModel> {
  private final Provider<Application> appProvider;

  public NspkBasketViewModel_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public NspkBasketViewModel get() {
    // Every call builds a separate model.
    return newInstance(appProvider.get());
  }

  public static NspkBasketViewModel_Factory create(Provider<Application> appProvider) {
    return new NspkBasketViewModel_Factory(appProvider);
  }

  public static NspkBasketViewModel newInstance(Application app) {
    return new NspkBasketViewModel(app);
  }
}
