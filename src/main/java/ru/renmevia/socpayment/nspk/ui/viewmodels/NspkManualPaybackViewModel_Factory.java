/*
 * Creates NspkManualPaybackViewModel instances from the Application its provider returns; no field
 * injection follows construction. create wraps a provider in a new factory. newInstance builds a
 * model from an Application the caller already has.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NspkManualPaybackViewModel_Factory implements Factory<NspkManualPaybackViewModel> {
  private final Provider<Application> appProvider;

  public NspkManualPaybackViewModel_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public NspkManualPaybackViewModel get() {
    // Constructs a fresh model on each call; nothing is cached.
    return newInstance(appProvider.get());
  }

  public static NspkManualPaybackViewModel_Factory create(Provider<Application> appProvider) {
    return new NspkManualPaybackViewModel_Factory(appProvider);
  }

  public static NspkManualPaybackViewModel newInstance(Application app) {
    return new NspkManualPaybackViewModel(app);
  }
}
