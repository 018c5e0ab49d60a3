/*
 * Provides the Room database, the NSPK repositories and the confirmation helper as singletons.
 * NspkRoomRepository and NspkConfirmationRepository share the same NspkAppDatabase instance, and
 * the helper is built on that confirmation repository.
 */
package ru.renmevia.socpayment.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import ru.renmevia.socpayment.db.NspkAppDatabase
import ru.renmevia.socpayment.nspk.confservice.NspkConfirmationServiceHelper
import ru.renmevia.socpayment.nspk.repositories.NomenclatureRepository
import ru.renmevia.socpayment.nspk.repositories.NspkConfirmationRepository
import ru.renmevia.socpayment.nspk.repositories.NspkRepository
import ru.renmevia.socpayment.repositories.NspkRoomRepository

@Module
@InstallIn(SingletonComponent::class)
object NspkModule {

    /**
     * Scoped as a singleton so that every repository opens the same Room instance on the database
     * file.
     */
    @Singleton
    @Provides
    fun provideAppDatabase(@ApplicationContext appContext: Context): NspkAppDatabase {
        return Room.databaseBuilder(
                appContext, NspkAppDatabase::class.java,
                "SocPaymentDB",
            )
            .fallbackToDestructiveMigration()
            .build()
    }

    @Singleton
    @Provides
    fun providesRoomRepository(appDatabase: NspkAppDatabase) = NspkRoomRepository(appDatabase)

    @Singleton
    @Provides
    fun providesNspkRepository() = NspkRepository()

    @Singleton
    @Provides
    fun providesNomenclatureRepository() = NomenclatureRepository()

    @Singleton
    @Provides
    fun providesConfirmationRepository(appDatabase: NspkAppDatabase) =
        NspkConfirmationRepository(appDatabase)

    @Singleton
    @Provides
    fun providesConfirmationServiceHelper(nspkConfirmationRepository: NspkConfirmationRepository) =
        NspkConfirmationServiceHelper(nspkConfirmationRepository)
}
