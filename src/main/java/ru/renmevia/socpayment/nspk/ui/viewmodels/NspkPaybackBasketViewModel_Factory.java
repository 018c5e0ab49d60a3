/*
 * Builds NspkPaybackBasketViewModel from the Application that the provider supplies, with no field
 * injection after construction.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NspkPaybackBasketViewModel_Factory implements Factory<NspkPaybackBasketViewModel> {
  private final Provider<Application> appProvider;

  public NspkPaybackBasketViewModel_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public NspkPaybackBasketViewModel get() {
    // Each get() asks the provider again and returns a new view model. Callers that already hold
    // an Application can use newInstance directly and skip the provider.
    return newInstance(appProvider.get());
  }

  public static NspkPaybackBasketViewModel_Factory create(Provider<Application> appProvider) {
    return new NspkPaybackBasketViewModel_Factory(appProvider);
  }

  public static NspkPaybackBasketViewModel newInstance(Application app) {
    return new NspkPaybackBasketViewModel(app);
  }
}
