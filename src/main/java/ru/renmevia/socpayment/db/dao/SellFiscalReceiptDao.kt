/*
 * Persists fiscal sale receipts together with their sell items, and reads them back either alone
 * or bundled as ReceiptAndItems, by id, by rrn or in full.
 */
package ru.renmevia.socpayment.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import ru.renmevia.socpayment.db.entities.ReceiptAndItems
import ru.renmevia.socpayment.db.entities.SellFiscalReceipt
import ru.renmevia.socpayment.db.entities.SellItem

@Dao
interface SellFiscalReceiptDao {

    /**
     * Runs both inserts in one transaction, so if either throws neither the receipt nor the items
     * stay saved; the items are stored exactly as passed, and the new receipt id is not written
     * into them.
     */
    @Transaction
    suspend fun insertReceiptAndItems(
        sellFiscalReceipt: SellFiscalReceipt,
        sellItem: List<SellItem>,
    ): Long {
        val id = insertAll(sellFiscalReceipt)
        insertSellItems(sellItem)
        return id
    }

    /**
     * A clashing key throws; an id of 0 lets the database assign one.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertAll(sellFiscalReceipt: SellFiscalReceipt): Long

    /**
     * Items with an existing key are replaced rather than rejected, unlike receipts in insertAll.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSellItems(sellItem: List<SellItem>)

    @Update
    suspend fun updateReceipt(sellFiscalReceipt: SellFiscalReceipt)

    @Update
    suspend fun updateSellItem(sellItem: SellItem)

    @Delete
    suspend fun deleteSellItems(sellItems: List<SellItem>)

    @Transaction
    @Query("SELECT * FROM sellFiscalReceipt")
    suspend fun getAll(): List<ReceiptAndItems>

    @Transaction
    @Query("SELECT * FROM sellFiscalReceipt WHERE id = :id")
    suspend fun getItemsByReceiptId(id: Long): ReceiptAndItems

    @Transaction
    @Query("SELECT * FROM sellFiscalReceipt WHERE rrn = :rrn")
    suspend fun getItemsByReceiptRrn(rrn: String): ReceiptAndItems

    @Query("DELETE FROM sellFiscalReceipt WHERE id = :id")
    suspend fun deleteReceiptById(id: Long)

    @Query("SELECT * FROM sellfiscalreceipt WHERE rrn = :rrn")
    suspend fun getByRrn(rrn: String): SellFiscalReceipt?

    /**
     * Newest receipt by id.
     */
    @Query("SELECT * FROM sellFiscalReceipt WHERE id = (SELECT MAX(id) FROM sellFiscalReceipt)")
    suspend fun getLastReceipt(): SellFiscalReceipt
}
