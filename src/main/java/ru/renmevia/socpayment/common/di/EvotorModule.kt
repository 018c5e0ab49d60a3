/*
 * Gives Hilt one shared ReceiptApiDataSource, built from the application context, and one
 * EvotorRepository that wraps that same source, so every consumer works with a single receipt data
 * source.
 */
package ru.renmevia.socpayment.common.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import ru.renmevia.socpayment.common.datasource.ReceiptApiDataSource
import ru.renmevia.socpayment.common.repositories.EvotorRepository

@Module
@InstallIn(SingletonComponent::class)
object EvotorModule
{
  @Provides
  @Singleton
  fun providesEvotorDataSource(
    @ApplicationContext applicationContext: Context
  ): ReceiptApiDataSource
    = ReceiptApiDataSource(applicationContext)

  @Provides
  @Singleton
  fun providesEvotorRepository(
    receiptApiDataSource: ReceiptApiDataSource
  ): EvotorRepository =
    EvotorRepository(receiptApiDataSource)
}
