/*
 * Runs one UPOS payment from a button press: after a delay it binds the UPOS service if needed,
 * then sends the request as JSON through uposCoreInterface. A completed bind calls
 * onServiceConnected, which sends the same request, so both paths reach showUposScreen. The reply
 * arrives in onUposResponse, is parsed into UposPaymentResponse and becomes a success or failure
 * event by its error code. The screen toggles two containers, content and loading, and
 * UposFailedConnection events from the shared task flow switch back to content with an error
 * message.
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
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.databinding.FragmentSberUposBinding
import ru.renmevia.socpayment.nspk.models.upos.UposPaymentResponse
import ru.renmevia.socpayment.ui.activities.InteractPaymentUIEvent
import ru.renmevia.socpayment.ui.activities.UIEvent
import ru.renmevia.socpayment.ui.fragment.BaseFragment
import ru.renmevia.socpayment.ui.fragment.UposFailedConnection

class PaymentUposFragment(private val uposPaymentRequest: UposPaymentRequest) : BaseUposFragment(R.layout.fragment_sber_upos) {
    private val binding: FragmentSberUposBinding by viewBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collected on the view lifecycle scope, so the subscription ends with the view and starts
        // again on each onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch { BaseFragment.tasksEventSharedFlow.collect(::handleUposEvent) }

        binding.runBtnUpos.setOnClickListener {
            showLoadingScreen()
            viewLifecycleOwner.lifecycleScope.launch {
                // Waits 2000 ms with the loading screen shown before checking the binding; when
                // unbound, the request is sent later from onServiceConnected.
                delay(RECONNECTION_DELAY)
                // Если не удалось связаться с сервисом
                if (!isServiceBound) {
                    bindUposService()
                } else {
                    showUposScreen()
                }
            }
        }

        binding.cancelBtnUpos.setOnClickListener {
            val message = getString(R.string.decline_socpayment_title)
            // Both cancel buttons send the same decline event, one from the content screen and one
            // from the loading screen.
            sendEvent(InteractPaymentUIEvent(message))
        }
        binding.cancelLoadingBtn.setOnClickListener {
            val message = getString(R.string.decline_socpayment_title)
            sendEvent(InteractPaymentUIEvent(message))
        }
    }

    private fun handleUposEvent(event: UIEvent) {
        when (event) {
            is UposFailedConnection -> {
                showErrorScreen(event.message)
            }
        }
    }

    private fun map(uposPaymentRequest: UposPaymentRequest): String {
        return Gson().toJson(uposPaymentRequest)
    }

    override fun showUposScreen(){
        super.showUposScreen()
        try {
            uposCoreInterface.doSomething(map(uposPaymentRequest))
        } catch (e: RemoteException) {
            // Returning here skips showLoadingScreen, so a failed send raises a failure event
            // instead of switching to loading.
            Log.e(TAG, "Error while sending request to Upos", e)
            sendEvent(UposFailedConnection(message = getString(R.string.error_connecting_upos)))
            return
        }
        showLoadingScreen()
    }

    override fun showErrorScreen(errorMsg: String?) {
        binding.contentCntUpos.visibility = View.VISIBLE
        binding.loadingCntUpos.visibility = View.GONE
        // A null message leaves the previous error text in place.
        errorMsg?.let {
            binding.errorMsgUpos.text = it
        }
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
            val responseUpos = Gson().fromJson(response, UposPaymentResponse::class.java)
            // Only an error code of exactly "0" counts as success; for example "05" or an empty
            // code takes the failure branch with the response message.
            if (responseUpos.errorCode.isBlank() ||
                responseUpos.errorCode != SUCCESSFUL_ERROR_CODE) {
                Log.e(TAG,"Error while getting response from Upos Native. TransactionCode: $transactionCode")
                sendEvent(
                    UposFailedConnection(
                        transactionCode, responseUpos.message)
                )
            } else {
                sendEvent(UposPaymentSuccessfulTransaction(responseUpos))
                Log.d(TAG, "transactionCode:$transactionCode - response error code: ${responseUpos.errorCode}, message: ${responseUpos.message}")
            }
        } catch (e: JsonParseException) {
            Log.e(TAG, "Error while parsing response from upos.", e)
            sendEvent(UposFailedConnection())
        } catch (e: NullPointerException) {
            Log.e(TAG, "Error while parsing response from upos. Hash pan is missing")
            e.printStackTrace()
            sendEvent(UposFailedConnection())
        }
    }

    companion object {
        const val TAG = "PaymentUposFragment"

        private const val RECONNECTION_DELAY = 2000L

        private const val SUCCESSFUL_ERROR_CODE = "0"
    }
}
