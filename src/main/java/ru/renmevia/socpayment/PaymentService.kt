/*
 * Answers Evotor receipt actions for payment-system events and combined sell and payback payments
 * by opening an activity for each event. Every handler first calls checkCurrentProgram, which
 * reloads isNfpActive from the database. That flag then picks the NFP or the NSPK activity. The
 * choice of screen, the operation name, the receipt UUID and, for paybacks, the RRN travel to that
 * activity as intent extras through the callback. For NSPK paybacks, checkComboPayback reads the
 * receipt's header extra JSON and chooses between the complete payback screen and the plain one.
 */
package ru.renmevia.socpayment

import android.content.Intent
import android.os.RemoteException
import android.util.Log
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject
import ru.evotor.framework.core.action.event.receipt.payment.combined.PaybackPaymentDelegatorEventProcessor
import ru.evotor.framework.core.action.event.receipt.payment.combined.PaymentDelegatorEventProcessor
import ru.evotor.framework.core.action.event.receipt.payment.combined.event.PaybackPaymentDelegatorEvent
import ru.evotor.framework.core.action.event.receipt.payment.combined.event.PaymentDelegatorEvent
import ru.evotor.framework.core.action.event.receipt.payment.system.PaymentSystemProcessor
import ru.evotor.framework.core.action.event.receipt.payment.system.event.PaymentSystemPaybackCancelEvent
import ru.evotor.framework.core.action.event.receipt.payment.system.event.PaymentSystemPaybackEvent
import ru.evotor.framework.core.action.event.receipt.payment.system.event.PaymentSystemSellCancelEvent
import ru.evotor.framework.core.action.event.receipt.payment.system.event.PaymentSystemSellEvent
import ru.evotor.framework.core.action.processor.ActionProcessor
import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.socpayment.common.repositories.EvotorRepository
import ru.renmevia.socpayment.nspk.ui.activities.NspkCompletePaybackActivity
import ru.renmevia.socpayment.nspk.ui.activities.NspkPaybackActivity
import ru.renmevia.socpayment.nspk.ui.activities.NspkPaymentActivity
import ru.renmevia.socpayment.nspk.ui.activities.NspkSellActivity
import ru.renmevia.socpayment.ui.activities.CancellationActivity
import ru.renmevia.socpayment.ui.activities.PaymentActivity
import ru.renmevia.socpayment.ui.activities.SellActivity

@AndroidEntryPoint
class PaymentService : Hilt_PaymentService() {

    /**
     * Read only by checkCurrentProgram to learn which program is active.
     */
    @Inject lateinit var databaseRepository: DatabaseRepository

    /**
     * Used only by checkComboPayback to load a receipt by its UUID.
     */
    @Inject lateinit var evotorRepository: EvotorRepository

    /**
     * Shared by all handlers. It starts as false, so any branch read before the first
     * checkCurrentProgram call takes the NSPK path.
     */
    var isNfpActive = false

    /**
     * The map keys are the action names that the three processors answer.
     */
    override fun createProcessors(): MutableMap<String, ActionProcessor> {
        val processors: MutableMap<String, ActionProcessor> = HashMap()

        processors["evo.v2.receipt.paymentSystem"] = object : PaymentSystemProcessor() {
            override fun sell(
                action: String,
                event: PaymentSystemSellEvent,
                callback: Callback
            ) {
                // This must run before the intent is built, otherwise the branch would use the
                // flag left by an earlier event.
                checkCurrentProgram()
                Log.d(TAG, "Sell event: $event")
                // When NFP is active this opens SellActivity, otherwise NspkSellActivity.
                val intent = if (isNfpActive) Intent(this@PaymentService, SellActivity::class.java)
                else Intent(this@PaymentService, NspkSellActivity::class.java)
                intent.putExtra(EXTRA_NAME_OPERATION, EventType.SELL.value)
                intent.putExtra(RECEIPT_UUID, event.receiptUuid)
                // A RemoteException is only logged, so no activity opens and nothing else is
                // reported from here.
                try {
                    callback.startActivity(intent)
                } catch (e: RemoteException) {
                    Log.e(TAG, "Error while starting payment activity", e)
                }
            }

            override fun sellCancel(
                action: String,
                event: PaymentSystemSellCancelEvent,
                callback: Callback
            ) {
                checkCurrentProgram()
                Log.d(TAG, "Sell cancel event: $event")
                // The cancellation screen is the same for both programs.
                val intent = Intent(this@PaymentService, CancellationActivity::class.java)
                intent.putExtra(EXTRA_NAME_OPERATION, EventType.SELL_CANCEL.value)
                try {
                    callback.startActivity(intent)
                } catch (e: RemoteException) {
                    Log.e(TAG, "Error while starting cancellation activity", e)
                }
            }

            override fun payback(
                action: String,
                event: PaymentSystemPaybackEvent,
                callback: Callback
            ) {
                checkCurrentProgram()
                Log.d(TAG, "Payback event: $event")
                // There are three outcomes. NFP opens CancellationActivity. NSPK with the combo
                // flag set opens NspkCompletePaybackActivity. NSPK without the flag, or with no
                // receipt, opens NspkPaybackActivity.
                val intent =
                    if (isNfpActive) Intent(this@PaymentService, CancellationActivity::class.java)
                    else {
                        // The receipt lookup happens only on the NSPK path.
                        val isFromComboPayback = checkComboPayback(event.receiptUuid)
                        if (isFromComboPayback) Intent(this@PaymentService, NspkCompletePaybackActivity::class.java) else Intent(this@PaymentService, NspkPaybackActivity::class.java)
                    }
                intent.putExtra(EXTRA_NAME_OPERATION, EventType.PAYBACK.value)
                // The RRN extra is added only by this handler.
                intent.putExtra(RRN_EXTRAS, event.rrn)
                intent.putExtra(RECEIPT_UUID, event.receiptUuid)
                try {
                    callback.startActivity(intent)
                } catch (e: RemoteException) {
                    Log.e(TAG, "Error while starting cancellation activity", e)
                }
            }

            override fun paybackCancel(
                action: String,
                event: PaymentSystemPaybackCancelEvent,
                callback: Callback
            ) {
                checkCurrentProgram()
                Log.d(TAG, "Payback cancel event: $event")
                // NFP opens CancellationActivity, otherwise NspkCompletePaybackActivity.
                val intent =
                    if (isNfpActive) Intent(this@PaymentService, CancellationActivity::class.java)
                    else Intent(this@PaymentService, NspkCompletePaybackActivity::class.java)
                intent.putExtra(RECEIPT_UUID, event.receiptUuid)
                intent.putExtra(EXTRA_NAME_OPERATION, EventType.PAYBACK_CANCEL.value)
                try {
                    callback.startActivity(intent)
                } catch (e: RemoteException) {
                    Log.e(TAG, "Error while starting cancellation activity", e)
                }
            }
        }

        processors["evo.v2.receipt.sell.payment.COMBINED"] = object :
            PaymentDelegatorEventProcessor() {
            override fun call(action: String, event: PaymentDelegatorEvent, callback: Callback) {
                checkCurrentProgram()
                Log.d(TAG, "Combo payment event: $event")
                val intent =
                    if (isNfpActive) Intent(this@PaymentService, PaymentActivity::class.java)
                    else Intent(this@PaymentService, NspkPaymentActivity::class.java)
                // Only the receipt UUID is passed here, with no operation extra.
                intent.putExtra(RECEIPT_UUID, event.receiptUuid)
                callback.startActivity(intent)
            }
        }

        processors["evo.v2.receipt.payback.payment.COMBINED"] = object :
            PaybackPaymentDelegatorEventProcessor() {
            override fun call(
                action: String,
                event: PaybackPaymentDelegatorEvent,
                callback: Callback
            ) {
                checkCurrentProgram()
                Log.d(TAG, "Combo payback event: $event")
                val intent =
                    if (isNfpActive) Intent(this@PaymentService, CancellationActivity::class.java)
                    else Intent(this@PaymentService, NspkPaybackActivity::class.java)
                intent.putExtra(RECEIPT_UUID, event.receiptUuid)
                // Marks the operation as "payback combo" rather than "payback", so this combined
                // path differs from the payment-system payback.
                intent.putExtra(EXTRA_NAME_OPERATION, EventType.PAYBACK_COMBO.value)
                callback.startActivity(intent)
            }

        }

        return processors
    }

    /**
     * The flag is read from the database on every event, so a change of program takes effect on
     * the next event.
     */
    private fun checkCurrentProgram() {
        isNfpActive = databaseRepository.isNfpActive()
        Log.d(TAG, "Current active program: ${if (isNfpActive) "NFP" else "NSPK"}")
    }

    /**
     * Returns true only when the receipt exists, its header extra is non-null and the JSON holds
     * IS_COMBO_PAYBACK set to true. For example, {"IS_COMBO_PAYBACK":true} gives true, while {} or
     * a missing receipt gives false.
     */
    private fun checkComboPayback(evotorReceiptId: String): Boolean {
        val receipt = evotorRepository.getReceiptById(evotorReceiptId) ?: return false

        val rawExtras = receipt.header.extra ?: return false

        // Extra text that is not valid JSON makes this constructor throw a JSONException, which
        // this method does not catch.
        val jsonExtras = JSONObject(rawExtras)

        return if (jsonExtras.has("IS_COMBO_PAYBACK")) {
            // The value must be a JSON boolean. A string such as "true" fails this cast with a
            // ClassCastException.
            jsonExtras.get("IS_COMBO_PAYBACK") as Boolean
        } else false
    }

    /**
     * Intent extra keys that the handlers put on each launched activity, plus the log tag.
     */
    companion object {
        const val TAG = "PaymentService"
        const val EXTRA_NAME_OPERATION = "EXTRA_NAME_OPERATION"
        const val RRN_EXTRAS = "RRN_EXTRAS"
        const val RECEIPT_UUID = "RECEIPT_UUID"
    }

    /**
     * Each value is the string stored under EXTRA_NAME_OPERATION, for example SELL is sent as
     * "sell".
     */
    enum class EventType(val value: String) {
        SELL("sell"),
        SELL_CANCEL("sell cancel"),
        PAYBACK("payback"),
        PAYBACK_CANCEL("payback cancel"),
        PAYBACK_COMBO("payback combo")
    }
}
