/*
 * Drives NspkSellActivity through the payment-system sell event that follows the split screen, and
 * checks what it hands back to the cash register. The Cashier sends the event, records the
 * card-terminal requests, and exposes the result and the started services. The success test seeds
 * preferences and a Room receipt, presents a card, and checks the RRN, the slip and the
 * confirmation service. The other test only presses Back. After each test the Cashier is closed
 * and the global receipts map is cleared.
 */
package ru.renmevia.socpayment.nspk

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evotor.framework.CashRegister
import ru.evotor.framework.core.action.event.receipt.payment.system.event.PaymentSystemSellEvent
import ru.evotor.framework.core.action.event.receipt.payment.system.result.PaymentSystemPaymentErrorResult
import ru.evotor.framework.core.action.event.receipt.payment.system.result.PaymentSystemPaymentOkResult
import ru.evotor.framework.receipt.Receipt
import ru.renmevia.socpayment.db.entities.SellFiscalReceipt
import ru.renmevia.socpayment.db.entities.SellItem
import ru.renmevia.socpayment.nspk.confservice.NspkConfirmationService
import ru.renmevia.socpayment.nspk.ui.activities.NspkSellActivity
import ru.sberbank.uposnative.aidl.UposVspClientAidlService

/** The certificate (+card) payment the cash register asks for after the split screen. */
@RunWith(RobolectricTestRunner::class)
class NspkSellTest {
    /**
     * One Cashier per test; JUnit builds a new test instance for each method.
     */
    private val cashier = Cashier()

    @After
    fun clear() {
        cashier.close()
        // CashRegister.receipts is shared across tests, so "sell-1" must not outlive this one.
        CashRegister.receipts.clear()
    }

    @Test
    fun certificateAndCardPaymentHandsBackRrnAndSlips() {
        // what the combined sale left: the basket id, the amounts and the Room receipt
        CashRegister.receipts["sell-1"] = Receipt(Receipt.Header(Receipt.Type.SELL), emptyList())
        // These three preference values feed the terminal request checked below.
        cashier.prefs.saveBasketId("basket-1")
        cashier.prefs.saveNspkCertAmount(100.0)
        cashier.prefs.saveNspkCardAmount(50.0)
        val activity = cashier.send("evo.v2.receipt.paymentSystem", PaymentSystemSellEvent("sell-1"), NspkSellActivity::class.java)
        // The receipt is saved through the activity's own repository after it has started; its id
        // is kept so it can be matched against the receipt found later by RRN.
        val receiptId = runBlocking {
            activity.nspkRoomRepository.saveFiscalReceipt(SellFiscalReceipt("0", "basket-1", "0", "0", "0", null)).also {
                activity.nspkRoomRepository.saveSellItems(listOf(
                    SellItem(it, "A1", "Milk", "tru-1", true, 5000, 10000, 5000, 0),
                    SellItem(it, "B2", "Bread", null, false, 3000, 0, 0, 3000)))
            }
        }
        // AMOUNT is the 150.00 total (100 on certificate + 50 on card) in kopecks; AMOUNT_OTHER is
        // the certificate's 100.00, that is, 10000.
        assertEquals(listOf("{\"OPERATION\":\"88\",\"BASKET_ID\":\"basket-1\",\"AMOUNT\":\"15000\",\"AMOUNT_OTHER\":\"10000\"}"), cashier.uposRequests)

        // Presenting a card answers the pending terminal request; the test then idles until the
        // Cashier reports that the activity has finished.
        UposVspClientAidlService.presentCard("220000******0001", "hash", "hash256")
        cashier.idle { cashier.finished }

        val ok = cashier.result as PaymentSystemPaymentOkResult
        // The RRN in the OK result must lead back to the receipt saved above.
        assertEquals(receiptId, runBlocking { activity.nspkRoomRepository.getItemsByReceiptRrn(ok.rrn) }.sellFiscalReceipt.id)
        assertEquals("Оплачено электронным сертификатом", ok.paymentInfo)
        // Only Milk, the item with a TRU code, is printed under the certificate part: 2.00 x 50.00
        // = 100.00. The card part shows the masked PAN and 50.00. dropLast(1) leaves the slip's
        // final line out of the comparison.
        assertEquals(listOf("ОПЛАТА С ИСПОЛЬЗОВАНИЕМ ЭС", "Идентификатор корзины:", "   basket-1", "Milk", "tru-1",
            "   2.00 x 50.00 = 100.00", "Сумма (Руб):", "   =100.00", "Оплачено электронным сертификатом",
            "=".repeat(30), "", "ОПЛАТА БАНКОВСКОЙ КАРТОЙ", "Карта:   220000******0001", "Сумма (Руб):", "   =50.00", "   APPROVED"),
            ok.slip.dropLast(1))
        // generateSequence drains the started services until it returns null; the confirmation
        // service must be one of them.
        assertTrue(NspkConfirmationService::class.java.name in generateSequence { shadowOf(cashier.app).nextStartedService }.map { it.component?.className })
    }

    @Test
    fun backHandsBackTheDecline() {
        // No receipt or amounts are seeded here; Back alone must produce the cancellation error
        // result.
        cashier.send("evo.v2.receipt.paymentSystem", PaymentSystemSellEvent("sell-2"), NspkSellActivity::class.java)
            .onBackPressed()
        assertEquals(PaymentSystemPaymentErrorResult("Оплата сертификатом отменена"), cashier.result)
    }
}
