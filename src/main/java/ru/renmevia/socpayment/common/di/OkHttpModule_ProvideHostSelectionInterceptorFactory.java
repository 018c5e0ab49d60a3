/*
 * Dagger factory for the HostSelectionInterceptor. Each get() pulls a DatabaseRepository from its
 * provider and passes it to OkHttpModule.INSTANCE, so the interceptor is built from whatever
 * repository the graph supplies.
 */
package ru.renmevia.socpayment.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.renmevia.socpayment.common.network.HostSelectionInterceptor;
import ru.renmevia.socpayment.common.repositories.DatabaseRepository;

public final class OkHttpModule_ProvideHostSelectionInterceptorFactory implements Factory<HostSelectionInterceptor> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public OkHttpModule_ProvideHostSelectionInterceptorFactory(Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public HostSelectionInterceptor get() {
    // Nothing is cached here. Each get() asks the provider again and calls the module method
    // again.
    return provideHostSelectionInterceptor(databaseRepositoryProvider.get());
  }

  public static OkHttpModule_ProvideHostSelectionInterceptorFactory create(Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new OkHttpModule_ProvideHostSelectionInterceptorFactory(databaseRepositoryProvider);
  }

  public static HostSelectionInterceptor provideHostSelectionInterceptor(DatabaseRepository databaseRepository) {
    // If the module method returns null, the call fails here with an exception, so null never
    // enters the graph.
    return Preconditions.checkNotNullFromProvides(OkHttpModule.INSTANCE.provideHostSelectionInterceptor(databaseRepository));
  }
}
