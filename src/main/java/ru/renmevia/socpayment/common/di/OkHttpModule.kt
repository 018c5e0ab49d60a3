/*
 * Builds the single OkHttpClient used for network calls. Application interceptors run in the order
 * they are added. In debug builds a full-body logger comes first, and release builds put a retry
 * interceptor there instead. Both then pass each request to host selection, which reads from
 * DatabaseRepository.
 */
package ru.renmevia.socpayment.common.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import ru.renmevia.socpayment.BuildConfig
import ru.renmevia.socpayment.common.network.HostSelectionInterceptor
import ru.renmevia.socpayment.common.repositories.DatabaseRepository

@Module
@InstallIn(SingletonComponent::class)
object OkHttpModule
{
  private const val TIMEOUT_30_SEC = 30L

  @Provides
  @Singleton
  fun provideHostSelectionInterceptor(databaseRepository: DatabaseRepository) =
    HostSelectionInterceptor(databaseRepository)

  @Provides
  @Singleton
  fun provideOkHttpClient(hostSelectionInterceptor: HostSelectionInterceptor): OkHttpClient =
    if (BuildConfig.DEBUG)
    {
      OkHttpClient.Builder()
        .addInterceptor(
          HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
        )
        .addInterceptor(hostSelectionInterceptor)
        .patchWithCustomTimeouts()
        .build()
    }
    else
    {
      OkHttpClient.Builder()
        .addInterceptor(RetryableOkHttpInterceptor())
        .addInterceptor(hostSelectionInterceptor)
        .patchWithCustomTimeouts()
        .build()
    }

  private fun OkHttpClient.Builder.patchWithCustomTimeouts(): OkHttpClient.Builder =
    this
      .callTimeout(TIMEOUT_30_SEC, TimeUnit.SECONDS)
      .connectTimeout(TIMEOUT_30_SEC, TimeUnit.SECONDS)
      .readTimeout(TIMEOUT_30_SEC, TimeUnit.SECONDS)
      .writeTimeout(TIMEOUT_30_SEC, TimeUnit.SECONDS)
}
