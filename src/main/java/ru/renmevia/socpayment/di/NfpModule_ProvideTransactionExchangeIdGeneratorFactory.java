/*
 * Supplies a TransactionExchangeIdGenerator from NfpModule, which takes no inputs. The factory is
 * stateless, so create() hands out one shared instance, held in a nested class.
 */
package ru.renmevia.socpayment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.renmevia.socpayment.datasource.TransactionExchangeIdGenerator;

public final class NfpModule_ProvideTransactionExchangeIdGeneratorFactory implements Factory<TransactionExchangeIdGenerator> {

  @Override
  public TransactionExchangeIdGenerator get() {
    // No caching here: every call goes to the module method.
    return provideTransactionExchangeIdGenerator();
  }

  public static NfpModule_ProvideTransactionExchangeIdGeneratorFactory create() {
    // The holder class is loaded on first use, so the shared factory is created lazily without any
    // locking.
    return InstanceHolder.INSTANCE;
  }

  public static TransactionExchangeIdGenerator provideTransactionExchangeIdGenerator() {
    // A null result from the module causes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(NfpModule.INSTANCE.provideTransactionExchangeIdGenerator());
  }

  private static final class InstanceHolder {
    private static final NfpModule_ProvideTransactionExchangeIdGeneratorFactory INSTANCE = new NfpModule_ProvideTransactionExchangeIdGeneratorFactory();
  }
}
