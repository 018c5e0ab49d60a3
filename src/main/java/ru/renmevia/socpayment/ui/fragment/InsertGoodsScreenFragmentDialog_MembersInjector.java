/*
 * Supplies an existing InsertGoodsScreenFragmentDialog with three repositories: one for
 * nomenclature, one for the database and one for Evotor. The constructor and create only store the
 * providers, and nothing is fetched until injectMembers runs. That method takes one value from
 * each provider and writes it through the matching static helper, and each helper assigns a field
 * of the dialog directly.
 */
package ru.renmevia.socpayment.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.repositories.DatabaseRepository;
import ru.renmevia.socpayment.common.repositories.EvotorRepository;
import ru.renmevia.socpayment.nspk.repositories.NomenclatureRepository;

public final class InsertGoodsScreenFragmentDialog_MembersInjector implements MembersInjector<InsertGoodsScreenFragmentDialog> {
  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<EvotorRepository> evotorRepositoryProvider;

  public InsertGoodsScreenFragmentDialog_MembersInjector(
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<EvotorRepository> evotorRepositoryProvider) {
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.evotorRepositoryProvider = evotorRepositoryProvider;
  }

  public static MembersInjector<InsertGoodsScreenFragmentDialog> create(
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<EvotorRepository> evotorRepositoryProvider) {
    return new InsertGoodsScreenFragmentDialog_MembersInjector(nomenclatureRepositoryProvider, databaseRepositoryProvider, evotorRepositoryProvider);
  }

  @Override
  public void injectMembers(InsertGoodsScreenFragmentDialog instance) {
    // Order is nomenclature, then database, then Evotor; an exception from a later provider leaves
    // the earlier fields already set on the instance.
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    injectDatabaseRepository(instance, databaseRepositoryProvider.get());
    injectEvotorRepository(instance, evotorRepositoryProvider.get());
  }

  public static void injectNomenclatureRepository(InsertGoodsScreenFragmentDialog instance,
      NomenclatureRepository nomenclatureRepository) {
    // Direct assignment with no null check; a null from the provider is stored as is.
    instance.nomenclatureRepository = nomenclatureRepository;
  }

  public static void injectDatabaseRepository(InsertGoodsScreenFragmentDialog instance,
      DatabaseRepository databaseRepository) {
    instance.databaseRepository = databaseRepository;
  }

  /**
   * Each helper replaces whatever the field held, so calling injectMembers twice puts the
   * providers' next values in place.
   */
  public static void injectEvotorRepository(InsertGoodsScreenFragmentDialog instance,
      EvotorRepository evotorRepository) {
    instance.evotorRepository = evotorRepository;
  }
}
