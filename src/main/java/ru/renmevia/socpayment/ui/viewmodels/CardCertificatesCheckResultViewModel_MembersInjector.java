/*
 * Fills CardCertificatesCheckResultViewModel's NspkRepository and DatabaseRepository fields after
 * the object exists. injectMembers resolves both providers and delegates to the static setters.
 * CardCertificatesCheckResultViewModel_Factory also calls those setters directly with values it
 * resolved itself.
 */
package ru.renmevia.socpayment.ui.viewmodels;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.repositories.DatabaseRepository;
import ru.renmevia.socpayment.nspk.repositories.NspkRepository;

public final class CardCertificatesCheckResultViewModel_MembersInjector implements MembersInjector<CardCertificatesCheckResultViewModel> {
  private final Provider<NspkRepository> nspkRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  /**
   * Unlike the factory, this takes no Application provider, because it never constructs the view
   * model.
   */
  public CardCertificatesCheckResultViewModel_MembersInjector(
      Provider<NspkRepository> nspkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.nspkRepositoryProvider = nspkRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  public static MembersInjector<CardCertificatesCheckResultViewModel> create(
      Provider<NspkRepository> nspkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new CardCertificatesCheckResultViewModel_MembersInjector(nspkRepositoryProvider, databaseRepositoryProvider);
  }

  @Override
  public void injectMembers(CardCertificatesCheckResultViewModel instance) {
    // The NspkRepository is injected first, then the DatabaseRepository. If a provider throws,
    // injection stops and any later field stays unassigned.
    injectNspkRepository(instance, nspkRepositoryProvider.get());
    injectDatabaseRepository(instance, databaseRepositoryProvider.get());
  }

  public static void injectNspkRepository(CardCertificatesCheckResultViewModel instance,
      NspkRepository nspkRepository) {
    // This is a direct field write, so the field cannot be private, and a null argument is stored
    // as it is.
    instance.nspkRepository = nspkRepository;
  }

  public static void injectDatabaseRepository(CardCertificatesCheckResultViewModel instance,
      DatabaseRepository databaseRepository) {
    instance.databaseRepository = databaseRepository;
  }
}
