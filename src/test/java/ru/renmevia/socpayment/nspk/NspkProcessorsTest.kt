/*
 * Checks how PaymentService routes each processor action and event type to an activity. started()
 * processes one event on a fresh service, takes the intent of the activity it started, and returns
 * that activity's short class name with its extras, leaving out the request id. Payback events go
 * to different activities depending on the receipt. The combo receipt's header extra sets
 * IS_COMBO_PAYBACK, and its payback event goes to NspkCompletePaybackActivity, while r2's goes to
 * NspkPaybackActivity.
 */
package ru.renmevia.socpayment.nspk

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evotor.framework.CashRegister
import ru.evotor.framework.core.action.event.receipt.payment.combined.event.PaybackPaymentDelegatorEvent
import ru.evotor.framework.core.action.event.receipt.payment.combined.event.PaymentDelegatorEvent
import ru.evotor.framework.core.action.event.receipt.payment.system.event.PaymentSystemPaybackCancelEvent
import ru.evotor.framework.core.action.event.receipt.payment.system.event.PaymentSystemPaybackEvent
import ru.evotor.framework.core.action.event.receipt.payment.system.event.PaymentSystemSellCancelEvent
import ru.evotor.framework.core.action.event.receipt.payment.system.event.PaymentSystemSellEvent
import ru.evotor.framework.receipt.Receipt
import ru.renmevia.socpayment.PaymentService

/** With NSPK active (the default), each processor and event starts its activity with its extras. */
@RunWith(RobolectricTestRunner::class)
class NspkProcessorsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The receipt map is static, so the combo receipt is removed after the test.
     */
    @After
    fun clear() = CashRegister.receipts.clear()

    private fun started(action: String, event: Any): Pair<String, Map<String, Any?>> {
        val service = Robolectric.buildService(PaymentService::class.java).create().get()
        // The result callback is ignored; only the started activity matters here.
        service.process(action, event) {}
        val intent = shadowOf(app).nextStartedActivity
        // The request id is left out so the maps can be compared exactly. get keeps extras whose
        // value is null, so they still appear as keys.
        val extras = intent.extras!!.run { keySet().filter { it != CashRegister.EXTRA_REQUEST_ID }.associateWith { get(it) } }
        // shortClassName is relative to the package, hence the leading dot in the expected names.
        return intent.component!!.shortClassName to extras
    }

    @Test
    fun eachEventStartsItsNspkActivity() {
        // Only this receipt exists; the others use uuids that have no receipt.
        CashRegister.receipts["combo"] = Receipt(Receipt.Header(Receipt.Type.PAYBACK, extra = "{\"IS_COMBO_PAYBACK\":true}"), emptyList())
        val system = "evo.v2.receipt.paymentSystem"
        val activities = ".nspk.ui.activities."
        assertEquals(activities + "NspkSellActivity" to mapOf("EXTRA_NAME_OPERATION" to "sell", "RECEIPT_UUID" to "r1"),
            started(system, PaymentSystemSellEvent("r1")))
        // Sell cancel goes to an activity outside the nspk package and passes no receipt uuid.
        assertEquals(".ui.activities.CancellationActivity" to mapOf("EXTRA_NAME_OPERATION" to "sell cancel"),
            started(system, PaymentSystemSellCancelEvent("r1")))
        assertEquals(activities + "NspkPaybackActivity" to mapOf("EXTRA_NAME_OPERATION" to "payback", "RRN_EXTRAS" to "rrn", "RECEIPT_UUID" to "r2"),
            started(system, PaymentSystemPaybackEvent("r2", "rrn")))
        // The RRN key is present even though the event gave no RRN.
        assertEquals(activities + "NspkCompletePaybackActivity" to mapOf("EXTRA_NAME_OPERATION" to "payback", "RRN_EXTRAS" to null, "RECEIPT_UUID" to "combo"),
            started(system, PaymentSystemPaybackEvent("combo", null)))
        assertEquals(activities + "NspkCompletePaybackActivity" to mapOf("EXTRA_NAME_OPERATION" to "payback cancel", "RECEIPT_UUID" to "r2"),
            started(system, PaymentSystemPaybackCancelEvent("r2")))
        // The combined sell delegator passes only the receipt uuid, with no operation name.
        assertEquals(activities + "NspkPaymentActivity" to mapOf("RECEIPT_UUID" to "r1"),
            started("evo.v2.receipt.sell.payment.COMBINED", PaymentDelegatorEvent("r1")))
        assertEquals(activities + "NspkPaybackActivity" to mapOf("RECEIPT_UUID" to "r2", "EXTRA_NAME_OPERATION" to "payback combo"),
            started("evo.v2.receipt.payback.payment.COMBINED", PaybackPaymentDelegatorEvent("r2")))
    }
}
