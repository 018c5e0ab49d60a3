/*
 * Builds NspkConfirmationServiceHelper objects for Dagger. The factory keeps a provider of
 * NspkConfirmationRepository, and on each get() it takes one repository from that provider and
 * hands it to the helper's constructor through newInstance. create() only stores the provider, so
 * nothing is resolved until get() runs.
 */
package ru.renmevia.socpayment.nspk.confservice;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renmevia.socpayment.nspk.repositories.NspkConfirmationRepository;

public final class NspkConfirmationServiceHelper_Factory implements Factory<NspkConfirmationServiceHelper> {
  /**
   * Read once per get() call and never in the constructor, so a provider that fails does so only
   * when a helper is requested.
   */
  private final Provider<NspkConfirmationRepository> nspkConfirmationRepositoryProvider;

  public NspkConfirmationServiceHelper_Factory(
      Provider<NspkConfirmationRepository> nspkConfirmationRepositoryProvider) {
    this.nspkConfirmationRepositoryProvider = nspkConfirmationRepositoryProvider;
  }

  @Override
  public NspkConfirmationServiceHelper get() {
    return newInstance(nspkConfirmationRepositoryProvider.get());
  }

  public static NspkConfirmationServiceHelper_Factory create(
      Provider<NspkConfirmationRepository> nspkConfirmationRepositoryProvider) {
    return new NspkConfirmationServiceHelper_Factory(nspkConfirmationRepositoryProvider);
  }

  public static NspkConfirmationServiceHelper newInstance(
      NspkConfirmationRepository nspkConfirmationRepository) {
    return new NspkConfirmationServiceHelper(nspkConfirmationRepository);
  }
}
