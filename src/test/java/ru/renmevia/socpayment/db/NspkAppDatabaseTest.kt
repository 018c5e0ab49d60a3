/*
 * Runs NspkConfirmationRepository and NspkRoomRepository against one in-memory NspkAppDatabase.
 * Main-thread queries are allowed, so runBlocking can call the DAOs directly. The first test
 * follows queued confirmations through insert, retry bookkeeping and delete by receipt id. The
 * second saves a sell receipt and its items, updates the receipt twice, and reads it back by RRN.
 * The database is closed after each test.
 */
package ru.renmevia.socpayment.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.renmevia.socpayment.db.entities.SellFiscalReceipt
import ru.renmevia.socpayment.db.entities.SellItem
import ru.renmevia.socpayment.nspk.repositories.NspkConfirmationRepository
import ru.renmevia.socpayment.repositories.NspkRoomRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NspkAppDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), NspkAppDatabase::class.java
    ).allowMainThreadQueries().build()
    private val confirmations = NspkConfirmationRepository(db)
    private val receipts = NspkRoomRepository(db)

    @After
    fun close() = db.close()

    @Test
    fun queuedConfirmationIsRetriedThenRemoved() = runBlocking {
        confirmations.insertConfirmation("evotor-1", 15000, 1, 7L, "basket-1")
        confirmations.insertConfirmation("evotor-2", 5000, 3, null, "basket-2")
        val first = confirmations.getAll().single { it.evotorReceiptId == "evotor-1" }
        // A new confirmation starts at tryIteration 0 with no lastTry.
        assertEquals(0, first.tryIteration)
        assertNull(first.lastTry)

        first.tryIteration++
        first.lastTry = 1000L
        confirmations.updateConfirmation(first)
        // After the update, getLast is expected to return this row with its new values, even
        // though evotor-2 was inserted later.
        assertEquals(first, confirmations.getLast())

        confirmations.deleteByEvotorReceiptId("evotor-1")
        // Deleting evotor-1 must leave only the other row.
        assertEquals(listOf("evotor-2"), confirmations.getAll().map { it.evotorReceiptId })
    }

    @Test
    fun sellReceiptTakesFiscalDataAndConfirmation() = runBlocking {
        // NspkPaymentActivity saves the receipt first, then its items under the new id
        val id = receipts.saveFiscalReceipt(SellFiscalReceipt("0", "basket-1", "0", "0", "0", null))
        // The items refer to the receipt through the id that saveFiscalReceipt returned.
        receipts.saveSellItems(listOf(SellItem(id, "A1", "Milk", "tru", true, 9000, 9000, 0, 0)))
        // NspkSellActivity then stamps the RRN on the last receipt
        val last = receipts.getLastReceipt()
        assertEquals(id, last.id)
        last.rrn = "rrn-1"
        receipts.updateReceipt(last)

        // The receipt is taken from the items relation, changed and written back; it must keep the
        // RRN set just before.
        val stored = receipts.getItemsByReceiptId(id).sellFiscalReceipt
        stored.fn = "9999"; stored.fd = "12"; stored.fp = "34"; stored.isConfirmed = true
        receipts.updateReceipt(stored)

        // The lookup by RRN must see both updates and still join the one saved item.
        val read = receipts.getItemsByReceiptRrn("rrn-1")
        assertEquals(listOf("9999", "12", "34"), read.sellFiscalReceipt.run { listOf(fn, fd, fp) })
        assertTrue(read.sellFiscalReceipt.isConfirmed!!)
        assertEquals(id, read.sellItems.single().receiptId)
    }
}
