/*
 * Handles payback receipt events from the Evotor framework against locally stored sell items. Each
 * handler that touches storage first calls loadInjection, then looks up the RRN saved for the
 * Evotor receipt and stops if it is empty. On completion, a background coroutine subtracts the
 * pending refund amounts from the sell items, clears them, and may start the confirmation service
 * with the refunded certificate total. On deletion, the pending amounts are only cleared. In both
 * cases the RRN mapping is removed at once, without waiting for the coroutine.
 */
package ru.renmevia.socpayment.nspk.ui

import android.content.Context
import android.util.Log
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.evotor.framework.receipt.event.ReceiptCompletedEvent
import ru.evotor.framework.receipt.event.ReceiptCreatedEvent
import ru.evotor.framework.receipt.event.ReceiptDeletedEvent
import ru.evotor.framework.receipt.event.handler.receiver.PaybackReceiptBroadcastReceiver
import ru.renmevia.socpayment.common.models.FiscalType
import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.socpayment.common.repositories.EvotorRepository
import ru.renmevia.socpayment.common.utils.neq
import ru.renmevia.socpayment.common.utils.toRubles
import ru.renmevia.socpayment.nspk.confservice.NspkConfirmationServiceHelper
import ru.renmevia.socpayment.repositories.NspkRoomRepository

class PaybackReceiptCloseBroadcast: PaybackReceiptBroadcastReceiver() {

    /**
     * The receiver is created by the framework, not by Hilt, so its dependencies are fetched
     * through this singleton-component entry point.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface PaybackReceiptCloseBroadcastEntryPoint {
        fun nspkConfirmationServiceHelper(): NspkConfirmationServiceHelper
        fun databaseRepository(): DatabaseRepository
        fun evotorRepository(): EvotorRepository
        fun roomRepository(): NspkRoomRepository
    }

    companion object {
        private const val TAG = "PaybackReceiptCloseBroadcast"
    }

    /**
     * Set only by loadInjection; reading any of these before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nspkConfirmationServiceHelper: NspkConfirmationServiceHelper
    private lateinit var databaseRepository: DatabaseRepository
    private lateinit var evotorRepository: EvotorRepository
    private lateinit var roomRepository: NspkRoomRepository

    override fun handleReceiptCompletedEvent(context: Context, event: ReceiptCompletedEvent) {
        super.handleReceiptCompletedEvent(context, event)
        loadInjection(context)
        Log.d(TAG, "Completed ${event.receiptUuid}")
        val evotorReceiptId = event.receiptUuid
        // An empty RRN means no sell receipt is linked to this Evotor receipt, so nothing is
        // updated and the mapping is left as is.
        val paybackRrn = databaseRepository.getRrnByEvotorReceiptId(evotorReceiptId)
        if (paybackRrn.isEmpty()) {
            Log.e(TAG, "Error: Rrn is empty")
            return
        }
        Log.d(TAG, "Rrn for payback receipt: $paybackRrn")
        Log.d(TAG, "Start to update database")
        // This scope is not tied to the receiver's lifecycle; the handler returns and removes the
        // RRN while this work may still be running.
        CoroutineScope(Dispatchers.IO).launch {
            val paybackReceiptItems = roomRepository.getItemsByReceiptRrn(paybackRrn)
            // The total is taken before the loop below zeroes the pending fields, so it holds the
            // certificate amount actually being refunded.
            val totalCertAmount = paybackReceiptItems.sellItems.sumOf {
                it.certAmountToRefund
            }.toRubles()
            val refundBasketId = paybackReceiptItems.sellFiscalReceipt.refundBasketId
            paybackReceiptItems.sellItems.forEach {
                // Subtraction must happen before zeroing: certAmount 500 with certAmountToRefund
                // 200 becomes 300, then the pending value is reset to 0.
                it.certAmount -= it.certAmountToRefund
                it.cashAmount -= it.cashAmountToRefund
                it.cardAmount -= it.cardAmountToRefund
                it.certAmountToRefund = 0
                it.cardAmountToRefund = 0
                it.cashAmountToRefund = 0
                roomRepository.updateSellItem(it)
            }
            // The service starts only when a nonzero certificate total and a refund basket id both
            // exist; otherwise the items stay updated but nothing is confirmed.
            if (totalCertAmount neq 0.0 && refundBasketId != null) {
                // startConfirmationService is called on the main dispatcher, after all item
                // updates on IO have finished.
                withContext(Dispatchers.Main) {
                    startConfirmationService(context, evotorReceiptId, totalCertAmount, refundBasketId)
                }
            } else {
                Log.e(TAG, "Cert amount to refund or refundBasketId is empty")
            }
        }
        // The coroutine already holds paybackRrn, so removing the mapping here does not affect it.
        databaseRepository.removeRrn(evotorReceiptId)
    }

    override fun handleReceiptCreatedEvent(context: Context, event: ReceiptCreatedEvent) {
        super.handleReceiptCreatedEvent(context, event)
        Log.d(TAG, "Created ${event.receiptUuid}")
    }

    override fun handleReceiptDeletedEvent(context: Context, event: ReceiptDeletedEvent) {
        super.handleReceiptDeletedEvent(context, event)
        loadInjection(context)
        Log.d(TAG, "Deleted ${event.receiptUuid}")
        val evotorReceiptId = event.receiptUuid
        val sellRrn = databaseRepository.getRrnByEvotorReceiptId(evotorReceiptId)

        if (sellRrn.isEmpty()) {
            Log.e(TAG, "Error: Rrn is empty")
            return
        }
        Log.d(TAG, "Start to update database. Remove amount that client set up to refund")

        CoroutineScope(Dispatchers.IO).launch {
            // A null result ends the coroutine with no item changes.
            val paybackReceiptItems = roomRepository.getItemsByReceiptRrn(sellRrn) ?: return@launch
            paybackReceiptItems.sellItems.forEach {
                it.certAmountToRefund = 0
                it.cardAmountToRefund = 0
                it.cashAmountToRefund = 0
                roomRepository.updateSellItem(it)
            }
        }
        // After removal, a later lookup for this receipt no longer yields this RRN.
        databaseRepository.removeRrn(evotorReceiptId)
    }

    /**
     * The helper builds the intent for a PAYBACK operation with the receipt id, total and basket
     * id; the intent is then passed to startService.
     */
    private suspend fun startConfirmationService(context: Context, receiptId: String, totalCertAmount: Double, refundBasketId: String) {
        Log.d(TAG, "Run confirmation service: $receiptId, $totalCertAmount, $refundBasketId")
        val buyInitServiceAndGetIntent = nspkConfirmationServiceHelper.initServiceAndGetIntent(
            context,
            receiptId,
            totalCertAmount,
            FiscalType.PAYBACK,
            null,
            refundBasketId
        )
        context.startService(buyInitServiceAndGetIntent)
    }

    /**
     * Called at the start of the completed and deleted handlers; the created handler only logs and
     * skips it.
     */
    private fun loadInjection(context: Context) {
        Log.d(TAG, "Injects components from hilt")
        val entryPoint = EntryPointAccessors.fromApplication(
            context,
            PaybackReceiptCloseBroadcastEntryPoint::class.java
        )
        evotorRepository = entryPoint.evotorRepository()
        databaseRepository = entryPoint.databaseRepository()
        roomRepository = entryPoint.roomRepository()
        nspkConfirmationServiceHelper = entryPoint.nspkConfirmationServiceHelper()
    }
}
