/*
 * Drives NspkPaymentActivity's combined payment end to end. Cashier sends the COMBINED event,
 * fragments are read and clicked by R ids, and NspkServer and GoodsServer answer on loopback
 * ports. start registers two payment performers and a three-position receipt sale-1 in
 * CashRegister, and stop clears them and the servers so tests do not share state. Each step waits
 * with cashier.idle on a condition about the current fragment. It then compares row texts,
 * recorded requests, the result handed back, and what was saved to preferences and the database.
 */
package ru.renmevia.socpayment.nspk

import android.widget.EditText
import android.widget.TextView
import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.evotor.framework.CashRegister
import ru.evotor.framework.component.PaymentPerformer
import ru.evotor.framework.core.action.event.receipt.payment.combined.event.PaymentDelegatorEvent
import ru.evotor.framework.core.action.event.receipt.payment.combined.result.PaymentDelegatorCanceledAllEventResult
import ru.evotor.framework.core.action.event.receipt.payment.combined.result.PaymentDelegatorSelectedEventResult
import ru.evotor.framework.payment.PaymentSystem
import ru.evotor.framework.receipt.Measure
import ru.evotor.framework.receipt.Payment
import ru.evotor.framework.receipt.Position
import ru.evotor.framework.receipt.Receipt
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.nspk.ui.activities.NspkPaymentActivity
import ru.renmevia.socpayment.nspk.ui.fragments.GoodsFragment
import ru.renmevia.socpayment.nspk.ui.fragments.HashPanUposFragment
import ru.renmevia.socpayment.nspk.ui.fragments.NspkBasketFragment
import ru.renmevia.socpayment.nspk.ui.fragments.NspkBasketItemFragment
import ru.renmevia.socpayment.nspk.ui.fragments.NspkSplitSellFragment
import ru.renmevia.stubs.servers.GoodsServer
import ru.renmevia.stubs.servers.NspkServer
import ru.sberbank.uposnative.aidl.UposVspClientAidlService

/** The combined sale from the cash register's sell.payment.COMBINED event to the payment purpose. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class NspkCombinedSaleTest {
    private val cashier = Cashier()
    private val nspk = NspkServer()
    private val goods = GoodsServer()
    private lateinit var activity: NspkPaymentActivity

    @Before
    fun start() {
        cashier.serve(nspk, goods)
        // Performer 0 is this app and performer 1 is cash; the partly-paid test relies on that
        // order.
        CashRegister.paymentPerformers += listOf("ru.renmevia.socpayment", "ru.evotor.paymentSystem.cash.base")
            .map { PaymentPerformer(PaymentSystem(it, it)) }
        // Totals are Milk 2 × 100.00 = 200, Bread 80 and Soap 50, which makes 330 in all.
        CashRegister.receipts["sale-1"] = Receipt(Receipt.Header(Receipt.Type.SELL), listOf(Receipt.PrintReceipt(listOf(
            position("Milk", "1001", "100.00", "2"), position("Bread", "1002", "80.00", "1"), position("Soap", "2000", "50.00", "1")))))
    }

    @After
    fun stop() {
        cashier.close()
        nspk.stop(); goods.stop()
        CashRegister.receipts.clear(); CashRegister.paymentPerformers.clear()
    }

    private fun position(name: String, code: String, price: String, quantity: String) =
        Position(name, name, code, Measure("шт"), BigDecimal(price), BigDecimal(quantity))

    /**
     * This is the fragment in the main container; the waits test its type to know which step is
     * showing.
     */
    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.main_fragment)

    /** Each row of the screen's list as its title to the texts [ids] show. */
    private fun rows(vararg ids: Int) = (screen()!!.requireView().findViewById<RecyclerView>(R.id.basketItemsRV)).let { rv ->
        (0 until rv.childCount).associate { i -> rv.getChildAt(i).let { row ->
            row.findViewById<TextView>(R.id.itemTitle).text.toString() to ids.map { row.findViewById<TextView>(it).run { if (isShown) text.toString() else "-" } }
        } }
    }

    private fun click(id: Int) = screen()!!.requireView().findViewById<TextView>(id).performClick()

    @Test
    fun combinedSaleHandsBackTheCertificatePurpose() {
        activity = cashier.send("evo.v2.receipt.sell.payment.COMBINED", PaymentDelegatorEvent("sale-1"), NspkPaymentActivity::class.java)
        cashier.idle { screen() is GoodsFragment }
        // A hidden warning reads as "-", so only Soap shows one.
        assertEquals(mapOf("Milk" to listOf("-"), "Bread" to listOf("-"), "Soap" to listOf("Товар не оплачивается сертификатом")), rows(R.id.warningMsgItem))

        // The card is on the terminal before Next, so the UPOS command sent on that step finds it.
        UposVspClientAidlService.presentCard("220000******0001", "hash", "111aa5eaee35f3fd00daeef8f992e1de36d954d5786293986c16058b20a6d115")
        click(R.id.basketNextBtn)
        cashier.idle { screen() is NspkBasketFragment }
        // So far there has been exactly one terminal command and one purchase request.
        assertEquals("""[{"OPERATION":"20"}]""", cashier.uposRequests.toString())
        assertEquals(listOf("POST /v1/purchase 200"), nspk.recorded())
        // Bread is covered only in part: 60 of 80
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The columns are certificate, card and cash. Milk is all certificate, Bread is 60
        // certificate with 20 moved to card, and Soap is 50 all card.
        assertEquals(mapOf("Milk" to listOf("200.00", "0.00", "0.00"), "Bread" to listOf("60.00", "20.00", "0.00"), "Soap" to listOf("0.00", "50.00", "0.00")),
            rows(R.id.certAmountItem, R.id.cardAmountItem, R.id.cashAmountItem))

        // Milk: 100 by certificate, 100 by card; the changed basket is pre-authorised again
        val milk = (screen()!!.requireView().findViewById<RecyclerView>(R.id.basketItemsRV)).getChildAt(0)
        // Clicking a row opens NspkBasketItemFragment for that item.
        milk.performClick(); cashier.idle()
        val split = activity.supportFragmentManager.fragments.filterIsInstance<NspkBasketItemFragment>().single().requireView()
        split.findViewById<EditText>(R.id.certCET).setText("100")
        split.findViewById<EditText>(R.id.cardCET).setText("100")
        split.findViewById<TextView>(R.id.saveBasketItemBtn).performClick()
        click(R.id.basketNextBtn)
        // The wait needs the second purchase request and the basket screen resumed again, or rows
        // could read the screen before the update.
        cashier.idle { nspk.recorded().size == 2 && screen() is NspkBasketFragment && screen()!!.isResumed }
        assertEquals(mapOf("Milk" to listOf("100.00", "100.00", "0.00"), "Bread" to listOf("60.00", "20.00", "0.00"), "Soap" to listOf("0.00", "50.00", "0.00")),
            rows(R.id.certAmountItem, R.id.cardAmountItem, R.id.cashAmountItem))

        click(R.id.basketNextBtn)
        cashier.idle { screen() is NspkSplitSellFragment }
        click(R.id.basketPayCert)
        cashier.idle { cashier.finished }
        val purpose = (cashier.result as PaymentDelegatorSelectedEventResult).paymentPurpose
        // The total is 200 + 80 + 50 = 330, handed back under this app's payment system id.
        assertEquals(listOf("ru.renmevia.socpayment", BigDecimal.valueOf(330.0)), listOf(purpose.paymentSystemId, purpose.total))
        // what the certificate payment reads next
        assertEquals(listOf(160.0, 170.0), listOf(cashier.prefs.getNspkCertAmount(), cashier.prefs.getNspkCardAMount()))
        val stored = runBlocking { activity.roomDatabaseRepository.getLastReceipt().let { activity.roomDatabaseRepository.getItemsByReceiptId(it.id) } }
        assertEquals(cashier.prefs.getBasketId(), stored.sellFiscalReceipt.basketId)
        // Amounts are stored in kopecks. For example, Bread's 8000 splits into 6000 certificate
        // and 2000 card.
        assertEquals(listOf("1001 10000 10000 10000 0", "1002 8000 6000 2000 0", "2000 5000 0 5000 0"),
            stored.sellItems.map { "${it.code} ${it.unitPrice} ${it.certAmount} ${it.cardAmount} ${it.cashAmount}" })
    }

    @Test
    fun partlyPaidReceiptGoesToTheSplitScreenWithWhatRemains() {
        // An existing payment by performer 0, plus saved remains of 70 in cash, sends the activity
        // straight to the split screen.
        CashRegister.receipts["sale-1"] = CashRegister.receipts["sale-1"]!!.copy(payments = listOf(
            Payment(CashRegister.paymentPerformers[0], "rrn-1")))
        cashier.prefs.saveRemainAmounts(70.0, 0.0, 0.0)
        activity = cashier.send("evo.v2.receipt.sell.payment.COMBINED", PaymentDelegatorEvent("sale-1"), NspkPaymentActivity::class.java)
        // The texts are read with no further wait, so the split screen must already be in place
        // once the activity is set up.
        val texts = listOf(R.id.amountTV, R.id.amountCardTV, R.id.amountCashTV, R.id.basketPayCert, R.id.basketPayCash)
            .map { id -> screen()!!.requireView().findViewById<TextView>(id).run { "$text ${if (isEnabled) "on" else "off"}" } }
        // Nothing is left for the certificate, so its pay button is disabled while cash stays
        // enabled.
        assertEquals(listOf("Сертификатом: 0.00 ₽ on", "Картой: 0.00 ₽ on", "Наличными: 70.00 ₽ on",
            "Оплатить сертификатом off", "Оплатить наличными on"), texts)
        click(R.id.basketPayCash)
        cashier.idle { cashier.finished }
        val purpose = (cashier.result as PaymentDelegatorSelectedEventResult).paymentPurpose
        assertEquals(listOf("ru.evotor.paymentSystem.cash.base", BigDecimal.valueOf(70.0)), listOf(purpose.paymentSystemId, purpose.total))
        // Paying the rest in cash clears all three saved remains.
        assertEquals(listOf(0.0, 0.0, 0.0), cashier.prefs.getRemainAmounts())
    }

    @Test
    fun cardTerminalFailureShowsOnTheCardScreen() {
        activity = cashier.send("evo.v2.receipt.sell.payment.COMBINED", PaymentDelegatorEvent("sale-1"), NspkPaymentActivity::class.java)
        cashier.idle { screen() is GoodsFragment }
        // The terminal's next command fails, and the flow must stay on HashPanUposFragment and
        // show its error text.
        UposVspClientAidlService.failNext(99)
        click(R.id.basketNextBtn)
        cashier.idle { screen() is HashPanUposFragment && screen()!!.requireView().findViewById<TextView>(R.id.errorMsgUpos).isShown }
        assertEquals("Не удалось прочитать ответ терминала", screen()!!.requireView().findViewById<TextView>(R.id.errorMsgUpos).text.toString())
    }

    @Test
    fun backWithConfirmationCancelsAll() {
        activity = cashier.send("evo.v2.receipt.sell.payment.COMBINED", PaymentDelegatorEvent("sale-1"), NspkPaymentActivity::class.java)
        cashier.idle { screen() is GoodsFragment }
        // Back first asks for confirmation; only the positive button ends the flow with a
        // cancel-all result carrying null.
        activity.onBackPressed(); cashier.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        cashier.idle { cashier.finished }
        assertEquals(PaymentDelegatorCanceledAllEventResult(null), cashier.result)
    }
}
