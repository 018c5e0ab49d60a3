/*
 * Shows a notice for a cancellation or payback event and, when the user presses next, reports
 * success and closes. The event type comes from the intent's operation extra. It selects the
 * on-screen message and, for events other than the combined payback, the info text placed in the
 * OK result. The combined payback gets a different result type.
 */
package ru.renmevia.socpayment.ui.activities

import android.os.Bundle
import android.util.Log
import android.viewbinding.library.activity.ActivityViewBindingDelegate
import ru.evotor.framework.core.IntegrationAppCompatActivity
import ru.evotor.framework.core.action.event.receipt.payment.combined.result.PaymentDelegatorCanceledAllEventResult
import ru.evotor.framework.core.action.event.receipt.payment.system.result.PaymentSystemPaymentOkResult
import ru.renmevia.socpayment.PaymentService
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.databinding.ActivityCancellationBinding

class CancellationActivity : IntegrationAppCompatActivity() {

    private val binding by ActivityViewBindingDelegate(ActivityCancellationBinding::class.java)

    companion object{
        private const val EMPTY_STRING = ""
        private const val TAG = "CancellationActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // May be null when the extra is absent. Both text lookups then reach their else branch,
        // which uses the sell-cancel strings.
        val eventType = intent.getStringExtra("EXTRA_NAME_OPERATION")
        Log.d(TAG, "Receive event: $eventType")
        binding.nextBtn.setOnClickListener {
            // Success is reported with an empty RRN and an empty slip. Only the info text differs
            // per event.
            // The combined payback's processor takes a delegator result
            if (eventType == PaymentService.EventType.PAYBACK_COMBO.value) setIntegrationResult(PaymentDelegatorCanceledAllEventResult(null))
            else setIntegrationResult(PaymentSystemPaymentOkResult(EMPTY_STRING, ArrayList(), getInfoTextByEvent(eventType)))

            finish()
        }
        binding.cancellationMessageTV.text = getMessageByEvent(eventType)
    }

    /**
     * PAYBACK and PAYBACK_COMBO share one text, and any null or unmatched type is treated as a
     * sell cancel.
     */
    private fun getInfoTextByEvent(eventType: String?): String {
        return when(eventType){
            PaymentService.EventType.SELL_CANCEL.value -> getString(R.string.cancel_sell_event)
            PaymentService.EventType.PAYBACK.value, PaymentService.EventType.PAYBACK_COMBO.value -> getString(R.string.payback_event)
            PaymentService.EventType.PAYBACK_CANCEL.value -> getString(R.string.payback_cancel_event)
            else -> getString(R.string.cancel_sell_event)
        }
    }

    /**
     * Mirrors getInfoTextByEvent with the longer message strings. A new event type has to be added
     * to both when blocks to get matching texts.
     */
    private fun getMessageByEvent(eventType: String?): String {
        return when(eventType){
            PaymentService.EventType.SELL_CANCEL.value -> getString(R.string.cancel_sell_msg_event)
            PaymentService.EventType.PAYBACK.value, PaymentService.EventType.PAYBACK_COMBO.value -> getString(R.string.payback_msg_event)
            PaymentService.EventType.PAYBACK_CANCEL.value -> getString(R.string.payback_cancel_msg_event)
            else -> getString(R.string.cancel_sell_msg_event)
        }
    }

}
