package ru.renmevia.socpayment.cancservice

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Process
import android.util.Log
import com.torsavio.nfpsoaplib.soap.AcceptorCancellationRequest
import com.torsavio.nfpsoaplib.util.XmlGCUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import ru.renmevia.socpayment.BuildConfig
import ru.renmevia.socpayment.cancservice.internal.CancellationSpMapper
import ru.renmevia.socpayment.cancservice.internal.SavedModels
import ru.renmevia.socpayment.common.network.Answer
import ru.renmevia.socpayment.datasource.NfpDataSource
import ru.renmevia.socpayment.datasource.TransactionExchangeIdGenerator

@AndroidEntryPoint
class CancellationService : Hilt_CancellationService() {

    // Handler that receives messages from the thread
    private inner class ServiceHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            var cancellationRequest: SavedModels? = null
            try {
                runBlocking {
                    val totalCountOfRequests = cancellationRequestRepository
                        .getCancellations()
                        .size

                    Log.d(TAG, "Total count of messages in db: $totalCountOfRequests")
                    // The request leaves the repository before it is sent, so until it is sent or
                    // saved back this variable holds the only copy; that is why the interrupt
                    // handler re-saves it.
                    cancellationRequest = cancellationRequestRepository.getAndRemoveFirst()
                    var index = 0
                    while (cancellationRequest != null) {
                        Log.d(TAG, "Iteration $index")
                        if (isOldRequest(cancellationRequest!!)) {
                            Log.i(TAG, "Cancellation for request ${getAuthCode(cancellationRequest!!)} " +
                                    "is older than one day, deleting it.")
                            // Requests at least a day old are dropped without being sent, and the
                            // next one is fetched at once with no sleep.
                            cancellationRequest = cancellationRequestRepository.getAndRemoveFirst()
                            continue
                        }

                        val outRequest: AcceptorCancellationRequest =
                            CancellationSpMapper.mapToRequest(cancellationRequest!!)
                        val result = nfpDataSource.sendAcceptorCancellationRequest(outRequest)
                        if (result is Answer.Error) {
                            Log.w(TAG, "Failed to send cancellation request with authcode: " +
                                    getAuthCode(cancellationRequest))
                            cancellationRequestRepository.saveCancellationRequest(cancellationRequest!!)
                        } else if (result is Answer.Success) {
                            Log.i(TAG, "Cancellation request with authcode: ${getAuthCode(cancellationRequest)} send successfully")
                            // Cleared after a successful send so that an interrupt during the
                            // following sleep does not put an already-sent request back into the
                            // repository.
                            cancellationRequest = null
                        }
                        Log.i(TAG, "Sleep in cancellation service, tried to send one request.")
                        // At most one send per timeout period; the loop ends only when the
                        // repository returns null.
                        Thread.sleep(TimeUnit.MINUTES.toMillis(BuildConfig.CANCELLATION_SERVICE_TIMEOUT_MINUTS))
                        cancellationRequest = cancellationRequestRepository.getAndRemoveFirst()
                        index++
                    }
                }
            } catch (e: InterruptedException) {
                if (cancellationRequest != null) {
                    runBlocking {
                        cancellationRequestRepository.saveCancellationRequest(cancellationRequest!!)
                    }
                }
                Log.w(TAG, "Interrupting thread in cancellation service.")
                // Restore interrupt status.
                Thread.currentThread().interrupt()
            }
            // Stop the service using the startId, so that we don't stop
            // the service in the middle of handling another job
            Log.i(TAG, "Stopping cancellation service, no requests to send.")
            // stopSelf with this start ID stops the service only if no newer start has arrived
            // since, so a queued job is not cut off.
            stopSelf(msg.arg1)
        }
    }

    private var serviceLooper: Looper? = null
    private var serviceHandler: ServiceHandler? = null
    @Inject
    lateinit var cancellationRequestRepository: CancellationRequestRepository
    @Inject
    lateinit var nfpDataSource: NfpDataSource
    @Inject
    lateinit var exchangeIdGenerator: TransactionExchangeIdGenerator

    companion object {
        internal const val TAG = "CancellationService"
        /**
         * 24 * 60 * 60 * 1000 = 86,400,000 ms.
         */
        internal const val MILLIS_IN_DAY = 24 * 60 * 60 * 1000
    }

    override fun onCreate() {
        super.onCreate()
        // Start up the thread running the service.  Note that we create a
     // separate thread because the service normally runs in the process's
     // main thread, which we don't want to block.  We also make it
     // background priority so CPU-intensive work doesn't disrupt our UI.
     HandlerThread("ServiceStartArguments",
         Process.THREAD_PRIORITY_BACKGROUND).apply {
        start()

        // Get the HandlerThread's Looper and use it for our Handler
        serviceLooper = looper
        serviceHandler = ServiceHandler(looper)
    }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // For each start request, send a message to start a job and deliver the
     // start ID so we know which request we're stopping when we finish the job
     serviceHandler?.obtainMessage()?.also { msg ->
        msg.arg1 = startId
        serviceHandler?.sendMessage(msg)
    }

    // If we get killed, after returning from here, restart
    return START_STICKY
    }

    override fun onDestroy() {
        serviceLooper?.quit()
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        // We don't provide binding, so return null
         return null
    }

    internal fun getAuthCode(request: SavedModels?) = request!!.auth.authCode

    internal fun isOldRequest(request: SavedModels): Boolean {
        val currentDateTime = XmlGCUtil.StringToXmlGC(XmlGCUtil.getCurrentGCDate())
        val currentDateMillis = currentDateTime.toGregorianCalendar().timeInMillis
        val savedRequestDateMillis = request.millis!!

        // An age of exactly one day counts as old.
        return currentDateMillis - savedRequestDateMillis >= MILLIS_IN_DAY
    }
}
