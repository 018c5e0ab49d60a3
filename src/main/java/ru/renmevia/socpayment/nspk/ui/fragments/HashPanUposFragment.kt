/*
 * Requests card data from the uposCore service and turns its JSON reply into a success or failure
 * event for the hosting screen. Pressing the run button shows the loading view and waits
 * RECONNECTION_DELAY. It then either binds the service, whose connection callback sends the
 * request, or sends the request directly through showUposScreen. The reply arrives in
 * onUposResponse, which parses it, requires a non-blank hash and a SHA-256 algorithm, copies an
 * unmasked pan into par, and may swap the card for the configured mock card when merchant settings
 * are stored. UposFailedConnection events collected from tasksEventSharedFlow switch the view back
 * to the content container with the error text.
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
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.common.models.UposResponse
import ru.renmevia.socpayment.common.nspk.models.NspkMerchantSettings
import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.socpayment.common.utils.isSha256Algo
import ru.renmevia.socpayment.databinding.FragmentSberUposBinding
import ru.renmevia.socpayment.ui.activities.InteractPaymentUIEvent
import ru.renmevia.socpayment.ui.activities.UIEvent
import ru.renmevia.socpayment.ui.fragment.BaseFragment
import ru.renmevia.socpayment.ui.fragment.UposFailedConnection
import ru.renmevia.socpayment.ui.fragment.UposSuccessfulTransaction
import ru.renmevia.socpayment.utils.sha1
import ru.renmevia.socpayment.utils.sha256

/**
 * Экран получения хэша карты посредством передачи команды uposCore.
 * */
@AndroidEntryPoint
class HashPanUposFragment : Hilt_HashPanUposFragment(R.layout.fragment_sber_upos) {
    private val binding by viewBinding(FragmentSberUposBinding::class.java)

    /**
     * Read once in onCreate. When it is null, onUposResponse forwards the reply unchanged instead
     * of checking it against the mock hashes.
     */
    private var nspkSettings: NspkMerchantSettings? = null

    @Inject
    lateinit var databaseRepository: DatabaseRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded before the view exists, so the value is already set when the run button can first
        // trigger a request.
        nspkSettings = databaseRepository.getNspkSettings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so collection stops when the view is destroyed and starts
        // again with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            tasksEventSharedFlow.collect { collectedEvent ->
                handleUposEvent(collectedEvent)
            }
        }
        binding.runBtnUpos.setOnClickListener {
            showLoadingScreen()
            viewLifecycleOwner.lifecycleScope.launch {
                // The 2000 ms pause runs on every press, whether or not the service is already
                // bound, and the loading view stays visible meanwhile.
                delay(RECONNECTION_DELAY)
                // When the service is unbound, the request is sent later from onServiceConnected
                // rather than here.
                if (!isServiceBound)
                    bindUposService()
                else showUposScreen()
            }
        }
        // Both cancel buttons send the same decline event carrying the decline title text.
        binding.cancelBtnUpos.setOnClickListener {
            sendEvent(InteractPaymentUIEvent(getString(R.string.decline_socpayment_title)))
        }
        binding.cancelLoadingBtn.setOnClickListener {
            sendEvent(InteractPaymentUIEvent(getString(R.string.decline_socpayment_title)))
        }
    }

    override fun showUposScreen() {
        super.showUposScreen()
        try {
            // Sends the fixed card-data request string, and the reply is handled in
            // onUposResponse.
            uposCoreInterface.doSomething(UPOS_GET_CARD_DATA)
        } catch (e: RemoteException) {
            Log.e(TAG, "Error while sending request to Upos", e)
            sendEvent(UposFailedConnection(message = getString(R.string.error_connecting_upos)))
            // Returning here skips showLoadingScreen, so a failed send does not leave the loading
            // view up.
            return
        }
        showLoadingScreen()
    }

    /**
     * Shows the content container again. A null message keeps whatever error text was shown
     * before.
     */
    override fun showErrorScreen(errorMsg: String?) {
        binding.contentCntUpos.visibility = View.VISIBLE
        binding.loadingCntUpos.visibility = View.GONE
        errorMsg?.let { binding.errorMsgUpos.text = it }
    }

    override fun showLoadingScreen() {
        binding.contentCntUpos.visibility = View.GONE
        binding.loadingCntUpos.visibility = View.VISIBLE
    }

    override fun onServiceConnected() {
        showUposScreen()
    }

    /**
     * A blank hash yields a failure with the hash certificate message, and a non-SHA-256 algorithm
     * yields the SHA-256 message. Otherwise a success event carries the response, possibly
     * replaced by getDebugUposResponse.
     */
    override fun onUposResponse(transactionCode: Int, response: String) {
        showActivity() // Показываем активити
        try {
            // Gson returns null for an empty reply, so the hash access below throws and lands in
            // the NullPointerException branch.
            val responseUpos = Gson().fromJson(response, UposResponse::class.java)
            Log.d(TAG, "response upos received. TransactionCode: $transactionCode")
            if (responseUpos.hash.isNotBlank()) {
                if (responseUpos.isSha256Algo()) {
                    val pan = responseUpos.pan
                    // A null pan leaves par as parsed. For example, pan "1234" is copied into par,
                    // while "12**34" is not because it contains '*'.
                    if (pan?.contains("*") == false)
                        responseUpos.par = pan
                    val parsedNSPKSettings = nspkSettings
                    if (parsedNSPKSettings == null) {
                        sendEvent(
                            UposSuccessfulTransaction(responseUpos)
                        )
                        Log.d(
                            TAG,
                            "transactionCode:$transactionCode - response hash pan received"
                        )
                    } else {
                        val debugResponse = getDebugUposResponse(
                            responseUpos,
                            parsedNSPKSettings
                        )
                        sendEvent(
                            UposSuccessfulTransaction(debugResponse)
                        )
                        Log.d(
                            TAG,
                            "transactionCode:$transactionCode - response hash pan received"
                        )
                    }

                } else {
                    Log.e(
                        TAG,
                        "Error while getting response if this is SHA256 algorithm. TransactionCode: $transactionCode"
                    )

                    sendEvent(
                        UposFailedConnection(
                            transactionCode,
                            getString(R.string.no_soc_payment_certificate_hash256)
                        )
                    )
                }
            } else {
                Log.e(
                    TAG,
                    "Error while getting response from Upos Native. TransactionCode: $transactionCode"
                )
                sendEvent(
                    UposFailedConnection(
                        transactionCode,
                        getString(R.string.no_soc_payment_certificate_hash)
                    )
                )
            }
        } catch (e: JsonParseException) {
            Log.e(TAG, "Error while parsing response from upos.", e)
            sendEvent(UposFailedConnection(message = getString(R.string.hash_scan_answer_error_msg)))
        } catch (e: NullPointerException) {
            // Any null met while reading fields is reported with the same message as malformed
            // JSON.
            Log.e(TAG, "Error while parsing response from upos. Hash pan is missing", e)
            sendEvent(UposFailedConnection(message = getString(R.string.hash_scan_answer_error_msg)))
        }
    }

    /**
     * Returns a new response built from mockUposPan when the received SHA-256 hash equals the hash
     * of either mockSuccUposPan or mockFailUposPan, and otherwise returns the original object.
     */
    private fun getDebugUposResponse(
        uposResponse: UposResponse,
        nspkMerchantSettings: NspkMerchantSettings
    ): UposResponse {
        // Both sides are lowercased so that hex letter case does not prevent a match.
        val successHash = sha256(nspkMerchantSettings.mockSuccUposPan).lowercase()
        val failHash = sha256(nspkMerchantSettings.mockFailUposPan).lowercase()
        if (uposResponse.hash256?.lowercase() == successHash
            || uposResponse.hash256?.lowercase() == failHash
        ) {
            // The new response gets the SHA-1 and SHA-256 hashes of mockUposPan and the par stored
            // in settings, replacing the received pan, hashes and par.
            return UposResponse(
                pan = nspkMerchantSettings.mockUposPan,
                hash = sha1(nspkMerchantSettings.mockUposPan),
                hash256 = sha256(nspkMerchantSettings.mockUposPan),
                par = nspkMerchantSettings.par
            )
        }
        return uposResponse
    }

    /**
     * Only UposFailedConnection changes the view, and every other event is ignored.
     */
    fun handleUposEvent(event: UIEvent) {
        when (event) {
            is UposFailedConnection -> {
                showErrorScreen(event.message)

            }
            else -> {}
        }
    }

    companion object {
        const val TAG = "HashPanUposFragment"
        private const val UPOS_GET_CARD_DATA = "{\"OPERATION\":\"20\"}"
        /**
         * Milliseconds waited after each run button press before binding or sending.
         */
        private const val RECONNECTION_DELAY = 2000L
    }
}
