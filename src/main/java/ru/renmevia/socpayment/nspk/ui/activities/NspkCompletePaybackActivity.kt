package ru.renmevia.socpayment.nspk.ui.activities

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import ru.evotor.framework.core.action.event.receipt.payment.system.result.PaymentSystemPaymentOkResult
import ru.renmevia.socpayment.PaymentService
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.common.repositories.EvotorRepository
import ru.renmevia.socpayment.repositories.NspkRoomRepository
import ru.renmevia.socpayment.ui.fragment.MessageFragment

@AndroidEntryPoint
class NspkCompletePaybackActivity: Hilt_NspkCompletePaybackActivity() {

    override val containerId = R.id.main_fragment

    //Фрагмент с текстом.
    private val messageFragment: MessageFragment = MessageFragment()

    @Inject
    lateinit var nspkRoomRepository: NspkRoomRepository

    @Inject
    lateinit var evotorRepository: EvotorRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_nspk_payback)

        // Set before the first check, since every error path below shows this fragment.
        messageFragment.applicationContext = this

        val operationType = intent.getStringExtra("EXTRA_NAME_OPERATION")

        if (operationType == null) {
            showDefaultError("Operation type is missing")
            return
        }

        Log.d(TAG, "Operation type: $operationType")

        val receiptId = intent.getStringExtra("RECEIPT_UUID")

        if (receiptId == null) {
            showDefaultError("Evotor receipt id is missing")
            return
        }

        val receipt = evotorRepository.getReceiptById(receiptId)

        if (receipt == null) {
            showDefaultError("Could not find receipt by id $receiptId")
            return
        }

        if (operationType == PaymentService.EventType.PAYBACK.value) {
            val extras = receipt.header.extra

            if (extras == null) {
                showDefaultError("Extras of receipt is null")
                return
            }

            Log.d(TAG, "Receipt extras: $extras")

            try {
                val extrasJson = JSONObject(extras)
                // A missing key throws JSONException, handled below; a value that is not a string
                // becomes null.
                val basketId = extrasJson["PAYBACK_BASKET_ID"] as? String

                if (basketId == null) {
                    showDefaultError("Could not get basketId from extras")
                    return
                }

                val slipDataJson = extrasJson["PAYBACK_RECEIPT_TEXT"] as String
                // Slip lines are stored in list string form: [line1, line2, ...]
                val slipData = slipDataJson.removeSurrounding("[", "]").split(", ")

                // Runs on lifecycleScope, so if the activity is destroyed before the delay ends,
                // no result is set.
                lifecycleScope.launch {
                    delay(PRINT_DELAY)

                    Log.d(TAG, "Data for printing: basketId=$basketId, slipData=$slipData")

                    setSuccessfulPaymentResult(basketId, basketId, slipData)

                    finish()
                }
            } catch (e: JSONException) {
                Log.e(TAG, "Error json parsing", e)
                showDefaultError()
                return
            }
        } else if (operationType == PaymentService.EventType.PAYBACK_CANCEL.value) {
            Log.d(TAG, "Cancel payback")

            // A cancel sets an OK result with an empty string, an empty list and null, then
            // finishes without the delay.
            setIntegrationResult(PaymentSystemPaymentOkResult("", ArrayList(), null))

            finish()
            return
        }

        // Reached only when no check above returned; for a payback the success message shows while
        // the delayed result is still pending.
        with(messageFragment.funcLiveData) {
            value = {
                messageFragment.setSuccess(
                    getString(R.string.cert_payback_success_message)
                )
            }

            navigateTo(messageFragment)
        }
    }

    /**
     * The message goes only to the log; the user always sees the same generic print error.
     */
    private fun showDefaultError(
        errorMessage: String = ""
    ) {
        Log.e(TAG, "Error while getting data for receipt. $errorMessage")

        //Выводим пользователю.
        with(messageFragment.funcLiveData) {

            value = {
                messageFragment.setError(
                    getString(R.string.cert_payback_receipt_print_error_message),
                    getString(R.string.cert_payback_receipt_print_error_description),
                    getString(R.string.return_btn_basket),
                )
            }

            navigateTo(messageFragment)
        }
    }

    companion object {

        private const val TAG = "NspkCompletePaybackActivity"

        /**
         * Milliseconds to wait before the payback result is set: two seconds.
         */
        private const val PRINT_DELAY = 2000L

    }

}
