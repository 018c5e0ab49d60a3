/*
 * Supplies the NspkAppDatabase: get resolves a Context from its provider and passes it to
 * NspkModule.INSTANCE.provideAppDatabase, rejecting a null result through
 * checkNotNullFromProvides.
 */
package ru.renmevia.socpayment.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.renmevia.socpayment.db.NspkAppDatabase;

public final class NspkModule_ProvideAppDatabaseFactory implements Factory<NspkAppDatabase> {
  private final Provider<Context> appContextProvider;

  public NspkModule_ProvideAppDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NspkAppDatabase get() {
    // No instance is kept here; each get calls the module again, and any sharing of one database
    // depends on how this factory is wrapped.
    return provideAppDatabase(appContextProvider.get());
  }

  public static NspkModule_ProvideAppDatabaseFactory create(Provider<Context> appContextProvider) {
    return new NspkModule_ProvideAppDatabaseFactory(appContextProvider);
  }

  public static NspkAppDatabase provideAppDatabase(Context appContext) {
    return Preconditions.checkNotNullFromProvides(NspkModule.INSTANCE.provideAppDatabase(appContext));
  }
}
