/*
 * Declares the Room database that holds confirmations, fiscal receipts and their sell items, and
 * hands out the two DAOs for its tables.
 */
package ru.renmevia.socpayment.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import ru.renmevia.socpayment.db.dao.ConfirmationDao
import ru.renmevia.socpayment.db.dao.SellFiscalReceiptDao
import ru.renmevia.socpayment.db.entities.ConfirmationEntity
import ru.renmevia.socpayment.db.entities.SellFiscalReceipt
import ru.renmevia.socpayment.db.entities.SellItem

@Database(
    entities = [ConfirmationEntity::class,
        SellItem::class,
        SellFiscalReceipt::class],
    version = 1
)
/**
 * Converters is applied to every entity and DAO of this database.
 */
@TypeConverters(Converters::class)
abstract class NspkAppDatabase : RoomDatabase() {
    abstract fun confirmationDao(): ConfirmationDao

    abstract fun sellFiscalReceiptDao(): SellFiscalReceiptDao
}
