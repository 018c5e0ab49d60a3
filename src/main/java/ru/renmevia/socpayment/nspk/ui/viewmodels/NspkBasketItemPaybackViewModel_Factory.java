/*
 * Creates NspkBasketItemPaybackViewModel instances, each built from the Application its provider
 * returns. No fields are injected afterwards, so the constructor argument is the model's only
 * input here. create wraps a provider in a new factory. newInstance builds a model from an
 * Application already in hand.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NspkBasketItemPaybackViewModel_Factory implements Factory<NspkBasketItemPaybackViewModel> {
  private final Provider<Application> applicationProvider;

  public NspkBasketItemPaybackViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NspkBasketItemPaybackViewModel get() {
    // Each call constructs a new model; nothing is cached in this factory.
    return newInstance(applicationProvider.get());
  }

  public static NspkBasketItemPaybackViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new NspkBasketItemPaybackViewModel_Factory(applicationProvider);
  }

  public static NspkBasketItemPaybackViewModel newInstance(Application application) {
    return new NspkBasketItemPaybackViewModel(application);
  }
}
