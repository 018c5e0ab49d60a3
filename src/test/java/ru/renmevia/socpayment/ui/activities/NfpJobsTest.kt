/*
 * Runs the NFP program's jobs from the cash register's events against a local NfpServer and an
 * in-process card terminal service. Each test sends an event to a new PaymentService through
 * process, builds the activity it starts and then waits on the main looper for fragments, views
 * and results, because the app's network and card work runs off the main thread. Results from
 * every callback collect in one list in arrival order, so later events are read by index. The
 * server's recorded() log and the preferences (last authorisation, auth amount, cancellation
 * queue) show what reached the server and what was kept. setUp fills the settings, card and
 * receipt r1, and tearDown clears these shared statics and destroys the activities.
 */
package ru.renmevia.socpayment.ui.activities

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import java.io.File
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import ru.evotor.framework.CashRegister
import ru.evotor.framework.component.PaymentPerformer
import ru.evotor.framework.core.IntegrationResult
import ru.evotor.framework.core.action.event.receipt.payment.combined.event.PaymentDelegatorEvent
import ru.evotor.framework.core.action.event.receipt.payment.combined.result.PaymentDelegatorCanceledAllEventResult
import ru.evotor.framework.core.action.event.receipt.payment.combined.result.PaymentDelegatorSelectedEventResult
import ru.evotor.framework.core.action.event.receipt.payment.system.event.PaymentSystemSellEvent
import ru.evotor.framework.core.action.event.receipt.payment.system.result.PaymentSystemPaymentErrorResult
import ru.evotor.framework.core.action.event.receipt.payment.system.result.PaymentSystemPaymentOkResult
import ru.evotor.framework.payment.PaymentSystem
import ru.evotor.framework.payment.PaymentType
import ru.evotor.framework.receipt.Measure
import ru.evotor.framework.receipt.Position
import ru.evotor.framework.receipt.Receipt
import ru.renmevia.socpayment.PaymentService
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.cancservice.CancellationService
import ru.renmevia.socpayment.common.datasource.SharedPrefDataSource
import ru.renmevia.socpayment.ui.fragment.BasketFragment
import ru.renmevia.socpayment.ui.fragment.BasketItemFragment
import ru.renmevia.socpayment.ui.fragment.BasketRecalculateFragment
import ru.renmevia.socpayment.ui.fragment.MessageFragment
import ru.renmevia.socpayment.ui.fragment.SendCancellationDialog
import ru.renmevia.socpayment.ui.fragment.SplitSellFragment
import ru.renmevia.stubs.servers.NfpServer
import ru.sberbank.uposnative.aidl.UposVspClientAidlService

/** The NFP program's jobs (sale, certificate payment, queued cancellations) from the cash register's events, against the NFP server and card terminal stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w600dp-h960dp") // a cash register's screen, tall enough for the basket's rows
class NfpJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val prefs = SharedPrefDataSource(app.getSharedPreferences("SH_PREF", Context.MODE_PRIVATE), Gson())
    private val server = NfpServer()
    /**
     * Each process call appends its results here, so index 0 is the first result of the test, 1
     * the next, and so on.
     */
    private val results = mutableListOf<IntegrationResult?>()
    /**
     * Every built activity is kept so a finished one can be destroyed in process and the rest in
     * tearDown.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private val combined = "evo.v2.receipt.sell.payment.COMBINED"
    /**
     * The log line for one answered call to the NFP endpoint; tests compare lists of it to count
     * server calls.
     */
    private val post = "POST /ws/cardTransactionServicesMock 200"

    @Before
    fun setUp() {
        // Port 0 lets the server choose a free port; the returned port goes into the host URL
        // below.
        val port = server.start(0, File("stubs/servers.json"))
        prefs.saveIsNfpActive(true)
        // Six values the NFP flow needs; three of them are removed later to trigger the
        // missing-settings error.
        mapOf(
            SharedPrefDataSource.MERCHANT_ID_KEY to "MERCHANT-0001", SharedPrefDataSource.TERMINAL_ID_KEY to "POI-0001",
            SharedPrefDataSource.COMPANY_NAME_KEY to "Shop", SharedPrefDataSource.CCY_KEY to "643",
            SharedPrefDataSource.SALT_KEY to "merchant-key-0001",
            SharedPrefDataSource.HOST_URL to "http://127.0.0.1:$port"
        ).forEach { (key, value) -> prefs.save(key, value) }
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName("ru.sberbank.upos_driver_test", "ru.sberbank.uposnative.aidl.UposVspClientAidlService"),
            UposVspClientAidlService().onBind(null)
        )
        // The card of stubs/servers.json (balance 1500)
        UposVspClientAidlService.presentCard("4276000000001234", "58793cfa32b318a54eca4c4be4c7cce1049cbd95", "sha-256")
        // Receipt total 150.00 (100.00 + 50.00), which the splits below keep: 60 + 40 for the milk
        // and 120 + 30 for the basket.
        val positions = listOf(
            Position("p1", "Milk", "4600000000017", Measure("шт"), BigDecimal("100.00"), BigDecimal.ONE),
            Position("p2", "Bread", "4600000000024", Measure("шт"), BigDecimal("50.00"), BigDecimal.ONE)
        )
        CashRegister.receipts["r1"] = Receipt(Receipt.Header(Receipt.Type.SELL), listOf(Receipt.PrintReceipt(positions)))
        // Registers a payment performer for the app's package, the system id that the payment
        // purpose must carry.
        CashRegister.paymentPerformers += PaymentPerformer(PaymentSystem("ru.renmevia.socpayment", "Сертификат"))
    }

    @After
    fun tearDown() {
        // Each activity is wound down on its own; a failing one is ignored so the server and
        // statics are still reset.
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        // Clears the card presented in setUp, since the service state is static.
        UposVspClientAidlService.presentCard(null, null, null)
        CashRegister.receipts.clear()
        CashRegister.paymentPerformers.clear()
    }

    /** Sends the event to PaymentService's processor and builds the activity it starts. */
    private fun process(action: String, event: Any): AppCompatActivity {
        // A finished activity goes on to onDestroy, as on the device, so it stops taking the shared events
        controllers.removeAll { c -> c.get().isFinishing.also { if (it) c.pause().stop().destroy() } }
        // A new service per event, as the cash register would start it; its callback feeds the
        // shared results list.
        Robolectric.buildService(PaymentService::class.java).create().get().process(action, event) { results += it }
        val intent = shadowOf(app).nextStartedActivity
        // The started activity's class is taken from the intent, so the same helper serves basket,
        // sell and message screens.
        val cls = Class.forName(intent.component!!.className).asSubclass(AppCompatActivity::class.java)
        return Robolectric.buildActivity(cls, intent).also { controllers += it }.setup().get()
    }

    /** Runs the main looper (and its clock) until the app's background work meets cond. */
    private fun waitUntil(cond: () -> Boolean) {
        // Each of the 500 rounds moves the main looper clock 20 ms (10 s in all) and sleeps 10 ms
        // for background threads; the loop ends as soon as cond holds.
        repeat(500) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); if (cond()) return; Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    private fun <T : Any> waitFor(get: () -> T?): T {
        var value: T? = null
        // The lambda keeps the last value read, so the non-null value that ended the wait is
        // returned.
        waitUntil { value = get(); value != null }
        return value!!
    }

    /** The view of the screen shown in the activity's container once it is F and resumed. */
    private inline fun <reified F : Fragment> AppCompatActivity.screen(container: Int = R.id.main_fragment): View =
        waitFor { (supportFragmentManager.findFragmentById(container) as? F)?.takeIf { it.isResumed }?.view }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Waits for the confirmation dialog of SendCancellationDialog to exist, then presses its
     * positive button.
     */
    private fun AppCompatActivity.confirmCancellation() =
        (waitFor { supportFragmentManager.fragments.filterIsInstance<SendCancellationDialog>().firstOrNull()?.dialog } as AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    /**
     * Opens the basket through the combined delegator event and waits until its fragment is
     * resumed.
     */
    private fun basketShown() = process(combined, PaymentDelegatorEvent("r1")).also { it.screen<BasketFragment>() }

    @Test
    fun cardBasketSplitRecalculateReauthoriseAndHandThePurpose() {
        val activity = basketShown()
        val rows = activity.screen<BasketFragment>().findViewById<RecyclerView>(R.id.basketItemsRV)
        // Rows are bound asynchronously, so the test waits for both before reading titles in
        // receipt order.
        waitUntil { rows.childCount == 2 }
        assertEquals(listOf("Milk", "Bread"), (0..1).map { rows.getChildAt(it).text(R.id.itemTitle) })

        // Milk: 60 by certificate, 40 in cash
        rows.getChildAt(0).performClick()
        val split = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<BasketItemFragment>().firstOrNull()?.view }
        // The item screen fills its amounts itself; waiting for that first keeps it from
        // overwriting the typed values.
        waitUntil { split.text(R.id.certCET).isNotEmpty() }
        split.findViewById<EditText>(R.id.certCET).setText("60.00")
        split.findViewById<EditText>(R.id.cashCET).setText("40.00")
        split.click(R.id.saveBasketItemBtn)
        // The row shows the new cash part once the save has gone back to the basket.
        waitUntil { rows.getChildAt(0).text(R.id.cashAmountItem) == "40.00" }

        // The whole basket again: 120 by certificate, 30 in cash
        activity.screen<BasketFragment>().click(R.id.basketRecalculateFullBtn)
        val recalculate = activity.screen<BasketRecalculateFragment>()
        recalculate.findViewById<EditText>(R.id.certSumEditText).setText("120.00")
        recalculate.findViewById<EditText>(R.id.cashSumEditText).setText("30.00")
        recalculate.click(R.id.saveBasketItemBtn)

        // The changed basket: the first authorisation is cancelled and the certificate part authorised again
        activity.screen<BasketFragment>().click(R.id.basketNextBtn)
        val pay = activity.screen<SplitSellFragment>()
        // The payment screen shows the cash part of the recalculated basket: 150 - 120 = 30.
        assertEquals(app.getString(R.string.cash_sum, 30.0), pay.text(R.id.amountCashTV))
        pay.click(R.id.basketPayCert)
        // The first result is the delegator's choice, with a purpose for the certificate part.
        val purpose = (waitFor { results.firstOrNull() } as PaymentDelegatorSelectedEventResult).paymentPurpose
        assertEquals(listOf<Any?>("ru.renmevia.socpayment", BigDecimal.valueOf(120.0)), listOf(purpose.paymentSystemId, purpose.total))
        // Three server calls in all, and the authorisation kept is the second one, code 000002,
        // for 120.0.
        assertEquals(List(3) { post }, server.recorded())
        assertEquals("000002" to 120.0, prefs.getLastAuthorisation()[0] to prefs.getAuthAmount())
    }

    @Test
    fun cancelWithConfirmationCancelsAtTheServer_aFailedCancelIsQueued_missingSettingsShowTheSettingsError() {
        val activity = basketShown()
        // Cancelling with confirmation ends the delegation with canceled-all.
        activity.screen<BasketFragment>().click(R.id.basketCancelBtn)
        activity.confirmCancellation()
        assertEquals(PaymentDelegatorCanceledAllEventResult(null), waitFor { results.firstOrNull() })
        // Two calls: the authorisation made when the basket opened and its cancellation.
        assertEquals(List(2) { post }, server.recorded())
        // Element 2 of the last authorisation, which the sale test hands on as rrn, is emptied
        // once it is cancelled.
        assertEquals("", prefs.getLastAuthorisation()[2])

        // A changed basket whose last authorisation cannot be cancelled (server gone): the cancellation is queued
        val changed = basketShown()
        changed.screen<BasketFragment>().click(R.id.basketRecalculateFullBtn)
        changed.screen<BasketRecalculateFragment>().apply {
            // The whole 150.00 set as cash makes the basket differ from what was authorised.
            findViewById<EditText>(R.id.cashSumEditText).setText("150.00")
            click(R.id.saveBasketItemBtn)
        }
        // With the server gone, the cancel of the old authorisation cannot go through.
        server.stop()
        changed.screen<BasketFragment>().click(R.id.basketNextBtn)
        // The failed cancel is kept in the queue under the second basket's authorisation code.
        waitUntil { prefs.getCancellations().cancellations.map { it.authCode } == listOf("000002") }

        // Removing merchant, terminal and company makes the next basket stop at the settings
        // error.
        prefs.remove(SharedPrefDataSource.MERCHANT_ID_KEY)
        prefs.remove(SharedPrefDataSource.TERMINAL_ID_KEY)
        prefs.remove(SharedPrefDataSource.COMPANY_NAME_KEY)
        val message = process(combined, PaymentDelegatorEvent("r1")).screen<MessageFragment>()
        waitUntil { message.text(R.id.messageText) == app.getString(R.string.missing_settings_error_title) }
        // Still three calls: the two of the first basket and the second basket's authorisation;
        // the settings error reached no server.
        assertEquals(3, server.recorded().size)
    }

    @Test
    fun certificatePaymentTransfersTheAuthorisation_aSecondTransferIsDeclined() {
        val basket = basketShown()
        basket.screen<BasketFragment>().click(R.id.basketNextBtn)
        basket.screen<SplitSellFragment>().click(R.id.basketPayCert)
        // The first result is the delegator's choice, given after paying by certificate.
        waitUntil { results.size == 1 }

        process("evo.v2.receipt.paymentSystem", PaymentSystemSellEvent("r1"))
        val ok = waitFor { results.getOrNull(1) } as PaymentSystemPaymentOkResult
        // The sale result hands element 2 of the last authorisation as rrn, with the certificate
        // payment text and type ELECTRON.
        assertEquals(listOf(prefs.getLastAuthorisation()[2], "Оплачено электронным сертификатом", PaymentType.ELECTRON), listOf(ok.rrn, ok.paymentInfo, ok.paymentType))
        // Two calls: the basket's authorisation and its transfer to the sale.
        assertEquals(List(2) { post }, server.recorded())

        // The same authorisation once more: the server declines, the screen says so and Back hands the error
        val again = process("evo.v2.receipt.paymentSystem", PaymentSystemSellEvent("r1"))
        // On the sell screen the message is in sell_fragment, not the main container; it shows the
        // base problem description once the server has declined.
        waitUntil { again.screen<MessageFragment>(R.id.sell_fragment).text(R.id.messageDesc) == app.getString(R.string.base_problem_desc) }
        again.onBackPressed()
        // Back hands the decline title as an error result, which is the third result of the test.
        assertEquals(PaymentSystemPaymentErrorResult(app.getString(R.string.decline_socpayment_title)), results[2])
    }

    @Test
    fun backSavesTheCancellation_theServiceSendsItAndStopsWhenTheQueueIsEmpty() {
        val activity = basketShown()
        // Back on the basket asks for the same confirmation as the cancel button.
        activity.onBackPressed()
        activity.confirmCancellation()
        assertEquals(PaymentDelegatorCanceledAllEventResult(null), waitFor { results.firstOrNull() })
        // The cancellation is saved to the queue under the basket's authorisation code 000001
        // before it is sent.
        assertEquals(listOf("000001"), prefs.getCancellations().cancellations.map { it.authCode })
        // Drains every service start the application recorded during the test.
        val started = generateSequence { shadowOf(app).nextStartedService }.toList()
        // CancellationService was asked to start twice in this flow.
        assertEquals(2, started.count { it.component!!.className == CancellationService::class.java.name })

        // The last start intent is replayed by hand, since Robolectric does not run started
        // services itself.
        val service = Robolectric.buildService(CancellationService::class.java, started.last()).create().startCommand(0, 1).get()
        val deadline = System.currentTimeMillis() + 90_000
        // Waits up to 90 s of real time for the service to stop itself, which it does once the
        // queue is empty.
        while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < deadline) Thread.sleep(100)
        assertTrue(shadowOf(service).isStoppedBySelf)
        // Two calls: the authorisation and the cancellation the service sent.
        assertEquals(List(2) { post }, server.recorded())
        assertEquals(0, prefs.getCancellations().cancellations.size)
    }
}
