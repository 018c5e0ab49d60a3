/*
 * Runs a refund through the bound UPOS service and switches between a content container and a
 * loading container. A click waits two seconds, then either binds the service or, if it is already
 * bound, sends the request at once. The request is a JSON basket when there is a certificate part
 * and a basket id, and a plain card refund otherwise. The service's reply is parsed. Error code
 * "0" emits UposPayBackSuccessfulTransaction; every other outcome emits UposFailedConnection,
 * which the shared-flow collector turns into the error screen.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.viewbinding.library.fragment.viewBinding

import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.google.gson.JsonParseException

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.roundToInt

import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.databinding.FragmentSberUposBinding
import ru.renmevia.socpayment.nspk.models.RefundingBasket
import ru.renmevia.socpayment.nspk.models.upos.UposPaybackResponse
import ru.renmevia.socpayment.ui.activities.InteractPaymentUIEvent
import ru.renmevia.socpayment.ui.activities.UIEvent
import ru.renmevia.socpayment.ui.fragment.BaseFragment
import ru.renmevia.socpayment.ui.fragment.UposFailedConnection

class PaybackUposFragment(
    private val refundingBasket: RefundingBasket,
    private val refundBasketId: String? = null
) : BaseUposFragment(R.layout.fragment_sber_upos) {

    private val binding: FragmentSberUposBinding by viewBinding()

    companion object {
        const val TAG = "PaybackUposFragment"
        private const val SUCCESSFUL_ERROR_CODE = "0"
        private const val RECONNECTION_DELAY = 2000L
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle. Only UposFailedConnection events act here;
        // other events on the shared flow are ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            BaseFragment.tasksEventSharedFlow.collect {
                handleUposEvent(it)
            }
        }
        binding.runBtnUpos.setOnClickListener {
            showLoadingScreen()
            viewLifecycleOwner.lifecycleScope.launch {
                // When the service is not yet bound, onServiceConnected below calls showUposScreen
                // once the connection is made.
                delay(RECONNECTION_DELAY)
                if (!isServiceBound) bindUposService()
                else showUposScreen()
            }
        }
        binding.cancelBtnUpos.setOnClickListener {
            sendEvent(InteractPaymentUIEvent(getString(R.string.decline_socpayment_title)))
        }
        binding.cancelLoadingBtn.setOnClickListener {
            sendEvent(InteractPaymentUIEvent(getString(R.string.decline_socpayment_title)))
        }
    }

    private fun handleUposEvent(event: UIEvent) {
        when (event) {
            is UposFailedConnection -> {
                showErrorScreen(event.message)
            }
        }
    }

    // Builds the UPOS payback request JSON; amounts are passed in minor units
    private fun mapBasket(refundingBasket: RefundingBasket, basketId: String): String {
        // Minor units: 150.5 becomes 15050, rounded to the nearest minor unit.
        val amountCard = (refundingBasket.totalCard() * 100).roundToInt()
        val amountCert = (refundingBasket.totalCert() * 100).roundToInt()
        val uposBasket = UposPaybackRequest(
            basketId = basketId,
            amount = (amountCard + amountCert).toString(),
            amountCert = amountCert.toString()
        )
        Log.d(
            TAG,
            "Send amount to upos payback certAmount: ${uposBasket.amountCert}, amount: ${uposBasket.amount}"
        )
        return Gson().toJson(uposBasket)
    }

    override fun showUposScreen() {
        super.showUposScreen()
        // The certificate total in minor units chooses the route. A certificate total of 0.004
        // rounds to 0 and takes the card-only path.
        val amountCert = (refundingBasket.totalCert() * 100).roundToInt()
        try {
            // The basket request needs both a non-zero certificate part and a basket id. Otherwise
            // only the card total is sent, through startRefund.
            if (amountCert != 0 && refundBasketId != null) {
                uposCoreInterface.doSomething(mapBasket(refundingBasket, refundBasketId))
            } else {
                val amount = (refundingBasket.totalCard() * 100).roundToInt().toString()
                uposCoreInterface.startRefund(amount, null)
            }
        } catch (e: RemoteException) {
            Log.e(TAG, "Error while sending request to Upos", e)
            sendEvent(UposFailedConnection(message = getString(R.string.error_connecting_upos)))
            return
        }
        showLoadingScreen()
    }


    override fun showErrorScreen(errorMsg: String?) {
        binding.contentCntUpos.visibility = View.VISIBLE
        binding.loadingCntUpos.visibility = View.GONE
        // A null message keeps whatever error text was shown before.
        errorMsg?.let { binding.errorMsgUpos.text = it }
    }


    override fun showLoadingScreen() {
        binding.contentCntUpos.visibility = View.GONE
        binding.loadingCntUpos.visibility = View.VISIBLE
    }


    override fun onServiceConnected() {
        showUposScreen()
    }

    override fun onUposResponse(transactionCode: Int, response: String) {
        showActivity()
        try {
            val gson = Gson()
            val responseUpos = gson.fromJson(response, UposPaybackResponse::class.java)

            when {
                // Success requires the error code to be exactly "0". Any other code reports the
                // transaction code and the service's message.
                responseUpos.errorCode.isNotBlank() && responseUpos.errorCode == SUCCESSFUL_ERROR_CODE -> {
                    sendEvent(UposPayBackSuccessfulTransaction(responseUpos))
                    Log.d(TAG, "transactionCode:$transactionCode - response error code: ${responseUpos.errorCode}, message: ${responseUpos.message}")
                }
                else -> {
                    Log.e(TAG, "Error while getting response from Upos Native. TransactionCode: $transactionCode")
                    sendEvent(UposFailedConnection(transactionCode, responseUpos.message))
                }
            }
        } catch (e: JsonParseException) {
            Log.e(TAG, "Error while parsing response from upos.", e)
            sendEvent(UposFailedConnection())
        } catch (e: NullPointerException){
            Log.e(TAG, "Error while parsing response from upos. Hash pan is missing")
            e.printStackTrace()
            sendEvent(UposFailedConnection())
        }
    }
}
