// Stand-in for the cash register's integration library (ru.evotor.framework): the events of a receipt's life.
package ru.evotor.framework.receipt.event

data class ReceiptCreatedEvent(val receiptUuid: String)

data class ReceiptCompletedEvent(val receiptUuid: String)

data class ReceiptDeletedEvent(val receiptUuid: String)
