/*
 * Produces CardCertificatesCheckUposViewModel instances from a single Application provider. The
 * view model takes only the Application in its constructor and has no injected fields set here, so
 * get() is one provider read plus one constructor call.
 */
package ru.renmevia.socpayment.ui.viewmodels;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardCertificatesCheckUposViewModel_Factory implements Factory<CardCertificatesCheckUposViewModel> {
  private final Provider<Application> applicationProvider;

  public CardCertificatesCheckUposViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CardCertificatesCheckUposViewModel get() {
    // A new instance is built on every call, and the Application is read from the provider each
    // time.
    return newInstance(applicationProvider.get());
  }

  public static CardCertificatesCheckUposViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new CardCertificatesCheckUposViewModel_Factory(applicationProvider);
  }

  public static CardCertificatesCheckUposViewModel newInstance(Application application) {
    return new CardCertificatesCheckUposViewModel(application);
  }
}
