/*
 * Creates NspkBasketItemViewModel instances from the Application its provider supplies, with no
 * field injection afterwards. create wraps a provider in a new factory. newInstance constructs a
 * model directly from a given Application.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NspkBasketItemViewModel_Factory implements Factory<NspkBasketItemViewModel> {
  private final Provider<Application> applicationProvider;

  public NspkBasketItemViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NspkBasketItemViewModel get() {
    // A new model per call; the factory keeps no instance.
    return newInstance(applicationProvider.get());
  }

  public static NspkBasketItemViewModel_Factory create(Provider<Application> applicationProvider) {
    return new NspkBasketItemViewModel_Factory(applicationProvider);
  }

  public static NspkBasketItemViewModel newInstance(Application application) {
    return new NspkBasketItemViewModel(application);
  }
}
