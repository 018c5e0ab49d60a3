/*
 * Registers app-wide Hilt bindings for the NFP network stack. Retrofit, built on an injected
 * OkHttpClient, yields NfpService, which feeds NfpDataSource; NfpRepository combines that data
 * source with CancellationRequestRepository and DatabaseRepository. A lenient TikXml parser and
 * one shared TransactionExchangeIdGenerator are also supplied.
 */
package ru.renmevia.socpayment.di

import com.tickaroo.tikxml.TikXml
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import ru.renmevia.socpayment.cancservice.CancellationRequestRepository
import ru.renmevia.socpayment.common.datasource.SharedPrefDataSource
import ru.renmevia.socpayment.common.network.ResultCallFactory
import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.socpayment.datasource.NfpDataSource
import ru.renmevia.socpayment.datasource.TransactionExchangeIdGenerator
import ru.renmevia.socpayment.network.services.NfpService
import ru.renmevia.socpayment.repositories.NfpRepository

@Module
@InstallIn(SingletonComponent::class)
object NfpModule
{
	@Singleton
	@Provides
	fun providesCancellationRequestRepository(sharedPrefDataSource: SharedPrefDataSource) = CancellationRequestRepository(sharedPrefDataSource)

	@Singleton
	@Provides
	fun provideTikXml(): TikXml = TikXml.Builder().exceptionOnUnreadXml(false).build()

	@Singleton
	@Provides
	fun provideTransactionExchangeIdGenerator() = TransactionExchangeIdGenerator()

	// Not scoped, so Hilt builds a new Retrofit each time one is requested. Here that is only
	// through providesNfpService, whose result is consumed by the singleton NfpDataSource.
	@Provides
	fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
		return Retrofit.Builder()
			.baseUrl("http://203.0.113.10:31055")
			.addConverterFactory(ScalarsConverterFactory.create())
			.addCallAdapterFactory(ResultCallFactory())
			.client(okHttpClient)
			.build()
	}

	@Provides
	fun providesNfpService(retrofit: Retrofit): NfpService = retrofit.create(NfpService::class.java)

	@Singleton
	@Provides
	fun providesNfpDataSource(nfpService: NfpService): NfpDataSource {
		return NfpDataSource(nfpService)
	}

	@Singleton
	@Provides
	fun providesNfpRepository(
		nfpDataSource: NfpDataSource,
		cancellationRequestRepository: CancellationRequestRepository,
		databaseRepository: DatabaseRepository
	): NfpRepository {
		return NfpRepository(nfpDataSource, cancellationRequestRepository, databaseRepository)
	}
}
