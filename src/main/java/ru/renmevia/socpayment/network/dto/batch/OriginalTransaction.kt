package ru.renmevia.socpayment.network.dto.batch

/**
 * Used by the batch transfer and by the cancellation alike.
 */
data class OriginalTransaction(
    val transactionDatetime: String,
    val transactionId: String,
    val poiId: String,
    val transactionType: String,
    val approvalCode: String
)
