/*
 * Fills the evotorRepository field of an existing GoodsChoiceFragmentDialog. The constructor and
 * create only store the provider; injectMembers reads one EvotorRepository from it and writes it
 * through the static injectEvotorRepository helper, which also accepts a ready value.
 */
package ru.renmevia.socpayment.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.repositories.EvotorRepository;

public final class GoodsChoiceFragmentDialog_MembersInjector implements MembersInjector<GoodsChoiceFragmentDialog> {
  private final Provider<EvotorRepository> evotorRepositoryProvider;

  public GoodsChoiceFragmentDialog_MembersInjector(
      Provider<EvotorRepository> evotorRepositoryProvider) {
    this.evotorRepositoryProvider = evotorRepositoryProvider;
  }

  public static MembersInjector<GoodsChoiceFragmentDialog> create(
      Provider<EvotorRepository> evotorRepositoryProvider) {
    return new GoodsChoiceFragmentDialog_MembersInjector(evotorRepositoryProvider);
  }

  @Override
  public void injectMembers(GoodsChoiceFragmentDialog instance) {
    injectEvotorRepository(instance, evotorRepositoryProvider.get());
  }

  public static void injectEvotorRepository(GoodsChoiceFragmentDialog instance,
      EvotorRepository evotorRepository) {
    // Plain field write with no null check; it overwrites any value set earlier.
    instance.evotorRepository = evotorRepository;
  }
}
