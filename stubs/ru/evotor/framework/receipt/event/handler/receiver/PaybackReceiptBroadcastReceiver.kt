// Stand-in for the cash register's integration library (ru.evotor.framework): the receiver of the cash register's payback-receipt broadcasts.
package ru.evotor.framework.receipt.event.handler.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ru.evotor.framework.receipt.event.ReceiptCompletedEvent
import ru.evotor.framework.receipt.event.ReceiptCreatedEvent
import ru.evotor.framework.receipt.event.ReceiptDeletedEvent

/** The cash register broadcasts ACTION_* with the receipt's uuid in EXTRA_RECEIPT_UUID. */
open class PaybackReceiptBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val receiptUuid = intent.getStringExtra(EXTRA_RECEIPT_UUID) ?: return
        when (intent.action) {
            ACTION_CREATED -> handleReceiptCreatedEvent(context, ReceiptCreatedEvent(receiptUuid))
            ACTION_COMPLETED -> handleReceiptCompletedEvent(context, ReceiptCompletedEvent(receiptUuid))
            ACTION_DELETED -> handleReceiptDeletedEvent(context, ReceiptDeletedEvent(receiptUuid))
        }
    }

    open fun handleReceiptCreatedEvent(context: Context, event: ReceiptCreatedEvent) {}

    open fun handleReceiptCompletedEvent(context: Context, event: ReceiptCompletedEvent) {}

    open fun handleReceiptDeletedEvent(context: Context, event: ReceiptDeletedEvent) {}

    companion object {
        const val ACTION_CREATED = "evotor.intent.action.receipt.payback.OPENED"
        const val ACTION_COMPLETED = "evotor.intent.action.receipt.payback.RECEIPT_CLOSED"
        const val ACTION_DELETED = "evotor.intent.action.receipt.payback.CLEARED"
        const val EXTRA_RECEIPT_UUID = "receiptUuid"
    }
}
