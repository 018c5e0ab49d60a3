/*
 * Supplies app-wide Hilt singletons for local storage. The application context yields a private
 * preferences file, which, together with a lenient Gson, builds the SharedPrefDataSource behind
 * DatabaseRepository. Every injector shares this one repository, including the HTTP host selection
 * interceptor.
 */
package ru.renmevia.socpayment.common.di

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import ru.renmevia.socpayment.common.datasource.SharedPrefDataSource
import ru.renmevia.socpayment.common.repositories.DatabaseRepository

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule
{
  @Provides
  @Singleton
  fun providesSharedPreferences(
    @ApplicationContext applicationContext: Context
  ): SharedPreferences =
    applicationContext.getSharedPreferences("SH_PREF", Context.MODE_PRIVATE)

  @Provides
  @Singleton
  fun provideGson(): Gson = GsonBuilder().setLenient().create()

  @Provides
  @Singleton
  fun providesSharedPrefDataSource(
    sharedPreferences: SharedPreferences,
    gson: Gson
  ): SharedPrefDataSource = SharedPrefDataSource(sharedPreferences, gson)

  @Provides
  @Singleton
  fun providesDatabaseRepository(
    sharedPrefDataSource: SharedPrefDataSource
  ): DatabaseRepository = DatabaseRepository(sharedPrefDataSource)
}
