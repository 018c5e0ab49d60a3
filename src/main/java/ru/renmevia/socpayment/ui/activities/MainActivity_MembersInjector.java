/*
 * Fills MainActivity's evotorRepository field on an activity that already exists, instead of
 * passing it through a constructor. injectMembers reads one EvotorRepository from the provider and
 * writes it through the static injectEvotorRepository helper, which can also be called alone with
 * a value the caller already holds.
 */
package ru.renmevia.socpayment.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.repositories.EvotorRepository;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<EvotorRepository> evotorRepositoryProvider;

  public MainActivity_MembersInjector(Provider<EvotorRepository> evotorRepositoryProvider) {
    this.evotorRepositoryProvider = evotorRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<EvotorRepository> evotorRepositoryProvider) {
    return new MainActivity_MembersInjector(evotorRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectEvotorRepository(instance, evotorRepositoryProvider.get());
  }

  public static void injectEvotorRepository(MainActivity instance,
      EvotorRepository evotorRepository) {
    // Plain field write with no null check; the field holds nothing useful until injection has
    // run.
    instance.evotorRepository = evotorRepository;
  }
}
