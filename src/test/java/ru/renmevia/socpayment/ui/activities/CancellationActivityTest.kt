/*
 * Checks the cancellation screen for each kind of cancel or payback event, from PaymentService to
 * the result handed back. Each case sets the NFP flag, puts receipt r1 into CashRegister, lets a
 * new PaymentService process the event, builds the activity it started from that intent, reads the
 * message shown and presses Next. The pair of message and result is compared with the expected
 * string resource and result object, so the screen text and the acknowledgement are checked
 * together. Receipts are static, so clear empties them after each test.
 */
package ru.renmevia.socpayment.ui.activities

import android.app.Application
import android.content.Context
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evotor.framework.CashRegister
import ru.evotor.framework.core.IntegrationResult
import ru.evotor.framework.core.action.event.receipt.payment.combined.event.PaybackPaymentDelegatorEvent
import ru.evotor.framework.core.action.event.receipt.payment.combined.result.PaymentDelegatorCanceledAllEventResult
import ru.evotor.framework.core.action.event.receipt.payment.system.event.PaymentSystemPaybackCancelEvent
import ru.evotor.framework.core.action.event.receipt.payment.system.event.PaymentSystemPaybackEvent
import ru.evotor.framework.core.action.event.receipt.payment.system.event.PaymentSystemSellCancelEvent
import ru.evotor.framework.core.action.event.receipt.payment.system.result.PaymentSystemPaymentOkResult
import ru.evotor.framework.receipt.Measure
import ru.evotor.framework.receipt.Position
import ru.evotor.framework.receipt.Receipt
import ru.renmevia.socpayment.PaymentService
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.common.datasource.SharedPrefDataSource

/** The cancellation screen for sale cancels (both programs) and the NFP paybacks. */
@RunWith(RobolectricTestRunner::class)
class CancellationActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Writes straight to the SH_PREF preferences that the service and screen are expected to read.
     */
    private val prefs = SharedPrefDataSource(app.getSharedPreferences("SH_PREF", Context.MODE_PRIVATE), Gson())

    @After
    fun clear() = CashRegister.receipts.clear()

    /** Sends the event to PaymentService, presses Next on the screen it starts: the message shown and the result. */
    private fun process(nfp: Boolean, action: String, event: Any): Pair<String, IntegrationResult?> {
        // Saved before the service runs, so the service sees the chosen program for this event.
        prefs.saveIsNfpActive(nfp)
        val position = Position("p1", "Milk", "4600000000017", Measure("шт"), BigDecimal("100.00"), BigDecimal.ONE)
        // Every event below names r1, so this receipt, a payback with one 100.00 position, is the
        // one each cancel refers to.
        CashRegister.receipts["r1"] = Receipt(Receipt.Header(Receipt.Type.PAYBACK, "s1"), listOf(Receipt.PrintReceipt(listOf(position))))
        var result: IntegrationResult? = null
        // The result is captured only through this callback; it stays null until the screen hands
        // one back.
        Robolectric.buildService(PaymentService::class.java).create().get().process(action, event) { result = it }
        // Builds the activity from the intent PaymentService started and runs it through setup.
        val activity = Robolectric.buildActivity(CancellationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val message = activity.findViewById<TextView>(R.id.cancellationMessageTV).text.toString()
        // The result is read after Next, so whatever Next hands back is what gets compared.
        activity.findViewById<TextView>(R.id.nextBtn).performClick()
        return message to result
    }

    /**
     * An OK result with empty rrn, no slips and the given string as payment info.
     */
    private fun ok(info: Int) = PaymentSystemPaymentOkResult("", emptyList(), app.getString(info))

    @Test
    fun eachCancellationShowsItsMessageAndHandsTheAcknowledgement() {
        val system = "evo.v2.receipt.paymentSystem"
        // Sale cancels give the same message and result with the NFP flag on and off.
        for (nfp in listOf(true, false)) assertEquals(
            app.getString(R.string.cancel_sell_msg_event) to ok(R.string.cancel_sell_event),
            process(nfp, system, PaymentSystemSellCancelEvent("r1"))
        )
        assertEquals(
            app.getString(R.string.payback_msg_event) to ok(R.string.payback_event),
            process(true, system, PaymentSystemPaybackEvent("r1", "rrn-1"))
        )
        assertEquals(
            app.getString(R.string.payback_cancel_msg_event) to ok(R.string.payback_cancel_event),
            process(true, system, PaymentSystemPaybackCancelEvent("r1"))
        )
        // The combined payback delegator event shows the payback message but ends with a
        // canceled-all result instead of an OK.
        assertEquals(
            app.getString(R.string.payback_msg_event) to PaymentDelegatorCanceledAllEventResult(null),
            process(true, "evo.v2.receipt.payback.payment.COMBINED", PaybackPaymentDelegatorEvent("r1"))
        )
    }
}
