/*
 * Runs a card-certificate check against the UPOS payment service and hands the card's SHA-256 hash
 * back to the caller as a fragment result. A button press or a RequestHashPan ApiEvent shows a
 * progress state, waits, and then either binds the service or sends operation 20 to it. UPOS
 * replies reach onUposResponse, which turns the transaction code into a UI event. handleUIEvent,
 * fed from BaseFragment.tasksEventSharedFlow, handles those events by validating the parsed JSON,
 * showing one of four screen states or publishing the hash. The four set* helpers each rewrite the
 * same image and two text views, so the last one called decides what the user sees.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.viewbinding.library.fragment.viewBinding
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonParseException
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.common.models.UposResponse
import ru.renmevia.socpayment.common.models.UposTransactionCode
import ru.renmevia.socpayment.common.ui.viewmodels.*
import ru.renmevia.socpayment.common.utils.isSha256Algo
import ru.renmevia.socpayment.databinding.FragmentCardCertificatesCheckUposBinding
import ru.renmevia.socpayment.ui.activities.UIEvent
import ru.renmevia.socpayment.ui.fragment.*
import ru.renmevia.socpayment.ui.fragment.UposFailedConnection
import ru.renmevia.socpayment.ui.viewmodels.BaseViewModel
import ru.renmevia.socpayment.ui.viewmodels.CardCertificatesCheckUposViewModel

@AndroidEntryPoint
class CardCertificatesCheckUposFragment : Hilt_CardCertificatesCheckUposFragment(R.layout.fragment_card_certificates_check_upos) {

    /**
     * Used only through paired calls: repeatRequest on view creation and cancelRequest in onPause.
     * requestHashPan does not use it.
     */
    private val viewModel by viewModels<CardCertificatesCheckUposViewModel>()

    private val binding by viewBinding<FragmentCardCertificatesCheckUposBinding>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs while the view exists, so events are still handled while the fragment is
        // stopped, until its view is destroyed. Both flows live on companion objects, so every
        // collecting instance sees every event.
        viewLifecycleOwner.lifecycleScope.launch {
            BaseViewModel.tasksEventSharedFlow.collect {
                handleApiEvent(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            BaseFragment.tasksEventSharedFlow.collect {
                handleUIEvent(it)
            }
        }

        // A view recreated after onPause cancelled the request starts it again here; a plain pause
        // and resume does not.
        viewModel.repeatRequest()

        binding.checkCardCertificatesBtn.setOnClickListener {
            requestHashPan()
        }
    }

    /**
     * Only the view model's request is cancelled here; the collectors started in onViewCreated
     * keep running until the view is destroyed.
     */
    override fun onPause() {
        super.onPause()
        viewModel.cancelRequest()
    }

    private fun requestHashPan() {
        showLoadingScreen()

        // The 2000 ms wait runs in the view's lifecycle scope, so it is dropped if the view is
        // destroyed before it ends. After the wait, an unbound service is bound; otherwise
        // showUposScreen sends operation 20 at once.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(RECONNECTION_DELAY)
            if (!isServiceBound) {
                bindUposService()
            } else {
                showUposScreen()
            }
        }
    }

    private fun handleApiEvent(event: ApiEvent) {
        // Only RequestHashPan is acted on; every other ApiEvent from the shared flow is ignored.
        when (event) {
            is RequestHashPan -> requestHashPan()
            else -> {}
        }
    }

    private fun handleUIEvent(event: UIEvent) {
        when (event) {
            is UposSuccessfulTransaction -> {
                // A missing hash256 goes to the UposFailedConnection branch, which shows the
                // message passed here.
                event.uposResponse.hash256?.let {
                    // This resolves to the private one-argument overload below, not the androidx
                    // extension.
                    setFragmentResult(it)
                } ?: sendEvent(UposFailedConnection(errorCode = 0, message = getString(R.string.no_soc_payment_certificate_hash256)))

            }
            is UposResponceError -> {
                showErrorScreen(event.message)
            }
            is UposFailedConnection -> {
                // Shows the message carried by the event, or the read-failure message when it has
                // none.
                showErrorScreen(event.message ?: getString(R.string.card_hash_error_failed_to_read_message))
            }
            is UposCancelResponce -> {
                processCancelUposResponce()
            }
            is UposBusyResponce -> {
                setBusy()
            }
            is UposSuccessResponce -> {
                processSuccessfulUposResponce(event.transactionCode, event.response)
            }
            is UposNotConnectedResponce -> {
                showErrorScreen(getString(R.string.card_hash_error_failed_to_connect_message))
            }
            is UposDisconnectedResponce -> {
                // The flag is cleared before unbinding so that a second disconnect event does not
                // call unbindService again, which Android rejects for a connection that is no
                // longer registered.
                if (isServiceFound) {
                    isServiceFound = false
                    requireContext().unbindService(serviceConnection)
                }
                showErrorScreen(getString(R.string.card_hash_error_upos_disconnected_message))
            }
            else -> {}
        }

    }

    override fun showUposScreen() {
        super.showUposScreen()
        // Starts UPOS operation 20; the result arrives in onUposResponse
        try {
            uposCoreInterface.doSomething("{\"OPERATION\":\"20\"}")
        } catch (e: RemoteException) {
            Log.e(TAG, "Error while sending request to Upos", e)
            sendEvent(UposFailedConnection(message = getString(R.string.error_connecting_upos)))
            // Returning here skips setAwaiting, so the progress state stays until the failure
            // event shows the error.
            return
        }
        setAwaiting()
    }

    override fun showErrorScreen(errorMsg: String?) {
        // A null message falls back to the unknown-error text, so callers may pass event.message
        // as is.
        setError(resources.getString(R.string.card_hash_error_title), errorMsg ?: getString(R.string.error_unknown_title))
    }

    override fun showLoadingScreen() {
        setInProgress()
    }

    override fun onServiceConnected() {
        viewModel.onServiceConnected()
    }

    override fun onServiceDisconnected() {
        sendEvent(UposDisconnectedResponce)
    }

    override fun onUposResponse(transactionCode: Int, response: String) {
        showActivity()
        // Every code other than NOT_CONNECTED, CANCEL and BUSY, including codes not named here, is
        // forwarded as a success candidate. processSuccessfulUposResponce then decides from the
        // body and uses the code only for logging and errorCode.
        when (transactionCode) {
            UposTransactionCode.NOT_CONNECTED.code -> {
                sendEvent(UposNotConnectedResponce)
            }
            UposTransactionCode.CANCEL.code -> {
                sendEvent(UposCancelResponce)
            }
            UposTransactionCode.BUSY.code -> {
                sendEvent(UposBusyResponce)
            }
            else -> {
                sendEvent(UposSuccessResponce(transactionCode, response))
            }
        }
    }

    /**
     * For example, a body with a blank hash yields the no-hash error, and a non-blank hash that
     * fails isSha256Algo yields UposFailedConnection with the transaction code. Only a non-blank
     * SHA-256 response reaches UposSuccessfulTransaction.
     */
    private fun processSuccessfulUposResponce(transactionCode: Int, response: String) {
        try {
            // Gson fills fields by reflection and returns null for empty input, so responseUpos or
            // its hash can be null despite the Kotlin types. The hash access below then throws the
            // NullPointerException caught further down.
            val responseUpos = Gson().fromJson(response, UposResponse::class.java)
            Log.d(TAG, "response upos $responseUpos")

            if (responseUpos.hash.isBlank()) {
                Log.e(
                    TAG,
                    "Error while getting response from Upos Native. TransactionCode: $transactionCode"
                )
                sendEvent(UposResponceError(errorCode = 0, message = getString(R.string.card_hash_error_no_hash_message)))
                return
            }
            if (responseUpos.isSha256Algo()) {
                sendEvent(UposSuccessfulTransaction(responseUpos))
                Log.d(
                    TAG,
                    "transactionCode:$transactionCode - response hash pan received"
                )
            }else{
                Log.e(
                    "HashPanUposFragment",
                    "Error while getting response if this is SHA256 algorithm. TransactionCode: $transactionCode"
                )
                sendEvent(UposFailedConnection(errorCode = transactionCode, message = getString(R.string.no_soc_payment_certificate_hash256)))
            }
        } catch (ex: JsonParseException) {
            Log.e(
                TAG,
                "Error while parsing response from upos.",
                ex
            )
            sendEvent(UposResponceError(errorCode = 0, message = getString(R.string.card_hash_error_failed_to_read_message)))
        } catch (ex: NullPointerException) {
            Log.e(
                TAG,
                "Error while parsing response from upos. Hash pan is missing",
                ex
            )
            sendEvent(UposResponceError(errorCode = 0, message = getString(R.string.card_hash_error_failed_to_read_message)))
        } finally {
            // Runs on every path, including the early return for a blank hash.
            showActivity()
        }
    }

    private fun processCancelUposResponce() {
        setError(resources.getString(R.string.card_hash_error_title), getString(R.string.card_hash_error_cancel_message))
    }

    /**
     * Default texts are read from resources at call time, so the fragment must be attached when
     * this is called without arguments.
     */
    private fun setInProgress(
        message: String =  resources.getString(R.string.progress_title),
        description: String = resources.getString(R.string.progress_dots)
    ) {
        binding.checkCardCertificatesImg.setImageResource(R.drawable.ic_cloud)
        binding.checkResultMessageText.text = message
        binding.checkResultMessageDesc.text = description
    }

    private fun setError(message: String, description: String) {
        binding.checkCardCertificatesImg.setImageResource(R.drawable.ic_paycard_error)
        binding.checkResultMessageText.text = message
        binding.checkResultMessageDesc.text = description
    }

    private fun setAwaiting() {
        binding.checkCardCertificatesImg.setImageResource(R.drawable.ic_card_pay_payment_icon)
        binding.checkResultMessageText.text = getString(R.string.check_card_title)
        binding.checkResultMessageDesc.text = getString(R.string.check_card_subtitle)
    }

    private fun setBusy() {
        binding.checkCardCertificatesImg.setImageResource(R.drawable.ic_paycard_error)
        binding.checkResultMessageText.text = getString(R.string.upos_busy_error_title)
        binding.checkResultMessageDesc.text = getString(R.string.upos_busy_error_unknown_message)
    }

    /**
     * Clears any result still stored under the request key before storing the new hash under the
     * hash key.
     */
    private fun setFragmentResult(hashPan: String) {
        try {
            clearFragmentResult(HASH_PAN_REQUEST.REQUEST.key)

            setFragmentResult(
                HASH_PAN_REQUEST.REQUEST.key,
                bundleOf(
                    HASH_PAN_REQUEST.HASH_PAN_KEY.key to hashPan,
                )
            )

        } catch (ise: IllegalStateException) {
            // An IllegalStateException raised after the fragment is no longer added is dropped,
            // and the hash is lost; while the fragment is added the exception is rethrown.
            if (this.isAdded) {
                throw ise
            }
        }
    }

    companion object {

        val TAG = CardCertificatesCheckUposFragment::class.java.simpleName

        /**
         * Milliseconds that requestHashPan waits before it binds the service or sends the request.
         */
        private const val RECONNECTION_DELAY = 2000L
    }
}
