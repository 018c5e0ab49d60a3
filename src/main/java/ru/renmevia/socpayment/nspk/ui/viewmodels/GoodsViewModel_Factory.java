/*
 * Builds GoodsViewModel instances for the dependency graph. get constructs the model with the
 * Application from its provider. It then sets nomenclatureRepository and databaseRepository
 * through GoodsViewModel_MembersInjector's static setters, so constructor and field injection
 * happen in one call. create wraps the three providers in a new factory. newInstance runs only the
 * constructor and leaves both repository fields unset.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.repositories.DatabaseRepository;
import ru.renmevia.socpayment.nspk.repositories.NomenclatureRepository;

public final class GoodsViewModel_Factory implements Factory<GoodsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public GoodsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public GoodsViewModel get() {
    // Both repositories are assigned only after this constructor returns, so GoodsViewModel's
    // constructor runs before either field is set.
    GoodsViewModel instance = newInstance(applicationProvider.get());
    GoodsViewModel_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    GoodsViewModel_MembersInjector.injectDatabaseRepository(instance, databaseRepositoryProvider.get());
    return instance;
  }

  public static GoodsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new GoodsViewModel_Factory(applicationProvider, nomenclatureRepositoryProvider, databaseRepositoryProvider);
  }

  public static GoodsViewModel newInstance(Application application) {
    return new GoodsViewModel(application);
  }
}
