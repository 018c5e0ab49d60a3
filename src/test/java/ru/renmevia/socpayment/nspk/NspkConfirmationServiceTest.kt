/*
 * Runs NspkConfirmationService end to end against a local NspkServer. A real preAuth creates one
 * basket, and two fiscal receipts with their confirmations are queued through the service's own
 * repositories: one receipt points at that basket and one at an unknown basket id. The test starts
 * the service and waits until it stops itself. It then checks the server's request log, the
 * emptied confirmation queue and which stored receipt ended up confirmed.
 */
package ru.renmevia.socpayment.nspk

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evotor.framework.CashRegister
import ru.evotor.framework.receipt.Receipt
import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.models.BasketItem
import ru.renmevia.socpayment.common.models.UposResponse
import ru.renmevia.socpayment.common.network.Answer
import ru.renmevia.socpayment.db.entities.SellFiscalReceipt
import ru.renmevia.socpayment.nspk.confservice.NspkConfirmationService
import ru.renmevia.socpayment.nspk.models.PreAuthState
import ru.renmevia.socpayment.nspk.repositories.NspkRepository
import ru.renmevia.stubs.servers.NspkServer

/** The confirmation service sends the queued receipts' fiscal data to NSPK, retries, and stops. */
@RunWith(RobolectricTestRunner::class)
class NspkConfirmationServiceTest {
    private val cashier = Cashier()
    private val nspk = NspkServer()

    @After
    fun stop() {
        nspk.stop()
        // The receipt map is static, so sale-1 and sale-2 would otherwise remain for later tests.
        CashRegister.receipts.clear()
    }

    @Test
    fun queuedReceiptsAreConfirmedOrDroppedThenTheServiceStops() = runBlocking {
        cashier.serve(nspk)
        val settings = cashier.prefs.getNspkSettings()
        val card = UposResponse(hash = "h", hash256 = "111aa5eaee35f3fd00daeef8f992e1de36d954d5786293986c16058b20a6d115")
        val milk = BasketItem("Milk", "1001", count = 2f, unitPrice = 100.0, amount = 200.0, truCode = "105111000000000100000000000000")
        // The cast fails the test unless preAuth returns Answer.Success; the basket id the server
        // created links the sold receipt to it.
        val basketId = (NspkRepository().preAuth(Basket(mutableListOf(milk), 200.0), card, settings) as Answer.Success<PreAuthState>).data!!.basketId
        // These uuids must match the ones passed to insertConfirmation below.
        CashRegister.receipts["sale-1"] = Receipt(Receipt.Header(Receipt.Type.SELL), emptyList())
        CashRegister.receipts["sale-2"] = Receipt(Receipt.Header(Receipt.Type.SELL), emptyList())

        val controller = Robolectric.buildService(NspkConfirmationService::class.java).create()
        val service = controller.get()
        // The returned row id, not the RRN, is what getItemsByReceiptId takes later.
        val lost = service.nspkRoomRepository.saveFiscalReceipt(SellFiscalReceipt("rrn-2", "no-such-basket", "0", "0", "0", null))
        val sold = service.nspkRoomRepository.saveFiscalReceipt(SellFiscalReceipt("rrn-1", basketId, "0", "0", "0", null))
        service.nspkConfirmationRepository.insertConfirmation("sale-2", 5000, 1, lost, "no-such-basket")
        service.nspkConfirmationRepository.insertConfirmation("sale-1", 20000, 1, sold, basketId)
        // the unknown basket has one try left
        service.nspkConfirmationRepository.updateConfirmation(service.nspkConfirmationRepository.getAll()[0].apply { tryIteration = 10 })
        // The service must already be created; this delivers onStartCommand with flags 0 and start
        // id 1.
        controller.startCommand(0, 1)

        // Polls for up to 90 seconds until the service has called stopSelf.
        cashier.idle(timeoutSeconds = 90) { shadowOf(service).isStoppedBySelf }
        // One purchase, which is the preAuth above, then one fiscal post for each queued
        // confirmation.
        assertEquals(listOf("POST /v1/purchase 200", "POST /v1/fiscal 200", "POST /v1/fiscal 200"), nspk.recorded())
        // Both rows leave the queue: the confirmed one and the one whose last try failed.
        assertEquals(emptyList<Any>(), service.nspkConfirmationRepository.getAll())
        val confirmed = service.nspkRoomRepository.getItemsByReceiptId(sold).sellFiscalReceipt
        // The receipt was saved with zeros, so the fn read back here was written by the service.
        assertEquals(listOf("1000000000000000123", true), listOf(confirmed.fn, confirmed.isConfirmed))
        // The receipt for the unknown basket stays unconfirmed even though its confirmation was
        // dropped.
        assertEquals(false, service.nspkRoomRepository.getItemsByReceiptId(lost).sellFiscalReceipt.isConfirmed)
    }
}
