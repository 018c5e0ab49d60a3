/*
 * Runs a started Android service that works through a stored queue of NSPK confirmation requests
 * on a background thread. onCreate starts a HandlerThread, and each onStartCommand posts a message
 * carrying its startId to that thread's handler. handleMessage then loops: it rereads the queue,
 * picks an entry by a rotating index, and skips entries tried too recently. For the rest it
 * fetches fiscal data from the Evotor repository with retries, sends the confirmation, and then
 * updates or deletes the entry. For SELL entries with a receiptId, it also writes fiscal numbers
 * and the isConfirmed flag onto the local receipt. All messages share one looper, so the loops run
 * one after another and never in parallel.
 */
package ru.renmevia.socpayment.nspk.confservice

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Process
import android.util.Log
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import ru.renmevia.socpayment.common.datasource.SharedPrefDataSource
import ru.renmevia.socpayment.common.models.EvotorFiscalData
import ru.renmevia.socpayment.common.models.FiscalType
import ru.renmevia.socpayment.common.network.Answer
import ru.renmevia.socpayment.common.nspk.models.NspkMerchantSettings
import ru.renmevia.socpayment.common.repositories.EvotorRepository
import ru.renmevia.socpayment.db.entities.ConfirmationEntity
import ru.renmevia.socpayment.nspk.models.ConfirmationState
import ru.renmevia.socpayment.nspk.models.NspkErrorCode
import ru.renmevia.socpayment.nspk.repositories.NspkConfirmationRepository
import ru.renmevia.socpayment.nspk.repositories.NspkRepository
import ru.renmevia.socpayment.repositories.NspkRoomRepository

@AndroidEntryPoint
class NspkConfirmationService : Hilt_NspkConfirmationService() {

    @field:Inject
    lateinit var nspkRepository: NspkRepository

    @field:Inject
    lateinit var evotorRepository: EvotorRepository

    @field:Inject
    lateinit var nspkRoomRepository: NspkRoomRepository

    @field:Inject
    lateinit var nspkConfirmationRepository: NspkConfirmationRepository

    @field:Inject
    lateinit var sharedPrefDataSource: SharedPrefDataSource

    /**
     * Set in onCreate and quit in onDestroy to end the HandlerThread.
     */
    private var serviceLooper: Looper? = null
    /**
     * Null only until onCreate has run, which is why onStartCommand uses safe calls.
     */
    private var serviceHandler: ServiceHandler? = null

    override fun onCreate() {
        super.onCreate()

        // Messages are handled one at a time on this thread, so the long-running loop in
        // handleMessage never blocks the main thread.
        HandlerThread("ServiceStartArguments", Process.THREAD_PRIORITY_BACKGROUND).apply {
            start()
            serviceLooper = looper
            serviceHandler = ServiceHandler(this.looper)
        }
    }

    inner class ServiceHandler(looper: Looper) : Handler(looper) {


        /**
         * Volatile because onStartCommand reads this flag from the main thread while the handler
         * thread writes it.
         */
        @Volatile
        var isRunning: Boolean = false

        override fun handleMessage(msg: Message) {
            // runBlocking lets the suspend repository calls run on this handler thread, and
            // Thread.sleep then pauses that same thread.
            runBlocking {

                //wait before the first request
                Thread.sleep(TimeUnit.SECONDS.toMillis(SLEEP_TIME_BEFORE_START_SEC))
                // Settings are read once per loop, so a change made while the loop is running
                // applies only from the next started loop.
                val nspkSettings = sharedPrefDataSource.getNspkSettings()

                var currentIteration = 0

                Log.d(TAG, "Start sending confirmations")

                isRunning = true

                // Each pass takes at least 10 s because of the sleep below, and it handles at most
                // one queue entry.
                while (isRunning) {
                    Thread.sleep(TimeUnit.SECONDS.toMillis(SLEEP_TIME_BETWEEN_ITERATIONS_SEC))

                    Log.d(TAG, "Current index = $currentIteration")

                    // The queue is reloaded on every pass, so entries added or deleted during the
                    // loop are picked up at once.
                    val allConfirms = nspkConfirmationRepository.getAll()

                    Log.d(TAG, "Get all confirmations in database. Overall count: ${allConfirms.size}")


                    if (allConfirms.isEmpty()) {

                        Log.w(TAG, "Stopping confirmation service no requests to send.")

                        // stopSelf(startId) stops the service only if this is the latest startId;
                        // a newer start keeps it alive, and its queued message runs another loop.
                        this@NspkConfirmationService.stopSelf(msg.arg1)

                        isRunning = false

                        break
                    }

                    // Keeps the index in range after deletions shrink the list, for example an
                    // index of 3 with 3 entries wraps back to 0.
                    if (currentIteration >= allConfirms.size) {

                        currentIteration = 0

                    }

                    val item = allConfirms[currentIteration]

                    Log.d(TAG, "Start handle $currentIteration request: $item")

                    //check the last time it was submitted, make a pause between submissions if the request has already been submitted
                    val lastTry = item.lastTry

                    // Throttles each entry: with a 30 s gap, an entry last tried 12 s ago is
                    // skipped and the index moves on.
                    if (lastTry != null && System.currentTimeMillis() - lastTry < TimeUnit.SECONDS.toMillis(SLEEP_TIME_BETWEEN_SENDING_ITERATIONS_SEC)) {

                        //go to the next iteration
                        Log.d(TAG, "Need to wait for the request to send. Start handle next requests")

                        currentIteration++

                        continue
                    }

                    //check that the iteration limit is exceeded
                    if (item.tryIteration > MAX_ITERATIONS) {

                        Log.w(
                            TAG,
                            "Failed to send confirmation $item, max iterations exceed. Delete request from queue"
                        )
                        //delete from confirmation queue
                        nspkConfirmationRepository.deleteByEvotorReceiptId(item.evotorReceiptId)

                        // The index is not advanced here, because the deletion shifts the next
                        // entry into this slot on the next reload.
                        continue
                    }

                    // lastTry is stored before sending, so if the send fails or the process dies,
                    // the 30 s gap still applies to the next attempt.
                    item.lastTry = System.currentTimeMillis()

                    nspkConfirmationRepository.updateConfirmation(item)

                    Log.d(TAG, "Start processing confirmation for: $item")

                    //get fiscal data of receipt
                    val fiscalData = getFiscalDataWithRetries(item)

                    // Receipts without fiscal data are not counted as a failed attempt, so
                    // tryIteration stays the same and the entry is retried later.
                    if (fiscalData == null) {

                        Log.w(
                            TAG,
                            "No fiscalData for confirmation: $item. Start handle next requests"
                        )

                        //go to the next iteration
                        currentIteration++

                        continue
                    }

                    //update fiscal data of the receipt in db
                    updateFiscalDataIfNeed(item, fiscalData)

                    //send request and update data in bd
                    try {
                        // This call increments tryIteration on failure or deletes the entry on
                        // success; exceptions are logged and the loop goes on to the next index.
                        sendAndProcessConfirmation(fiscalData, nspkSettings, item)
                    } catch (e: InterruptedException) {

                        Log.w(TAG, "Interrupting thread in confirmation service.")

                        //interrupt current thread
                        Thread.currentThread().interrupt()

                    } catch (e: Exception) {

                        Log.e(TAG, "Error while sending request", e)
                    }

                    currentIteration++

                }

                // Also covers the case where the loop is left without the empty-queue branch.
                isRunning = false

            }

        }

        /**
         * send and process confirmation request
         */
        private suspend fun sendAndProcessConfirmation(
            fiscalData: EvotorFiscalData,
            nspkSettings: NspkMerchantSettings,
            confirmationEntity: ConfirmationEntity
        ) {

            Log.d(
                TAG, "Start sending confirmation for basketId: ${confirmationEntity.basketId}"
            )
            Log.d(TAG, "Iteration ${confirmationEntity.tryIteration}")

            var isSuccessSent = false

            // certAmount is held in hundredths and sent as a double in whole units, for example
            // 12345 becomes 123.45.
            val confirmation = nspkRepository.confirmation(
                basketId = confirmationEntity.basketId,
                amountCert = confirmationEntity.certAmount.toDouble() / 100,
                fiscalData = fiscalData,
                settings = nspkSettings
            )

            // Transport errors and business errors are handled the same way: tryIteration goes up
            // by one and the entry stays queued.
            when (confirmation) {
                is Answer.Error -> {

                    val warnMsg = StringBuilder().append(
                        "Failed to send nspk confirmation request with basketId: ",
                        confirmationEntity.basketId,
                        " and amountCert: ",
                        confirmationEntity.certAmount
                    ).toString()

                    Log.w(TAG, warnMsg)

                    //go to the next iteration
                    confirmationEntity.tryIteration++

                    confirmationEntity.lastTry = System.currentTimeMillis()

                    nspkConfirmationRepository.updateConfirmation(confirmationEntity)

                }
                is Answer.Success -> {

                    // Only the SUCCESSFUL error code counts as a success; a null body or any other
                    // code falls to the retry branch.
                    if (confirmation.data?.errorCode == NspkErrorCode.SUCCESSFUL.value) {

                        isSuccessSent = true

                        val successMsg = StringBuilder().append(
                            "Successful nspk confirmation request with basketId: ",
                            confirmationEntity.basketId,
                            " and amountCert: ",
                            confirmationEntity.certAmount
                        ).toString()

                        Log.d(TAG, successMsg)

                        // Only SELL entries with a local receipt have a receipt row to mark as
                        // confirmed.
                        if (confirmationEntity.receiptId != null && confirmationEntity.type == FiscalType.SELL.type) {

                            Log.d(TAG, "Make isConfirmed=true for request")

                            updateReceiptWithConfirmationResult(
                                confirmationEntity,
                                true
                            )
                        }

                        // The entry is removed by Evotor receipt id, so every queued row with that
                        // id is removed.
                        val evotorId = confirmationEntity.evotorReceiptId

                        //delete from confirmation queue
                        nspkConfirmationRepository.deleteByEvotorReceiptId(evotorId)

                    } else {

                        Log.d(
                            TAG,
                            "Unsuccessful business response: ${confirmation.data?.errorDescription}"
                        )

                        //go to the next iteration
                        confirmationEntity.tryIteration++

                        confirmationEntity.lastTry = System.currentTimeMillis()

                        //update in confirmation queue
                        nspkConfirmationRepository.updateConfirmation(confirmationEntity)
                    }
                }
            }

            //make isConfirmed=false if confirmation processing is not successful
            if (!isSuccessSent && confirmationEntity.receiptId != null && confirmationEntity.type == FiscalType.SELL.type) {

                Log.d(TAG, "Saves in database that could not send request")

                updateReceiptWithConfirmationResult(
                    confirmationEntity,
                    false
                )

            }

        }

        /**
         * Copies fn, fd and fp from Evotor onto the local sell receipt.
         */
        private suspend fun updateFiscalDataIfNeed(
            item: ConfirmationEntity,
            fiscalData: EvotorFiscalData
        ) {
            // The tryIteration == 0 check limits this to entries with no counted failures; after
            // the first failure the copy is skipped.
            if (item.receiptId != null && item.type == FiscalType.SELL.type && item.tryIteration == 0) {

                Log.d(TAG, "Updates fiscal data of the receipt in database")

                // receiptId is checked for null in the condition above, so the !! cannot throw
                // here.
                val receiptAndItems = nspkRoomRepository.getItemsByReceiptId(item.receiptId!!)
                val sellReceipt = receiptAndItems.sellFiscalReceipt

                sellReceipt.fn = fiscalData.fn
                sellReceipt.fd = fiscalData.fd
                sellReceipt.fp = fiscalData.fp
                nspkRoomRepository.updateReceipt(sellReceipt)

            }
        }

        /**
         * Loads the local receipt by receiptId and sets isConfirmed. Callers pass only entries
         * whose receiptId is non-null.
         */
        private suspend fun updateReceiptWithConfirmationResult(
            confirmationEntity: ConfirmationEntity,
            isConfirmed: Boolean
        ) {

            val receiptAndItems = nspkRoomRepository.getItemsByReceiptId(
                confirmationEntity.receiptId!!
            )
            val sellReceipt = receiptAndItems.sellFiscalReceipt
            sellReceipt.isConfirmed = isConfirmed
            nspkRoomRepository.updateReceipt(sellReceipt)

        }

        /**
         * retry to get FD from receipt in evotor bd
         */
        private fun getFiscalDataWithRetries(item: ConfirmationEntity): EvotorFiscalData? {
            var currentIteration = 0
            var result: EvotorFiscalData? = null

            Log.d(TAG, "Start retries for getting fiscal data.")

            // Makes at most 10 reads and sleeps 5 s after each null result, so one entry can block
            // the loop for about 50 s.
            while (currentIteration < MAX_ITERATIONS_FISCAL_DATA && result == null) {

                //get data from evotor db
                result = evotorRepository.getFiscalDataForReceipt(item.evotorReceiptId)

                Log.d(TAG, "Try get fiscal data: $result, iteration: $currentIteration")

                currentIteration++

                if (result == null)
                //wait for the next retry
                    Thread.sleep(TimeUnit.SECONDS.toMillis(SLEEP_TIME_BETWEEN_FISCAL_ITERATIONS_SEC))

            }

            Log.d(TAG, "Stop retries for fiscal data. Finished with: $result")


            // Returns null when all tries found no fiscal data.
            return result
        }
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // This check only logs; the start is posted to the handler below either way.
        if (serviceHandler?.isRunning == true) {

            // The loop in progress may already have read an empty queue, so this start is still
            // queued and runs after that loop ends.
            Log.d(TAG, "Confirmation loop is running, queueing this start")

        }
        // For each start request, send a message to start a job and deliver the
        // start ID so we know which request we're stopping when we finish the job
        serviceHandler?.obtainMessage()?.also { msg ->
            msg.arg1 = startId
            // The message waits behind any loop already running on the handler thread.
            serviceHandler?.sendMessage(msg)
        }

        // If we get killed, after returning from here, restart
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        // We don't provide binding, so return null
        return null
    }

    /**
     * Quitting the looper stops messages that are still queued. A loop already in handleMessage
     * keeps going until it returns.
     */
    override fun onDestroy() {
        // Ends the background thread once the service is gone.
        serviceLooper?.quit()
        super.onDestroy()
    }


    companion object {

        const val TAG = "ConfirmationService"

        /**
         * An entry is deleted once tryIteration exceeds this value, so it is sent with
         * tryIteration values from 0 to 10 and deleted at 11.
         */
        const val MAX_ITERATIONS = 10
        const val MAX_ITERATIONS_FISCAL_DATA = 10
        /**
         * Pause before every pass of the loop, including passes that skip a throttled entry.
         */
        const val SLEEP_TIME_BETWEEN_ITERATIONS_SEC = 10L
        const val SLEEP_TIME_BETWEEN_FISCAL_ITERATIONS_SEC = 5L
        /**
         * One-off delay in handleMessage before the first pass.
         */
        const val SLEEP_TIME_BEFORE_START_SEC = 5L
        /**
         * Minimum gap in seconds between two sends of the same entry, measured from lastTry.
         */
        const val SLEEP_TIME_BETWEEN_SENDING_ITERATIONS_SEC = 30L

    }

}
