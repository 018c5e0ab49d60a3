/*
 * Drives the NSPK payback flows through PaymentService the way the cash register would. process
 * hands an event to the service and builds whatever activity it starts. The tests then click
 * through its fragments and read the IntegrationResult values collected in results. sold() sets up
 * a full prior sale against a local NspkServer: it optionally stores the sale in Room, registers
 * the cash register's receipts and payment performers, and binds a stub UPOS terminal with the
 * card present. Other tests seed Room and prefs directly and fire payback receipt broadcasts. All
 * static state is reset after each test.
 */
package ru.renmevia.socpayment.nspk

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import ru.evotor.framework.CashRegister
import ru.evotor.framework.component.PaymentPerformer
import ru.evotor.framework.core.IntegrationResult
import ru.evotor.framework.core.action.event.receipt.payment.combined.event.PaybackPaymentDelegatorEvent
import ru.evotor.framework.core.action.event.receipt.payment.combined.result.PaymentDelegatorSelectedEventResult
import ru.evotor.framework.core.action.event.receipt.payment.system.event.PaymentSystemPaybackCancelEvent
import ru.evotor.framework.core.action.event.receipt.payment.system.event.PaymentSystemPaybackEvent
import ru.evotor.framework.core.action.event.receipt.payment.system.result.PaymentSystemPaymentErrorResult
import ru.evotor.framework.core.action.event.receipt.payment.system.result.PaymentSystemPaymentOkResult
import ru.evotor.framework.payment.PaymentSystem
import ru.evotor.framework.receipt.Measure
import ru.evotor.framework.receipt.Payment
import ru.evotor.framework.receipt.Position
import ru.evotor.framework.receipt.Receipt
import ru.evotor.framework.receipt.event.handler.receiver.PaybackReceiptBroadcastReceiver
import ru.renmevia.socpayment.PaymentService
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.common.datasource.SharedPrefDataSource
import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.models.BasketItem
import ru.renmevia.socpayment.common.models.EvotorFiscalData
import ru.renmevia.socpayment.common.models.FiscalType
import ru.renmevia.socpayment.common.models.UposResponse
import ru.renmevia.socpayment.common.network.Answer
import ru.renmevia.socpayment.db.NspkAppDatabase
import ru.renmevia.socpayment.db.entities.ConfirmationEntity
import ru.renmevia.socpayment.db.entities.SellFiscalReceipt
import ru.renmevia.socpayment.db.entities.SellItem
import ru.renmevia.socpayment.nspk.confservice.NspkConfirmationService
import ru.renmevia.socpayment.nspk.repositories.NspkRepository
import ru.renmevia.socpayment.nspk.ui.PaybackReceiptCloseBroadcast
import ru.renmevia.socpayment.nspk.ui.fragments.NspkBasketItemPaybackFragment
import ru.renmevia.socpayment.nspk.ui.fragments.NspkManualPaybackFragment
import ru.renmevia.socpayment.nspk.ui.fragments.NspkPaybackBasketFragment
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemPaybackViewModel
import ru.renmevia.socpayment.ui.fragment.MessageFragment
import ru.renmevia.stubs.servers.NspkServer
import ru.sberbank.uposnative.aidl.UposVspClientAidlService

@RunWith(RobolectricTestRunner::class)
class NspkPaybackJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Every result callback given to process appends here, so tests read single() or last()
     * depending on how many events they sent.
     */
    private val results = mutableListOf<IntegrationResult?>()
    /**
     * The repositories come from the entry point PaybackReceiptCloseBroadcast declares, so the
     * test reads and writes the same Room and shared-preference stores the app uses.
     */
    private val hilt = EntryPointAccessors.fromApplication(
        app, PaybackReceiptCloseBroadcast.PaybackReceiptCloseBroadcastEntryPoint::class.java
    )
    private val room = hilt.roomRepository()
    private val prefs = hilt.databaseRepository()

    private val nspk = NspkServer()
    /**
     * The last activity built. process closes it only once it is finishing, and clear closes
     * whatever is left.
     */
    private var started: ActivityController<out Activity>? = null
    /**
     * Assertions compare the chosen performer against these two by equality.
     */
    private val cash = PaymentPerformer(PaymentSystem("ru.evotor.paymentSystem.cash.base", "Наличные"))
    private val cert = PaymentPerformer(PaymentSystem("ru.renmevia.socpayment", "Сертификат"))
    private val milk = "105111000000000100000000000000"
    /** SHA-256 of the card that stubs/servers.json gives certificates. */
    private val card = UposResponse("220000******0001", "sha1-of-card", "111aa5eaee35f3fd00daeef8f992e1de36d954d5786293986c16058b20a6d115")

    @After
    fun clear() {
        CashRegister.receipts.clear()
        CashRegister.paymentPerformers.clear()
        // Removes the card from the stub terminal so the next test starts without one.
        UposVspClientAidlService.presentCard(null, null, null)
        nspk.stop()
        started?.close()
    }

    /** Sends the event to PaymentService's processor and builds the activity it starts (the one before, finished, is destroyed). */
    private fun process(action: String, event: Any): Activity {
        // A controller whose activity is still running is kept, because the flow under test may
        // still use it.
        started?.takeIf { it.get().isFinishing }?.close()
        val service = Robolectric.buildService(PaymentService::class.java).create().get()
        service.process(action, event) { results += it }
        // Declaring the type non-null makes the test fail at once if the processor started no
        // activity.
        val intent: Intent = shadowOf(app).nextStartedActivity
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup() runs create, start and resume, so the activity's first fragment gets attached.
        return Robolectric.buildActivity(cls, intent).setup().also { started = it }.get()
    }

    /**
     * With the default of zero, only tasks already due run; idle(2) also moves the looper clock
     * two seconds ahead for delayed posts.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Runs the main looper until the app's background work meets cond. */
    private fun waitUntil(cond: () -> Boolean) {
        // Up to 300 rounds, each advancing looper time by 100 ms and then sleeping 20 ms of real
        // time so work on other threads can progress.
        repeat(300) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); if (cond()) return; Thread.sleep(20) }
        throw AssertionError("timed out")
    }

    private inline fun <reified T> FragmentActivity.waitFor(): T {
        waitUntil { supportFragmentManager.fragments.any { it is T } }
        // single() fails if two fragments of the type are attached at once.
        return supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /**
     * The sale as the combined sale, the payment and the confirmation leave it: three milks (two by certificate, one by
     * card) and a soap by card, bought and confirmed at the NSPK server stand-in, its Room rows and the RRN the cash register keeps on its payment.
     * The payback receipt pb-1 returns two milks and the soap, pb-2 two milks, pb-3 the soap; the card is on the terminal.
     */
    private fun sold(stored: Boolean = true): String = runBlocking {
        // Port 0 lets the server pick a free port, which is then written into the NSPK URL
        // preference.
        val port = nspk.start(0, File("stubs/servers.json"))
        prefs.saveValue(SharedPrefDataSource.NSPK_URL_ID_KEY, "http://127.0.0.1:$port")
        prefs.saveValue(SharedPrefDataSource.NSPK_API_KEY, "nspk-api-key-0001")
        prefs.saveValue(SharedPrefDataSource.NSPK_MAC_KEY, "nspk-mac-key-0001")
        prefs.saveValue(SharedPrefDataSource.NSPK_TERMINAL_ID_KEY, "CASHBOX-1")
        // Settings are read only after the four keys are saved, so the repository calls go to the
        // local server.
        val settings = prefs.getNspkSettings()
        val repository = NspkRepository()
        // Only the two certificate milks are bought at the server: 2 × 100.00 = 200.00.
        val purchase = repository.preAuth(Basket(mutableListOf(
            BasketItem("Молоко", "1001", count = 2f, unitPrice = 100.0, amount = 200.0, truCode = milk)), 200.0), card, settings)
        val basketId = (purchase as Answer.Success).data!!.basketId
        repository.confirmation(basketId, 200.0, EvotorFiscalData("1000000000000000123", "12", "34", FiscalType.SELL), settings)
        // With stored = false no Room rows exist, which forces the flow to ask for the basket id
        // by hand.
        if (stored) {
            val id = room.saveFiscalReceipt(SellFiscalReceipt("RRN-1", basketId, "12", "34", "1000000000000000123", true))
            // The amounts are in kopecks, in the order price, certificate, card, cash. Milk:
            // 100.00 each, 200.00 by certificate, 100.00 by card. Soap: 30.00 each, 30.00 by card.
            room.saveSellItems(listOf(
                SellItem(id, "1001", "Молоко", milk, true, 10000, 20000, 10000, 0),
                SellItem(id, "2001", "Мыло", null, false, 3000, 0, 3000, 0)
            ))
        }
        CashRegister.paymentPerformers += listOf(cert, cash)
        // The sale is paid by the certificate performer with RRN-1, and every payback receipt
        // names sell-1 in its header.
        CashRegister.receipts["sell-1"] = Receipt(Receipt.Header(Receipt.Type.SELL), emptyList(), listOf(Payment(cert, "RRN-1")))
        val milks = Position("p1", "Молоко", "1001", Measure("шт"), BigDecimal("100.00"), BigDecimal("2"))
        val soap = Position("p2", "Мыло", "2001", Measure("шт"), BigDecimal("30.00"), BigDecimal("1"))
        paybackReceipt("pb-1", milks, soap)
        paybackReceipt("pb-2", milks)
        paybackReceipt("pb-3", soap)
        // Binding to the UPOS driver component yields the stub's binder, so the app's terminal
        // calls reach the stub.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName("ru.sberbank.upos_driver_test", "ru.sberbank.uposnative.aidl.UposVspClientAidlService"),
            UposVspClientAidlService().onBind(null)
        )
        UposVspClientAidlService.presentCard(card.pan, card.hash, card.hash256)
        basketId
    }

    /**
     * Header links the payback to sell-1, extra carries the JSON the processors read, and payments
     * lists what was already paid back. Reusing a uuid replaces that receipt.
     */
    private fun paybackReceipt(uuid: String, vararg positions: Position, extra: String? = null, payments: List<Payment> = emptyList()) {
        CashRegister.receipts[uuid] = Receipt(
            Receipt.Header(Receipt.Type.PAYBACK, "sell-1", extra), listOf(Receipt.PrintReceipt(positions.toList())), payments
        )
    }

    @Test
    fun paybackAfterComboPaybackPrintsStoredSlip_andCancelIsAcknowledged() {
        val slip = listOf("Возврат, сертификат", "Итого: 100,00")
        // The extra marks pb-1 as the tail of a combined payback, carrying the refund basket id
        // and the slip. No server is started in this test.
        paybackReceipt("pb-1", extra = JSONObject().put("IS_COMBO_PAYBACK", true)
            .put("PAYBACK_BASKET_ID", "rb-1").put("PAYBACK_RECEIPT_TEXT", JSONArray(slip)).toString())

        process("evo.v2.receipt.paymentSystem", PaymentSystemPaybackEvent("pb-1", null))
        idle(2)
        // The refund basket id comes back as the rrn, and the slip comes back exactly as it was
        // stored in the extra.
        assertEquals(PaymentSystemPaymentOkResult("rb-1", slip, "Оплачено электронным сертификатом"), results.single())

        process("evo.v2.receipt.paymentSystem", PaymentSystemPaybackCancelEvent("pb-1"))
        // Cancelling is acknowledged with an empty OK result.
        assertEquals(PaymentSystemPaymentOkResult("", emptyList(), null), results.last())
    }

    @Test
    fun closedPaybackAppliesRefundAndQueuesConfirmation_clearedDropsIt() = runBlocking {
        // the sale as the combined sale and the payment stored it, with the payback's refund marked on its items
        val id = room.saveFiscalReceipt(SellFiscalReceipt("rrn-1", "basket-1", "12", "34", "9999", true, "rb-1"))
        room.saveSellItems(listOf(
            SellItem(id, "A1", "Milk", "tru-1", true, 10000, 20000, 5000, 0, 10000, 2500, 0),
            SellItem(id, "B2", "Soap", null, false, 3000, 0, 0, 3000, 0, 0, 3000)
        ))
        // Both paybacks map to the sale's RRN; each handler clears only its own mapping.
        prefs.saveRrn("pb-1", "rrn-1")
        prefs.saveRrn("pb-2", "rrn-1")

        // Completing pb-1 applies the pending refund to the stored sale and starts the
        // confirmation service.
        app.sendBroadcast(Intent(PaybackReceiptBroadcastReceiver.ACTION_COMPLETED)
            .putExtra(PaybackReceiptBroadcastReceiver.EXTRA_RECEIPT_UUID, "pb-1"))
        var started: Intent? = null
        waitUntil { started = shadowOf(app).nextStartedService; started != null }
        assertEquals(NspkConfirmationService::class.java.name, started!!.component!!.className)
        val items = room.getItemsByReceiptRrn("rrn-1").sellItems
        // Worked numbers: milk certificate 20000 − 10000 = 10000 and card 5000 − 2500 = 2500; soap
        // cash 3000 − 3000 = 0. Every pending refund is reset to 0.
        assertEquals(listOf(listOf(10000, 2500, 0, 0, 0, 0), listOf(0, 0, 0, 0, 0, 0)), items.map {
            listOf(it.certAmount, it.cardAmount, it.cashAmount, it.certAmountToRefund, it.cardAmountToRefund, it.cashAmountToRefund)
        })
        // Opens the same database file by name to read the confirmation queue.
        val db = Room.databaseBuilder(app, NspkAppDatabase::class.java, "SocPaymentDB").build()
        // The queued amount is the milk's certificate refund, 10000, and the row names the refund
        // basket rb-1.
        assertEquals(listOf(ConfirmationEntity("pb-1", 10000, 3, null, "rb-1", null)), db.confirmationDao().getAll())
        db.close()
        // The RRN mapping for pb-1 is removed once the payback is handled.
        assertEquals("", prefs.getRrnByEvotorReceiptId("pb-1"))

        // a cleared payback receipt only drops its pending refund
        val item = room.getItemsByReceiptRrn("rrn-1").sellItems[0].apply { certAmountToRefund = 5000 }
        room.updateSellItem(item)
        app.sendBroadcast(Intent(PaybackReceiptBroadcastReceiver.ACTION_DELETED)
            .putExtra(PaybackReceiptBroadcastReceiver.EXTRA_RECEIPT_UUID, "pb-2"))
        // Polls Room until the deleted-receipt handler zeroes the pending refund.
        waitUntil { runBlocking { room.getItemsByReceiptRrn("rrn-1").sellItems[0].certAmountToRefund == 0 } }
        // The certificate amount already paid is unchanged; only the pending 5000 was dropped.
        assertEquals(10000, room.getItemsByReceiptRrn("rrn-1").sellItems[0].certAmount)
        assertEquals("", prefs.getRrnByEvotorReceiptId("pb-2"))
    }

    @Test
    fun paybackReceiptWithPaymentsIsFinishedInCash() {
        CashRegister.paymentPerformers += listOf(cert, cash)
        // the combined payback left 30.50 to return in cash after the certificate part was paid back
        prefs.savePaybackRemainAmounts(30.5, 0.0, 0.0)
        paybackReceipt("pb-1", payments = listOf(Payment(cert, "rb-1")))

        process("evo.v2.receipt.payback.payment.COMBINED", PaybackPaymentDelegatorEvent("pb-1"))
        idle(2)
        val purpose = (results.single() as PaymentDelegatorSelectedEventResult).paymentPurpose
        // The delegator chooses the cash performer for exactly the cash remainder.
        assertEquals(cash to BigDecimal("30.5"), purpose.paymentPerformer to purpose.total)
        assertEquals(0.0, prefs.getPaybackRemainAmounts()[1], 0.0)

        // the payment-system payback declines with the cash to hand out
        prefs.savePaybackRemainAmounts(30.5, 0.0, 0.0)
        val activity = process("evo.v2.receipt.paymentSystem", PaymentSystemPaybackEvent("pb-1", null))
        idle(2)
        // The payment system declines with the formatted cash description, telling the cashier to
        // pay 30.5 in cash.
        assertEquals(PaymentSystemPaymentErrorResult(activity.getString(R.string.cash_payback_description, 30.5)), results.last())
    }

    @Test
    fun comboPaybackReturnsCertificatesAtNspkAndCardAtTerminal() {
        sold()
        // pb-1 returns two milks and the soap, so the basket screen lists both rows.
        val activity = process("evo.v2.receipt.payback.payment.COMBINED", PaybackPaymentDelegatorEvent("pb-1")) as FragmentActivity
        val basketScreen = activity.waitFor<NspkPaybackBasketFragment>()
        idle()
        // the milks' row opens the per-item split: by default both go back to the certificates
        basketScreen.requireView().findViewById<RecyclerView>(R.id.basketItemsRV).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val split = activity.waitFor<NspkBasketItemPaybackFragment>().nspkBasketItemPaybackViewModel
        assertEquals(listOf(200.0, 0.0), listOf(split.basketItem.amountAuth, split.basketItem.amountCard))
        // 150 cannot be made from two 100.00 certificates, so the split is rejected.
        split.amountCertString.value = "150"; split.amountCardString.value = "50"
        assertEquals(NspkBasketItemPaybackViewModel.SplitStatus.CERT_AMOUNT_UNDECOMPOSABLE, split.isAmountValid.value)
        // 100 + 100 = 200 covers both milks, and 100 is exactly one certificate.
        split.amountCertString.value = "100"; split.amountCardString.value = "100"
        activity.supportFragmentManager.fragments.filterIsInstance<NspkBasketItemPaybackFragment>().single()
            .requireView().findViewById<View>(R.id.saveBasketItemBtn).performClick()
        // Next sends the refund using the saved split.
        basketScreen.requireView().findViewById<View>(R.id.basketNextBtn).performClick()

        waitUntil { results.isNotEmpty() }
        // The first two calls come from sold(). The last three come from the payback: the basket
        // lookup, the refund basket and the return.
        assertEquals(listOf("POST /v1/purchase 200", "POST /v1/fiscal 200", "POST /v1/fiscal/basket-id 200", "POST /v1/basket 200", "POST /v1/return 200"), nspk.recorded())
        val result = results.single() as PaymentDelegatorSelectedEventResult
        // one certificate of 100 and 130 to the card, paid back by this payment system
        assertEquals(cert to BigDecimal("230.0"), result.paymentPurpose.paymentPerformer to result.paymentPurpose.total)
        val stored = runBlocking { room.getItemsByReceiptRrn("RRN-1") }
        val extra = result.extra!!.extra
        assertEquals(listOf(true, stored.sellFiscalReceipt.refundBasketId, "RRN-1"),
            listOf(extra["IS_COMBO_PAYBACK"], extra["PAYBACK_BASKET_ID"], extra["PAYBACK_ORIGINAL_RRN"]))
        // the terminal refunded 230 of which 100 by certificate
        val slip = extra.getJSONArray("PAYBACK_RECEIPT_TEXT").toString()
        assertTrue(slip, slip.contains("1.00 x 100.00 = 100.00") && slip.contains("=130.00"))
        // Pending refunds in kopecks: milk 10000 by certificate and 10000 by card, soap 3000 by
        // card. That gives 100 + 100 + 30 = 230, the total above.
        assertEquals(listOf(listOf(10000, 10000, 0), listOf(0, 3000, 0)), stored.sellItems.map {
            listOf(it.certAmountToRefund, it.cardAmountToRefund, it.cashAmountToRefund)
        })
    }

    @Test
    fun withoutStoredSaleTheBasketIdIsEnteredByHand() {
        // No Room rows exist, so the payback opens the manual basket-id screen.
        val basketId = sold(stored = false)
        // pb-1 also returns the soap, which no certificate paid: the basket of the typed id does not cover it
        var activity = process("evo.v2.receipt.paymentSystem", PaymentSystemPaybackEvent("pb-1", "RRN-1")) as FragmentActivity
        var screen = activity.waitFor<NspkManualPaybackFragment>().requireView()
        // A 14-character prefix of the id keeps Next disabled.
        screen.findViewById<TextInputLayout>(R.id.basketIdTIL).editText!!.setText(basketId.take(14))
        idle()
        assertFalse(screen.findViewById<View>(R.id.basketNextBtn).isEnabled)
        screen.findViewById<TextInputLayout>(R.id.basketIdTIL).editText!!.setText(basketId)
        idle()
        screen.findViewById<View>(R.id.basketNextBtn).performClick()
        val message = activity.waitFor<MessageFragment>()
        // The error message is set after a background check, so the test polls for it.
        waitUntil { message.messageDesc.value == activity.getString(R.string.manual_payback_error_desc) }
        // Back, confirmed, cancels the payback
        activity.onBackPressed()
        idle()
        // The positive button confirms the cancel.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(PaymentSystemPaymentErrorResult(activity.getString(R.string.payback_cancel_event)), results.single())

        // pb-2 returns only the two certificate milks, which the typed basket covers.
        activity = process("evo.v2.receipt.paymentSystem", PaymentSystemPaybackEvent("pb-2", "RRN-1")) as FragmentActivity
        screen = activity.waitFor<NspkManualPaybackFragment>().requireView()
        screen.findViewById<TextInputLayout>(R.id.basketIdTIL).editText!!.setText(basketId)
        idle()
        screen.findViewById<View>(R.id.basketNextBtn).performClick()
        activity.waitFor<NspkPaybackBasketFragment>().requireView().findViewById<View>(R.id.basketNextBtn).performClick()

        waitUntil { results.size == 2 }
        val result = results.last() as PaymentSystemPaymentOkResult
        // The manual path stores the sale under the RRN that prefs keeps for pb-2.
        val stored = runBlocking { room.getItemsByReceiptRrn(prefs.getRrnByEvotorReceiptId("pb-2")) }
        // The OK result's rrn is the refund basket id.
        assertEquals(stored.sellFiscalReceipt.refundBasketId, result.rrn)
        assertTrue(result.slip.toString(), result.slip.contains("   2.00 x 100.00 = 200.00"))
        // the sale the manual path stores holds what the certificates paid, as the refund does
        assertEquals(listOf(basketId, 20000, 20000), stored.sellItems.single().let {
            listOf(stored.sellFiscalReceipt.basketId, it.certAmount, it.certAmountToRefund)
        })
    }

    @Test
    fun cardOnlyPaybackIsRefundedByTheTerminalAlone() {
        val basketId = sold()
        // pb-3 returns only the soap, which no certificate paid.
        val activity = process("evo.v2.receipt.paymentSystem", PaymentSystemPaybackEvent("pb-3", "RRN-1")) as FragmentActivity
        activity.waitFor<NspkPaybackBasketFragment>().requireView().findViewById<View>(R.id.basketNextBtn).performClick()

        waitUntil { results.isNotEmpty() }
        // With nothing paid by certificate, no return is sent to the server.
        assertFalse(nspk.recorded().contains("POST /v1/return 200"))
        val result = results.single() as PaymentSystemPaymentOkResult
        // Without a refund basket, the result's rrn is the sale's own basket id.
        assertEquals(basketId, result.rrn)
        // The terminal slip shows a card refund of the soap's 30.00.
        assertTrue(result.slip.toString(), result.slip.contains("ВОЗВРАТ БАНКОВСКОЙ КАРТОЙ") && result.slip.contains("   =30.00"))
    }
}
