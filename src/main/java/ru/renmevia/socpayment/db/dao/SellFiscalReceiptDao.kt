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
     * Both inserts share one transaction, so if the items fail, the receipt insert is rolled back
     * too. Returns the receipt's row id.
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
     * REPLACE deletes any row with a clashing key and inserts this one, so a re-sent receipt
     * overwrites the stored copy.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(sellFiscalReceipt: SellFiscalReceipt): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSellItems(sellItem: List<SellItem>)

    @Update
    suspend fun updateReceipt(sellFiscalReceipt: SellFiscalReceipt)

    @Update
    suspend fun updateSellItem(sellItem: SellItem)

    @Delete
    suspend fun deleteSellItems(sellItems: List<SellItem>)

    /**
     * Oldest first by receiptCreateDate.
     */
    @Query("select * from sell_receipt order by receiptCreateDate")
    suspend fun getAll(): List<ReceiptAndItems>

    /**
     * The transaction keeps the receipt and its separately loaded items consistent.
     */
    @Transaction
    @Query("select * from sell_receipt where id=:id")
    suspend fun getItemsByReceiptId(id: Long): ReceiptAndItems

    @Transaction
    @Query("select * from sell_receipt where rrn=:rrn")
    suspend fun getItemsByReceiptRrn(rrn: String): ReceiptAndItems

    @Query("delete from sell_receipt where id=:id")
    suspend fun deleteReceiptById(id: Long)

    @Query("select * from sell_receipt where rrn=:rrn limit 1")
    suspend fun getByRrn(rrn: String): SellFiscalReceipt

    /**
     * Newest receipt by receiptCreateDate.
     */
    @Query("select * from sell_receipt order by receiptCreateDate desc limit 1")
    suspend fun getLastReceipt(): SellFiscalReceipt
}
