/*
 * Fills PaymentActivity's databaseRepository field on an activity that already exists, instead of
 * passing it through a constructor. create and the constructor only store the provider;
 * injectMembers reads one DatabaseRepository from it and writes it through the static
 * injectDatabaseRepository helper, which also accepts a ready value.
 */
package ru.renmevia.socpayment.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renmevia.socpayment.common.repositories.DatabaseRepository;

public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public PaymentActivity_MembersInjector(Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  public static MembersInjector<PaymentActivity> create(
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new PaymentActivity_MembersInjector(databaseRepositoryProvider);
  }

  @Override
  public void injectMembers(PaymentActivity instance) {
    injectDatabaseRepository(instance, databaseRepositoryProvider.get());
  }

  public static void injectDatabaseRepository(PaymentActivity instance,
      DatabaseRepository databaseRepository) {
    // Plain field write with no null check; it replaces any value the field held before.
    instance.databaseRepository = databaseRepository;
  }
}
