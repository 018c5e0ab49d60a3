/*
 * Wraps the sell fiscal receipt DAO of the Room database NspkAppDatabase: each method forwards to
 * a single DAO call, and some first log their arguments at debug level. Receipts and their sell
 * items are inserted, read by RRN, by id or as the last receipt, updated and deleted.
 */
package ru.renmevia.socpayment.repositories

import android.util.Log

import javax.inject.Inject

import ru.renmevia.socpayment.db.NspkAppDatabase
import ru.renmevia.socpayment.db.dao.SellFiscalReceiptDao
import ru.renmevia.socpayment.db.entities.ReceiptAndItems
import ru.renmevia.socpayment.db.entities.SellFiscalReceipt
import ru.renmevia.socpayment.db.entities.SellItem

class NspkRoomRepository @Inject constructor(
    nspkAppDatabase: NspkAppDatabase
) {
    /**
     * The DAO is fetched once at construction and shared by every method.
     */
    private val sellFiscalReceiptDao: SellFiscalReceiptDao = nspkAppDatabase.sellFiscalReceiptDao()

    suspend fun saveFiscalReceipt(sellFiscalReceipt: SellFiscalReceipt): Long {
        Log.d(TAG, "Saves sell fiscal receipt $sellFiscalReceipt")
        // Passes on the Long that insertAll returns without looking at it.
        return sellFiscalReceiptDao.insertAll(sellFiscalReceipt)
    }

    suspend fun saveSellItems(sellItem: List<SellItem>) {
        Log.d(TAG, "Saves sell item $sellItem")
        sellFiscalReceiptDao.insertSellItems(sellItem)
    }

    /**
     * Hands receipt and items to one DAO call, unlike calling saveFiscalReceipt and saveSellItems
     * separately.
     */
    suspend fun saveReceiptAndItems(sellFiscalReceipt: SellFiscalReceipt, sellItem: List<SellItem>): Long {
        Log.d(TAG, "Saves sell fiscal receipt $sellFiscalReceipt and items $sellItem")
        return sellFiscalReceiptDao.insertReceiptAndItems(sellFiscalReceipt, sellItem)
    }

    /**
     * Declared non-null, unlike getFiscalReceiptByRrn, so an unknown RRN is not reported as null
     * here; the DAO decides what happens then.
     */
    suspend fun getItemsByReceiptRrn(rrn: String): ReceiptAndItems {
        return sellFiscalReceiptDao.getItemsByReceiptRrn(rrn)
    }

    suspend fun getFiscalReceiptByRrn(rrn: String): SellFiscalReceipt? {
        return sellFiscalReceiptDao.getByRrn(rrn)
    }

    suspend fun getItemsByReceiptId(id: Long): ReceiptAndItems {
        return sellFiscalReceiptDao.getItemsByReceiptId(id)
    }

    suspend fun deleteSellItems(sellItems: List<SellItem>) {
        sellFiscalReceiptDao.deleteSellItems(sellItems)
    }

    /**
     * Also non-null, so an empty table is left to the DAO's behaviour.
     */
    suspend fun getLastReceipt(): SellFiscalReceipt {
        return sellFiscalReceiptDao.getLastReceipt()
    }

    suspend fun deleteReceiptById(id: Long) {
        Log.d(TAG, "deleted receipt $id")
        sellFiscalReceiptDao.deleteReceiptById(id)
    }

    suspend fun updateReceipt(sellFiscalReceipt: SellFiscalReceipt) {
        // Unlike updateSellItem, this update is not logged.
        sellFiscalReceiptDao.updateReceipt(sellFiscalReceipt)
    }

    suspend fun updateSellItem(sellItem: SellItem) {
        Log.d(TAG, "updated sell item $sellItem")
        sellFiscalReceiptDao.updateSellItem(sellItem)
    }

    companion object {
        /**
         * Tag for every debug line this class writes.
         */
        const val TAG = "NspkRoomRepository"
    }
}
