/*
 * Binds to an external Upos service over AIDL, registers a callback listener on it and sends one
 * fixed JSON request, switching the screen between loading and content states. Binding starts in
 * onCreate and ends in onDestroy. The asynchronous connection callback stores the interface and
 * calls showUposScreen, which registers the listener before sending the request. Replies become
 * success or failure events through sendEvent. The view collects tasksEventSharedFlow and shows an
 * error on failure events.
 */
package ru.renmevia.socpayment.ui.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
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
import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.socpayment.databinding.FragmentSberUposBinding
import ru.renmevia.socpayment.ui.activities.InteractPaymentUIEvent
import ru.renmevia.socpayment.ui.activities.UIEvent
import ru.sberbank.uposnative.UposVspClientAidlInterface
import ru.sberbank.uposnative.UposVspClientCallbackListener

@AndroidEntryPoint
class SberUposFragment : Hilt_SberUposFragment(R.layout.fragment_sber_upos) {

    companion object {
        const val TAG = "SberUposFragment"
        /**
         * The action and the explicit component set in bindUposService address the service
         * together; the component makes the intent explicit, which bindService requires.
         */
        const val ACTION_AIDL = "ru.sberbank.uposnative.UposVspClientAidlInterface"
        const val patchService = "ru.sberbank.uposnative.aidl.UposVspClientAidlService"
        const val packageName = "ru.sberbank.upos_driver_test"

        private const val UPOS_GET_CARD_DATA =
            "{\"OPERATION\":\"88\",\"BASKET_ID\":\"DGqjT6xA6X97f5KwHM0w5qOMjjCdjlkhSye32uEoLL\",\"AMOUNT\":\"300\",\"AMOUNT_OTHER\":\"200\"}"
        private const val RECONNECTION_DELAY = 2000L
    }

    @Inject
    lateinit var databaseRepository: DatabaseRepository
    private val binding: FragmentSberUposBinding by viewBinding()

    internal var isServiceBound: Boolean = false
    /**
     * Holds the result of the last bindService call. unbindService is called only when this is
     * true, because unbinding a connection that was never bound throws IllegalArgumentException.
     */
    private var isServiceFound: Boolean = false
    /**
     * Reset on every new bind and on disconnect, so the next showUposScreen registers the listener
     * again on the new binder.
     */
    private var isAdapterRegistered = false
    var uposCoreClientAidlInterface: UposVspClientAidlInterface? = null
    private var serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {

            Log.d(TAG, "Connected to the upos service. Interface: ${service.interfaceDescriptor}")
            uposCoreClientAidlInterface = UposVspClientAidlInterface.Stub.asInterface(service)
            isServiceBound = true
            showUposScreen()
        }

        // Called when the service goes away while still bound; isServiceFound stays true, so a
        // later unbind still releases the connection.
        override fun onServiceDisconnected(name: ComponentName) {
            Log.d(TAG, "Disconnected from service. Class name: ${name.className}")
            uposCoreClientAidlInterface = null
            isServiceBound = false
            isAdapterRegistered = false
        }
    }

    /**
     * Shows the content container and hides the loading one; a null message keeps whatever error
     * text was shown before.
     */
    private fun showErrorScreen(errorMsg: String? = null) {
        binding.apply {
            contentCntUpos.visibility = View.VISIBLE
            loadingCntUpos.visibility = View.GONE
            errorMsg?.let { errorMsgUpos.text = it }
        }
    }

    private fun showLoadingScreen() {
        binding.apply {
            contentCntUpos.visibility = View.GONE
            loadingCntUpos.visibility = View.VISIBLE
        }
    }

    /**
     * Registers the listener if needed, then sends UPOS_GET_CARD_DATA, and shows the loading state
     * only if sending did not throw. The listener comes first so the reply has somewhere to
     * arrive. A null interface or a RemoteException ends in a failure event instead.
     */
    internal fun showUposScreen() {
        if (uposCoreClientAidlInterface == null) {
            Log.e(TAG, "Upos interface is null")
            sendEvent(UposFailedConnection(message = getString(R.string.error_connecting_upos)))
            return
        }
        if (!isAdapterRegistered) {
            registerAdapter(uposCoreClientAidlInterface!!)
        }

        try {
            uposCoreClientAidlInterface?.doSomething(UPOS_GET_CARD_DATA)
        } catch (e: RemoteException) {
            Log.e(TAG, "Error while sending request to Upos", e)
            sendEvent(UposFailedConnection(message = getString(R.string.error_connecting_upos)))
            return
        }
        showLoadingScreen()
    }

    /**
     * Unbinds any earlier connection first so repeated retries keep at most one binding, then
     * binds by explicit component; BIND_AUTO_CREATE starts the service if needed. A true result
     * only means the bind was accepted, since the interface arrives later in onServiceConnected. A
     * false result sends a failure event at once.
     */
    internal fun bindUposService() {
        unbindUposService()
        isAdapterRegistered = false
        val intent = Intent(ACTION_AIDL).apply {
            component = ComponentName(packageName, patchService)
        }
        isServiceFound = requireContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        if (!isServiceFound) {
            Log.e(TAG, "Could not found Upos Service. Service name: $patchService, $packageName")
            sendEvent(UposFailedConnection(message = getString(R.string.error_connecting_upos)))
        }
    }

    private fun unbindUposService() {
        if (isServiceFound) {
            requireContext().unbindService(serviceConnection)
            isServiceFound = false
        }
        isServiceBound = false
        uposCoreClientAidlInterface = null
    }

    /**
     * Binding follows the fragment instance rather than its view, so it survives view recreation
     * and is released here, before super.onDestroy.
     */
    override fun onDestroy() {
        unbindUposService()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindUposService()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            tasksEventSharedFlow.collect { event ->
                handleUposEvent(event)
            }
        }

        // Because binding is asynchronous, a successful bindService call only means a connection
        // is pending, so loading is shown until a reply or a failure event arrives.
        if (isServiceFound) {
            showLoadingScreen()
        } else {
            showErrorScreen(getString(R.string.error_connecting_upos))
        }

        // Retry shows loading, waits RECONNECTION_DELAY (2000 ms), then rebinds if no connection
        // is live or resends the request on the existing one. The coroutine is tied to the view,
        // so leaving the screen during the wait cancels the retry.
        binding.runBtnUpos.setOnClickListener {
            showLoadingScreen()
            viewLifecycleOwner.lifecycleScope.launch {
                delay(RECONNECTION_DELAY)
                if (!isServiceBound) {
                    bindUposService()
                } else {
                    showUposScreen()
                }
            }
        }

        // The content screen and the loading screen both send the same decline event, built from
        // the decline title string.
        binding.cancelBtnUpos.setOnClickListener {
            val paymentDeclineData = InteractPaymentUIEvent(getString(R.string.decline_socpayment_title))
            sendEvent(paymentDeclineData)
        }

        binding.cancelLoadingBtn.setOnClickListener {
            val paymentDeclineData = InteractPaymentUIEvent(getString(R.string.decline_socpayment_title))
            sendEvent(paymentDeclineData)
        }
    }

    /**
     * Registers one anonymous listener, and only onTransactionResponse produces events; the other
     * callbacks only log. isAdapterRegistered is set only when registration did not throw.
     */
    private fun registerAdapter(uposCoreClientAidlInterface: UposVspClientAidlInterface) {

        try {
            uposCoreClientAidlInterface.registerUposClientCallbackListener(object :
                UposVspClientCallbackListener.Stub() {

                override fun onTransactionResponse(transactionCode: Int, response: String) {
                    try {
                        // A reply with a non-blank hash becomes a success event, and a blank hash
                        // gives a failure event carrying the transaction code. Unparsable JSON or
                        // a missing hash is caught below and gives a failure event without the
                        // code.
                        val responseUpos = Gson().fromJson(response, UposResponse::class.java)
                        if (responseUpos.hash.isBlank()) {
                            Log.e(
                                TAG,
                                "Error while getting response from Upos Native. TransactionCode: $transactionCode"
                            )
                            sendEvent(UposFailedConnection(transactionCode))
                            return
                        }
                        sendEvent(UposSuccessfulTransaction(responseUpos))
                        Log.d(TAG, "transactionCode:$transactionCode - response hash pan: ${responseUpos.hash}")
                    } catch (e: JsonParseException) {
                        Log.e(TAG, "Error while parsing response from upos.", e)
                        sendEvent(UposFailedConnection())
                        return
                    } catch (e: NullPointerException) {
                        Log.e(TAG, "Error while parsing response from upos. Hash pan is missing")
                        e.printStackTrace()
                        sendEvent(UposFailedConnection())
                        return
                    }
                }

                override fun onTransactionArrayResponse(transactionCode: Int, response: ByteArray?) {
                    Log.d(TAG, "onTransactionArrayResponse: $transactionCode") //ToDO Что возвращаем в byte Array?
                }

                override fun onAdditionalAbstractResponse(
                    type: Int,
                    response: ByteArray?
                ) {
                    Log.d(TAG, "onAdditionalAbstractResponse: $type")
                }

                override fun onFullTransactionResponse(
                    transactionCode: Int,
                    response: ByteArray?,
                    json: String?
                ) {
                    Log.d(TAG, "onFullTransactionResponse: $transactionCode")
                }

                override fun onMasterCallTransactionResponse(
                    transactionCode: Int,
                    response: ByteArray?,
                    json: String?
                ) {
                    Log.d(TAG, "onMasterCallTransactionResponse: $transactionCode")
                }

            })
            isAdapterRegistered = true
        } catch (e: RemoteException) {
            Log.e(TAG, "Error while register UposClientCallbackListener", e)
            sendEvent(UposFailedConnection())
        }
    }

    /**
     * Only failure events change this screen, showing the error state with the event's message;
     * other events are ignored here.
     */
    internal fun handleUposEvent(uiEvent: UIEvent) {
        when (uiEvent) {
            is UposFailedConnection -> showErrorScreen(uiEvent.message)
        }
    }
}
