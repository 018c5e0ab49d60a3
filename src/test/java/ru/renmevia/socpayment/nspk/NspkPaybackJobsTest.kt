package ru.renmevia.socpayment.nspk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.math.BigDecimal
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import androidx.room.Room
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evotor.framework.CashRegister
import ru.evotor.framework.core.IntegrationResult
import ru.evotor.framework.core.action.event.receipt.payment.system.event.PaymentSystemPaybackCancelEvent
import ru.evotor.framework.core.action.event.receipt.payment.system.event.PaymentSystemPaybackEvent
import ru.evotor.framework.core.action.event.receipt.payment.system.result.PaymentSystemPaymentOkResult
import ru.evotor.framework.component.PaymentPerformer
import ru.evotor.framework.core.action.event.receipt.payment.combined.event.PaybackPaymentDelegatorEvent
import ru.evotor.framework.core.action.event.receipt.payment.combined.result.PaymentDelegatorSelectedEventResult
import ru.evotor.framework.payment.PaymentSystem
import ru.evotor.framework.receipt.Measure
import ru.evotor.framework.receipt.Payment
import ru.evotor.framework.receipt.Position
import ru.evotor.framework.receipt.Receipt
import ru.evotor.framework.receipt.event.handler.receiver.PaybackReceiptBroadcastReceiver
import ru.renmevia.socpayment.PaymentService
import ru.renmevia.socpayment.db.NspkAppDatabase
import ru.renmevia.socpayment.db.entities.ConfirmationEntity
import ru.renmevia.socpayment.db.entities.SellFiscalReceipt
import ru.renmevia.socpayment.db.entities.SellItem
import ru.renmevia.socpayment.nspk.confservice.NspkConfirmationService
import ru.renmevia.socpayment.nspk.ui.PaybackReceiptCloseBroadcast

@RunWith(RobolectricTestRunner::class)
class NspkPaybackJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val results = mutableListOf<IntegrationResult?>()
    private val hilt = EntryPointAccessors.fromApplication(
        app, PaybackReceiptCloseBroadcast.PaybackReceiptCloseBroadcastEntryPoint::class.java
    )
    private val room = hilt.roomRepository()
    private val prefs = hilt.databaseRepository()

    @After
    fun clear() {
        CashRegister.receipts.clear()
        CashRegister.paymentPerformers.clear()
    }

    /** Sends the event to PaymentService's processor and builds the activity it starts. */
    private fun process(action: String, event: Any): Activity {
        val service = Robolectric.buildService(PaymentService::class.java).create().get()
        service.process(action, event) { results += it }
        val intent: Intent = shadowOf(app).nextStartedActivity
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Runs the main looper until the app's background work meets cond. */
    private fun waitUntil(cond: () -> Boolean) {
        repeat(200) { idle(); if (cond()) return; Thread.sleep(25) }
        throw AssertionError("timed out")
    }

    private val cash = PaymentPerformer(PaymentSystem("ru.evotor.paymentSystem.cash.base", "Наличные"))
    private val cert = PaymentPerformer(PaymentSystem("ru.renmevia.socpayment", "Сертификат"))

    private fun paybackReceipt(uuid: String, extra: String? = null, payments: List<Payment> = emptyList()) {
        val position = Position("p1", "Milk", "A1", Measure("шт"), BigDecimal("100.00"), BigDecimal("1"))
        CashRegister.receipts[uuid] = Receipt(
            Receipt.Header(Receipt.Type.PAYBACK, "sell-1", extra),
            listOf(Receipt.PrintReceipt(listOf(position))), payments
        )
    }

    @Test
    fun j5_paybackAfterComboPaybackPrintsStoredSlip_andCancelIsAcknowledged() {
        val slip = listOf("Возврат, сертификат", "Итого: 100,00")
        paybackReceipt("pb-1", JSONObject().put("IS_COMBO_PAYBACK", true)
            .put("PAYBACK_BASKET_ID", "rb-1").put("PAYBACK_RECEIPT_TEXT", JSONArray(slip)).toString())

        process("evo.v2.receipt.paymentSystem", PaymentSystemPaybackEvent("pb-1", null))
        idle(2)
        assertEquals(PaymentSystemPaymentOkResult("rb-1", slip, "Оплачено электронным сертификатом"), results.single())

        process("evo.v2.receipt.paymentSystem", PaymentSystemPaybackCancelEvent("pb-1"))
        assertEquals(PaymentSystemPaymentOkResult("", emptyList(), null), results.last())
    }

    @Test
    fun j6_closedPaybackAppliesRefundAndQueuesConfirmation_clearedDropsIt() = runBlocking {
        // the sale as J1/J2 stored it, with the refund J4 marked on its items
        val id = room.saveFiscalReceipt(SellFiscalReceipt("rrn-1", "basket-1", "12", "34", "9999", true, "rb-1"))
        room.saveSellItems(listOf(
            SellItem(id, "A1", "Milk", "tru-1", true, 10000, 20000, 5000, 0, 10000, 2500, 0),
            SellItem(id, "B2", "Soap", null, false, 3000, 0, 0, 3000, 0, 0, 3000)
        ))
        prefs.saveRrn("pb-1", "rrn-1")
        prefs.saveRrn("pb-2", "rrn-1")

        app.sendBroadcast(Intent(PaybackReceiptBroadcastReceiver.ACTION_COMPLETED)
            .putExtra(PaybackReceiptBroadcastReceiver.EXTRA_RECEIPT_UUID, "pb-1"))
        var started: Intent? = null
        waitUntil { started = shadowOf(app).nextStartedService; started != null }
        assertEquals(NspkConfirmationService::class.java.name, started!!.component!!.className)
        val items = room.getItemsByReceiptRrn("rrn-1").sellItems
        assertEquals(listOf(listOf(10000, 2500, 0, 0, 0, 0), listOf(0, 0, 0, 0, 0, 0)), items.map {
            listOf(it.certAmount, it.cardAmount, it.cashAmount, it.certAmountToRefund, it.cardAmountToRefund, it.cashAmountToRefund)
        })
        val db = Room.databaseBuilder(app, NspkAppDatabase::class.java, "SocPaymentDB").build()
        assertEquals(listOf(ConfirmationEntity("pb-1", 10000, 3, null, "rb-1", null)), db.confirmationDao().getAll())
        assertEquals("", prefs.getRrnByEvotorReceiptId("pb-1"))

        // a cleared payback receipt only drops its pending refund
        val item = room.getItemsByReceiptRrn("rrn-1").sellItems[0].apply { certAmountToRefund = 5000 }
        room.updateSellItem(item)
        app.sendBroadcast(Intent(PaybackReceiptBroadcastReceiver.ACTION_DELETED)
            .putExtra(PaybackReceiptBroadcastReceiver.EXTRA_RECEIPT_UUID, "pb-2"))
        waitUntil { runBlocking { room.getItemsByReceiptRrn("rrn-1").sellItems[0].certAmountToRefund == 0 } }
        assertEquals(10000, room.getItemsByReceiptRrn("rrn-1").sellItems[0].certAmount)
        assertEquals("", prefs.getRrnByEvotorReceiptId("pb-2"))
    }

    @Test
    fun j4a_paybackReceiptWithPaymentsIsFinishedInCash() {
        CashRegister.paymentPerformers += listOf(cert, cash)
        // J4 left 30.50 to return in cash after the certificate part was paid back
        prefs.savePaybackRemainAmounts(30.5, 0.0, 0.0)
        paybackReceipt("pb-1", payments = listOf(Payment(cert, "rb-1")))

        process("evo.v2.receipt.payback.payment.COMBINED", PaybackPaymentDelegatorEvent("pb-1"))
        idle(2)
        val purpose = (results.single() as PaymentDelegatorSelectedEventResult).paymentPurpose
        assertEquals(cash to BigDecimal("30.5"), purpose.paymentPerformer to purpose.total)
        assertEquals(0.0, prefs.getPaybackRemainAmounts()[1], 0.0)
    }
}
