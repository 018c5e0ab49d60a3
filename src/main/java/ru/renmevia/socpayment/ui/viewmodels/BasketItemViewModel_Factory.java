/*
 * Builds BasketItemViewModel instances for the dependency graph by reading an Application from the
 * held provider and passing it to the constructor, so each get() call yields a new view model.
 */
package ru.renmevia.socpayment.ui.viewmodels;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasketItemViewModel_Factory implements Factory<BasketItemViewModel> {
  private final Provider<Application> applicationProvider;

  public BasketItemViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BasketItemViewModel get() {
    // The provider is read on every call, and no instance is cached here.
    return newInstance(applicationProvider.get());
  }

  public static BasketItemViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new BasketItemViewModel_Factory(applicationProvider);
  }

  public static BasketItemViewModel newInstance(Application application) {
    return new BasketItemViewModel(application);
  }
}
