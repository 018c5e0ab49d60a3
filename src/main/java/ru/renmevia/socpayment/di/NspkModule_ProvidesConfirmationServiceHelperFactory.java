/*
 * Supplies an NspkConfirmationServiceHelper: get resolves an NspkConfirmationRepository from its
 * provider and passes it to NspkModule.INSTANCE.providesConfirmationServiceHelper, throwing
 * through checkNotNullFromProvides if the module returns null.
 * NspkModule_ProvideAppDatabaseFactory and NspkModule_ProvidesConfirmationRepositoryFactory take
 * providers of the Context and the database. Together with this factory they form a chain from
 * Context to helper, and each step resolves only when the next one calls get.
 */
package ru.renmevia.socpayment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.renmevia.socpayment.nspk.confservice.NspkConfirmationServiceHelper;
import ru.renmevia.socpayment.nspk.repositories.NspkConfirmationRepository;

public final class NspkModule_ProvidesConfirmationServiceHelperFactory implements Factory<NspkConfirmationServiceHelper> {
  private final Provider<NspkConfirmationRepository> nspkConfirmationRepositoryProvider;

  public NspkModule_ProvidesConfirmationServiceHelperFactory(Provider<NspkConfirmationRepository> nspkConfirmationRepositoryProvider) {
    this.nspkConfirmationRepositoryProvider = nspkConfirmationRepositoryProvider;
  }

  @Override
  public NspkConfirmationServiceHelper get() {
    return providesConfirmationServiceHelper(nspkConfirmationRepositoryProvider.get());
  }

  public static NspkModule_ProvidesConfirmationServiceHelperFactory create(Provider<NspkConfirmationRepository> nspkConfirmationRepositoryProvider) {
    return new NspkModule_ProvidesConfirmationServiceHelperFactory(nspkConfirmationRepositoryProvider);
  }

  public static NspkConfirmationServiceHelper providesConfirmationServiceHelper(NspkConfirmationRepository nspkConfirmationRepository) {
    return Preconditions.checkNotNullFromProvides(NspkModule.INSTANCE.providesConfirmationServiceHelper(nspkConfirmationRepository));
  }
}
