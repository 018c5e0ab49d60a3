/*
 * Assigns GoodsViewModel's nomenclatureRepository and databaseRepository fields. An instance keeps
 * both providers, and on injectMembers it asks each for one value and passes it to the matching
 * static setter. GoodsViewModel_Factory also calls these static setters directly after
 * construction, so renaming or removing a setter affects that factory too.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.repositories.DatabaseRepository;
import ru.renmevia.socpayment.nspk.repositories.NomenclatureRepository;

public final class GoodsViewModel_MembersInjector implements MembersInjector<GoodsViewModel> {
  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public GoodsViewModel_MembersInjector(
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  public static MembersInjector<GoodsViewModel> create(
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new GoodsViewModel_MembersInjector(nomenclatureRepositoryProvider, databaseRepositoryProvider);
  }

  @Override
  public void injectMembers(GoodsViewModel instance) {
    // The nomenclature repository is set first, then the database repository; neither setter
    // rejects null.
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    injectDatabaseRepository(instance, databaseRepositoryProvider.get());
  }

  public static void injectNomenclatureRepository(GoodsViewModel instance,
      NomenclatureRepository nomenclatureRepository) {
    // Direct assignment, so the field must be non-private and reachable from this package.
    instance.nomenclatureRepository = nomenclatureRepository;
  }

  public static void injectDatabaseRepository(GoodsViewModel instance,
      DatabaseRepository databaseRepository) {
    // Used both here and by GoodsViewModel_Factory.get.
    instance.databaseRepository = databaseRepository;
  }
}
