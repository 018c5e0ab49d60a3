/*
 * Binds to a UPOS service by explicit component when the fragment is created, keeps the resulting
 * AIDL interface plus a set of flags, and unbinds on destroy. Subclasses take part through
 * abstract hooks: a connection triggers onServiceConnected, the view shows a loading or error
 * screen depending on whether binding started, and showUposScreen registers a callback listener
 * whose transaction responses return through onUposResponse. Failing to bind, a missing interface
 * or a failed registration is reported as a UposFailedConnection event. The needed order is bind,
 * connect, then showUposScreen.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import android.view.View

import androidx.annotation.LayoutRes

import kotlinx.coroutines.CoroutineDispatcher

import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.ui.fragment.BaseFragment
import ru.renmevia.socpayment.ui.fragment.UposFailedConnection
import ru.sberbank.uposnative.UposVspClientAidlInterface
import ru.sberbank.uposnative.UposVspClientCallbackListener

//BaseFragment que ответственный за коннекчение к UPOS
abstract class BaseUposFragment : BaseFragment {

    companion object {
        const val ACTION_AIDL = "ru.sberbank.uposnative.UposVspClientAidlInterface"

        const val packageName = "ru.sberbank.upos_driver_test"
        const val patchService = "ru.sberbank.uposnative.aidl.UposVspClientAidlService"

        const val TAG = "BaseUposFragment"
    }

    /**
     * True only after registerUposClientCallbackListener succeeded; cleared on every new bind and
     * on disconnect so the listener is registered again on the next connection.
     */
    protected var isAdapterRegistered = false
    protected var isServiceBound = false
    /**
     * Holds the return value of bindService, meaning the system found the service and started
     * binding, not that a connection already exists.
     */
    protected var isServiceFound = false

    private var uposCoreClientAidlInterface: UposVspClientAidlInterface? = null
    /**
     * Throws NullPointerException when read before onServiceConnected or after a disconnect, so
     * subclasses should use it only between those two callbacks.
     */
    protected val uposCoreInterface get() = uposCoreClientAidlInterface!!

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)
    constructor() : super()
    constructor(
        @LayoutRes
        contentLayoutId: Int,
        dispatcher: CoroutineDispatcher
    ) : super(contentLayoutId, dispatcher)

    abstract fun onServiceConnected()
    abstract fun showLoadingScreen()
    abstract fun showErrorScreen(errorMsg: String? = null)
    abstract fun onUposResponse(transactionCode: Int, response: String)

    /**
     * Binding here, before onViewCreated, means isServiceFound already holds the bind result when
     * the view picks which screen to show.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Биндимся к сервису
        bindUposService()
    }

    override fun onDestroy() {
        // unbindService is called only when bindService returned true, since only then is the
        // connection registered with the system.
        if (isServiceFound) {
            requireContext().unbindService(serviceConnection)
            isServiceFound = false
            isServiceBound = false
            uposCoreClientAidlInterface = null
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isServiceFound) {
            showLoadingScreen()
        } else {
            showErrorScreen(getString(R.string.error_connecting_upos))
        }
    }

    /**
     * When the listener is already registered nothing more happens, so repeated calls register at
     * most one listener per connection.
     */
    protected open fun showUposScreen() {
        if (uposCoreClientAidlInterface == null) {
            Log.e(TAG, "Upos interface is null")
            sendEvent(UposFailedConnection(message = getString(R.string.error_connecting_upos)))
            return
        }

        if (!isAdapterRegistered) {
            registerAdapter(uposCoreClientAidlInterface!!)
        }
    }

    protected open fun onServiceDisconnected() {}

    protected fun bindUposService() {
        isAdapterRegistered = false
        // The explicit component makes the intent target one service in one package rather than
        // resolving by the action alone.
        val intent = Intent(ACTION_AIDL).apply {
            component = ComponentName(packageName, patchService)
        }

        isServiceFound = requireContext().bindService(
            intent,
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )

        if (!isServiceFound) {
            Log.e(
                TAG,
                "Could not found Upos Service. Service name: " +
                        "$patchService, $packageName"
            )
            sendEvent(UposFailedConnection(message = getString(R.string.error_connecting_upos)))
        }
    }

    protected fun showActivity() {
        val tasksManager =
            activity?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // Wrapping the task id in an array and dropping nulls yields at most one id to bring to
        // the front.
        arrayOf(activity?.taskId)
            .filterNotNull().forEach {
                tasksManager.moveTaskToFront(it, ActivityManager.MOVE_TASK_NO_USER_ACTION)
            }
    }

    protected var serviceConnection: ServiceConnection = object : ServiceConnection {

        override fun onServiceConnected(componentName: ComponentName, service: IBinder) {
            Log.d(TAG, "Connected to the upos service. Interface: ${service.interfaceDescriptor}")
            // asInterface wraps the raw binder so calls reach the remote service through the
            // generated proxy.
            uposCoreClientAidlInterface = UposVspClientAidlInterface.Stub.asInterface(service)
            isServiceBound = true
            this@BaseUposFragment.onServiceConnected()
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            Log.d(TAG, "Disconnected from service. Class name: ${componentName.className}")
            // Clearing the interface and flags makes showUposScreen report a failed connection
            // until the service connects again.
            uposCoreClientAidlInterface = null
            isServiceBound = false
            isAdapterRegistered = false
            this@BaseUposFragment.onServiceDisconnected()
        }
    }

    private fun registerAdapter(uposClientAidlInterface: UposVspClientAidlInterface) {

        val uposClientCallbackListener: UposVspClientCallbackListener =
            object : UposVspClientCallbackListener.Stub() {

                // Calls on this stub come from the service on a binder thread; only this callback
                // is passed on to subclasses, the others below just log.
                override fun onTransactionResponse(transactionCode: Int, response: String) {
                    Log.d(TAG, "Receive response from upos: $response")
                    onUposResponse(transactionCode, response)
                }

                override fun onFullTransactionResponse(
                    transactionCode: Int,
                    response: ByteArray?,
                    list: String?
                ) {
                    Log.d(TAG, "onFullTransactionResponse: $transactionCode")
                }

                override fun onMasterCallTransactionResponse(
                    transactionCode: Int,
                    response: ByteArray?,
                    list: String?
                ) {
                    Log.d(TAG, "onMasterCallTransactionResponse: $transactionCode")
                }

                override fun onAdditionalAbstractResponse(
                    transactionCode: Int,
                    response: ByteArray?
                ) {
                    Log.d(TAG, "onAdditionalAbstractResponse: $transactionCode")
                }

                override fun onTransactionArrayResponse(transactionCode: Int, response: ByteArray?) {
                    Log.d(TAG, "onTransactionArrayResponse: $transactionCode")
                }
            }

        try {
            uposClientAidlInterface.registerUposClientCallbackListener(
                uposClientCallbackListener
            )
            // Set only after the remote call returned; on RemoteException it stays false, so a
            // later showUposScreen tries again.
            isAdapterRegistered = true
        } catch (e: RemoteException) {
            Log.e(TAG, "Error while register UposClientCallbackListener", e)
            sendEvent(UposFailedConnection())
        }
    }

}
